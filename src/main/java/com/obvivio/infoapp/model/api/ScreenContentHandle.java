/*
 * Abstract base for handles of screen content elements; it passes the module and element straight
 * to ScreenElementHandle.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.ScreenContent;

import org.eclipse.birt.report.model.core.Module;

public abstract class ScreenContentHandle extends ScreenElementHandle {

	public ScreenContentHandle(Module module, ScreenContent element) {
		super(module, element);
	}

}
