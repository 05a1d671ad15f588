package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.ImageResourceHandle;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.Module;

/**
 * Represents an image resource in a screen
 * 
 * 
 */

public class ImageResource extends ScreenElement {

	/**
	 * Name of the file property.
	 */

	public static final String PROP_FILE = "file";
	/**
	 * Name of the MIME type property.
	 */

	public static final String PROP_MIMETYPE = "mimeType";
	
	/**
	 * Name of the data property.
	 */
	
	public static final String PROP_DATA = "data";

	/**
	 * Create a handle for each design element.
	 * 
	 * @param module
	 *            root of the design tree
	 * @return the handle of each design element
	 */

	protected DesignElementHandle createHandle(Module module) {
		// Wraps this element in an ImageResourceHandle. The file, mimeType and data keys above are
		// its property names.
		return new ImageResourceHandle(module, this);
	}

	/**
	 * Returns the name of the element.
	 * 
	 * @return the XML element name
	 */

	public String getElementName() {
		// XML element name for an image resource.
		return "screen.ImageResource";
	}

}
