/*
 * Exposes a ParameterBinding element through PropertyBindingHandle, inheriting all of its behavior
 * and declaring nothing except the forwarding constructor.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.ParameterBinding;

import org.eclipse.birt.report.model.core.Module;

public class ParameterBindingHandle extends PropertyBindingHandle
{

	/**
	 * Constructor.
	 *
	 * @param module  Module
	 * @param element DesignElement
	 */
	public ParameterBindingHandle(Module module, ParameterBinding element)
	{
		super(module, element);
	}
}
