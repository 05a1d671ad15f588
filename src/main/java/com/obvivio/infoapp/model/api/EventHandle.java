package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.Event;

import org.eclipse.birt.report.model.core.Module;

/**
 * Handle for an Event, adding nothing to ScreenElementHandle.
 */
public class EventHandle extends ScreenElementHandle
{

	/**
	 * Constructor.
	 *
	 * @param module  Module
	 * @param element DesignElement
	 */
	public EventHandle(Module module, Event element)
	{
		super(module, element);
	}
}
