package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.DeckContainerHandle;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.Module;

/**
 * Represents a deck layout container for the components contained within it.
 * 
 * 
 */

public class DeckContainer extends ContainerItem {

	/**
	 * Create a handle for each design element.
	 * 
	 * @param module
	 *            root of the design tree
	 * @return the handle of each design element
	 */

	protected DesignElementHandle createHandle(Module module) {
		// Contents come from ContainerItem, and only the handle type and element name differ from
		// BoxContainer.
		return new DeckContainerHandle(module, this);
	}

	/**
	 * Returns the name of the element.
	 * 
	 * @return the XML element name
	 */

	public String getElementName() {
		// XML element name for a deck container.
		return "screen.DeckContainer";
	}

}
