/*
 * Handle for a stack container element that adds nothing to the behaviour of ContainerItemHandle.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.StackContainer;

import org.eclipse.birt.report.model.core.Module;

public class StackContainerHandle extends ContainerItemHandle {
	public StackContainerHandle(Module module, StackContainer element) {
		super(module, element);
	}
}
