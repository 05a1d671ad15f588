package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.BoxContainerHandle;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.Module;

/**
 * Represents a layout container which arranges the visual display of components
 * contained within it.
 * 
 * 
 */

public class BoxContainer extends ContainerItem
{

	/**
	 * Name of the box type property.
	 */

	public static final String PROP_BOX_TYPE = "boxType";

	/**
	 * Create a handle for each design element.
	 * 
	 * @param module
	 *            root of the design tree
	 * @return the handle of each design element
	 */

	protected DesignElementHandle createHandle(Module module) {
		// Children are kept in the "contents" list inherited from ContainerItem.
		return new BoxContainerHandle(module, this);
	}

	/**
	 * Returns the name of the element.
	 * 
	 * @return the XML element name
	 */

	public String getElementName() {
		// XML element name for a box container.
		return "screen.BoxContainer";
	}

	/**
	 * Any string is accepted. Nothing here checks it against a set of box types.
	 */
	public String getBoxType() {
		return (String) propValues.get(PROP_BOX_TYPE);
	}

	public void setBoxType(String boxType) {
		propValues.put(PROP_BOX_TYPE, boxType);
	}
}
