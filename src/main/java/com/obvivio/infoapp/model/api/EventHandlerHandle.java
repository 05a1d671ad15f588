/*
 * Abstract ScreenElementHandle base for EventHandler elements; concrete subclasses must pass their
 * module and element through this single constructor.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.EventHandler;

import org.eclipse.birt.report.model.core.Module;

public abstract class EventHandlerHandle extends ScreenElementHandle
{

	/**
	 * Constructor.
	 *
	 * @param module  Module
	 * @param element DesignElement
	 */
	public EventHandlerHandle(Module module, EventHandler element)
	{
		super(module, element);
	}
}
