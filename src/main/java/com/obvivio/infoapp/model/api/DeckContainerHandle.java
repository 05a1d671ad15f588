/*
 * Wraps a DeckContainer element of a module in a ContainerItemHandle, adding nothing beyond a
 * constructor that forwards both arguments.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.DeckContainer;

import org.eclipse.birt.report.model.core.Module;

public class DeckContainerHandle extends ContainerItemHandle
{

	/**
	 * Constructor.
	 *
	 * @param module  Module
	 * @param element DesignElement
	 */
	public DeckContainerHandle(Module module, DeckContainer element)
	{
		super(module, element);
	}
}
