/*
 * Gives an EventDeclaration element of a module a ScreenElementHandle view; only a constructor is
 * declared, so all property access is inherited.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.EventDeclaration;

import org.eclipse.birt.report.model.core.Module;

public class EventDeclarationHandle extends ScreenElementHandle
{

	/**
	 * Constructor.
	 *
	 * @param module  Module
	 * @param element DesignElement
	 */
	public EventDeclarationHandle(Module module, EventDeclaration element)
	{
		super(module, element);
	}
}
