/*
 * Handle for a widget extension, plus a nested handle for elements inside an extension that works
 * out its root module directly.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.WidgetExtension;

import org.eclipse.birt.report.model.api.ModuleHandle;
import org.eclipse.birt.report.model.core.Module;

public class WidgetExtensionHandle extends ScreenElementHandle {
	public WidgetExtensionHandle(Module module, WidgetExtension element) {
		super(module, element);
	}

	public static class ElementHandle extends ScreenElementHandle {
		public ElementHandle(Module module, WidgetExtension.Element element) {
			super(module, element);
		}

		@Override
		public ModuleHandle getRoot() {
			// Asks the module for its own handle and returns null when no module is set, instead
			// of walking up through container elements.
			if (module != null)
				return (ModuleHandle) module.getHandle(module);

			return null;
		}
	}
}
