/*
 * Handle for a string resource element that exposes its "text" property, with writes that can fail
 * with SemanticException.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.StringResource;

import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.core.Module;

public class StringResourceHandle extends ScreenElementHandle {
	public StringResourceHandle(Module module, StringResource element) {
		super(module, element);
	}

	public String getText() {
		return getStringProperty("text");
	}

	public void setText(String text) throws SemanticException {
		setProperty("text", text);
	}
}
