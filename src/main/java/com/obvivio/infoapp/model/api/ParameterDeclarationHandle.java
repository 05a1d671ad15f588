/*
 * Wraps a PropertyDeclaration element of a module as a ScreenElementHandle; the constructor
 * accepts that element type and hands it to the superclass.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.PropertyDeclaration;

import org.eclipse.birt.report.model.core.Module;

public class ParameterDeclarationHandle extends ScreenElementHandle
{

	/**
	 * Constructor.
	 *
	 * @param module  Module
	 * @param element DesignElement
	 */
	public ParameterDeclarationHandle(Module module, PropertyDeclaration element)
	{
		super(module, element);
	}
}
