/*
 * Handle for a widget that passes widget-specific work to the widget's extension element. Type,
 * definition and named property calls all reach that extension, which is looked up afresh on each
 * call. Each one gives null or does nothing when the widget has no extension.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.api.metadata.IWidgetDefn;
import com.obvivio.infoapp.model.elements.Widget;
import com.obvivio.infoapp.model.elements.WidgetExtension;

import org.eclipse.birt.report.model.api.PropertyHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.core.Module;

public class WidgetHandle extends ScreenItemHandle {
	protected WidgetExtensionHandle extensionHandle;

	public WidgetHandle(Module module, Widget element) {
		super(module, element);
	}

	public WidgetExtensionHandle getWidgetExtension() {
		// Reads the extension from the wrapped Widget element itself rather than from the cached
		// extensionHandle field.
		WidgetExtension extension = ((Widget) element).getWidgetExtension();
		if (extension != null)
			return (WidgetExtensionHandle) extension.getHandle(module);

		return null;
	}

	public void setWidgetExtension(WidgetExtensionHandle extension) throws SemanticException {
		setProperty("widgetExtension", extension);
	}

	public String getWidgetType() {
		WidgetExtensionHandle extension = getWidgetExtension();
		// The widget type is the name of the extension's element definition.
		if (extension != null)
			return extension.getDefn().getName();

		return null;
	}

	public IWidgetDefn getWidgetDefn() {
		// Gets the definition straight from the element, so no handle is created, and casts it to
		// IWidgetDefn.
		WidgetExtension extension = ((Widget) element).getWidgetExtension();
		if (extension != null)
			return (IWidgetDefn) extension.getDefn();

		return null;
	}

	public void setWidgetProperty(String name, Object value) throws SemanticException {
		WidgetExtensionHandle extension = getWidgetExtension();

		// When no extension exists the value is dropped silently, with no exception.
		if (extension != null)
			extension.setProperty(name, value);
	}

	public PropertyHandle getWidgetProperty(String name) {
		WidgetExtensionHandle extension = getWidgetExtension();

		if (extension != null)
			return extension.getPropertyHandle(name);

		return null;
	}
}
