package com.obvivio.infoapp.model.plugin;

import com.obvivio.birt.report.model.api.extension.IElementFactory;
import com.obvivio.infoapp.model.api.ScreenDesignConstants;
import com.obvivio.infoapp.model.api.ScreenHandle;
import com.obvivio.infoapp.model.api.ScreenSetHandle;
import com.obvivio.infoapp.model.elements.Screen;
import com.obvivio.infoapp.model.elements.ScreenSet;

import org.eclipse.birt.report.model.api.ModuleHandle;
import org.eclipse.birt.report.model.core.Module;

/**
 * Element factory for ScreenDesign metada extension
 * 
 */
public class ScreenDesignElementFactory implements IElementFactory {

	/**
	 * Single shared instance; the private constructor keeps callers on getInstance.
	 */
	private static final ScreenDesignElementFactory instance = new ScreenDesignElementFactory();

	private ScreenDesignElementFactory() {
	}

	public static ScreenDesignElementFactory getInstance() {
		return instance;
	}

	/**
	 * Returns null for a null design or for any type other than TYPE_SCREENSET or TYPE_SCREEN, so
	 * callers must handle null.
	 */
	public Object createElement(ModuleHandle design, int type, String templateName, Object[] params) {
		if (design == null)
			return null;
		Module module = design.getModule();
		switch (type) {
		// screen set element
		case ScreenDesignConstants.TYPE_SCREENSET:
			return newScreenSet(module);
		// screen element
		case ScreenDesignConstants.TYPE_SCREEN:
			return newScreen(module);
		default:
			break;
		}
		return null;
	}

	/**
	 * Creates new page screen set in the module provided
	 */
	public ScreenSetHandle newScreenSet(Module module) {
		ScreenSet element = new ScreenSet();
		// The name is made unique before getHandle, so the returned handle already carries a name
		// no other element in the module uses.
		module.makeUniqueName(element);
		return (ScreenSetHandle) element.getHandle(module);
	}

	/**
	 * Creates new screen object in the module provided
	 */
	public ScreenHandle newScreen(Module module) {
		Screen element = new Screen();
		module.makeUniqueName(element);
		return (ScreenHandle) element.getHandle(module);
	}
}
