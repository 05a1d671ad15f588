package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.DeviceDeclarationHandle;

import java.util.List;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.Module;

/**
 * Declares a device by naming a base device and listing DeviceFilter entries.
 */
public class DeviceDeclaration extends ScreenElement {

	/**
	 * Name of the base device property.
	 */
	public static final String PROP_BASE_DEVICE = "baseDevice";
	/**
	 * The key is "filters", plural, unlike the "filter" key in DataView and DataViewGroup.
	 * Persisted names must match exactly.
	 */
	public static final String PROP_FILTERS = "filters";

	/**
	 * Create a handle for each design element.
	 * 
	 * @param module
	 *            root of the design tree
	 * @return the handle of each design element
	 */

	protected DesignElementHandle createHandle(Module module) {
		return new DeviceDeclarationHandle(module, this);
	}

	/**
	 * Returns the name of the element.
	 * 
	 * @return the XML element name
	 */

	public String getElementName() {
		return "screen.DeviceDeclaration";
	}

	public List<DeviceFilter> getFilters() {
		return (List<DeviceFilter>) propValues.get(PROP_FILTERS);
	}

	public void setFilters(List<DeviceFilter> filters) {
		propValues.put(PROP_FILTERS, filters);
	}

	public String getBaseDevice() {
		return (String) propValues.get(PROP_BASE_DEVICE);
	}

	/**
	 * The base device is referred to by name only and is not resolved here.
	 */
	public void setBaseDevice(String baseDevice) {
		propValues.put(PROP_BASE_DEVICE, baseDevice);
	}

}
