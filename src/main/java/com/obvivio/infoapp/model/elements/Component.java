package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.ComponentHandle;

import java.util.List;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.Module;

/**
 * Represents a screen item that uses a component, together with its property
 * bindings.
 * 
 * 
 */

public class Component extends ScreenItem {

	/**
	 * Name of the component name property.
	 */

	public static final String PROP_COMPONENT_NAME = "component";

	/**
	 * Properties to the component
	 */
	public static final String PROP_PROPERTIES = "properteis";

	protected String component;
	protected List<PropertyBinding> properties;

	/**
	 * Create a handle for each design element.
	 * 
	 * @param module
	 *            root of the design tree
	 * @return the handle of each design element
	 */

	protected DesignElementHandle createHandle(Module module) {
		return new ComponentHandle(module, this);
	}

	/**
	 * Returns the name of the element.
	 * 
	 * @return the XML element name
	 */

	public String getElementName() {
		return "screen.Component";
	}

	/**
	 * The component is referred to by name only, so nothing here checks that a matching
	 * declaration exists.
	 */
	public String getComponentName() {
		return (String) propValues.get(PROP_COMPONENT_NAME);
	}

	public void setComponentName(String component) {
		propValues.put(PROP_COMPONENT_NAME, component);
	}

	/**
	 * Unchecked cast of the value stored under PROP_PROPERTIES; a wrong element type fails only on
	 * read.
	 */
	public List<PropertyBinding> getProperties() {
		return (List<PropertyBinding>) propValues.get(PROP_PROPERTIES);
	}

	/**
	 * Stored under the PROP_PROPERTIES key, so readers must use that same constant.
	 */
	public void setProperties(List<PropertyBinding> properties) {
		propValues.put(PROP_PROPERTIES, properties);
	}
}
