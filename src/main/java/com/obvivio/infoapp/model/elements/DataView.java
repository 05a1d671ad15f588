package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.DataViewHandle;

import java.util.List;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.api.elements.structures.ComputedColumn;
import org.eclipse.birt.report.model.api.elements.structures.ParamBinding;
import org.eclipse.birt.report.model.core.Module;

/**
 * Represents a data view with its data set, parameter bindings, column
 * bindings and groups.
 * 
 * 
 */

public class DataView extends ScreenElement {

	/**
	 * Name of the data set property.
	 */

	public static final String PROP_DATA_SET = "dataSet";

	/**
	 * Name of the parameter bindings property.
	 */

	public static final String PROP_PARAM_BINDINGS = "paramBindings";

	/**
	 * Name of the bound data columns property.
	 */

	public static final String PROP_BOUND_DATA_COLUMNS = "boundDataColumns";

	/**
	 * Name of the filters property.
	 */

	public static final String PROP_FILTERS = "filter";

	/**
	 * Name of the sorts property.
	 */

	public static final String PROP_SORTS = "sort";

	/**
	 * Name of the push down property.
	 */

	public static final String PROP_PUSH_DOWN = "pushDown";

	/**
	 * Holds the DataViewGroup elements that getGroups returns.
	 */
	public static final String PROP_GROUPS = "group";

	/**
	 * Dataview will be bound to data.
	 */

	public final static int DATABINDING_TYPE_DATA = 1;

	/**
	 * Dataview will be bound to the data from another reportItem.
	 */

	public static final int DATABINDING_TYPE_REPORT_ITEM_REF = 2;

	/**
	 * Dataview will be bound to empty set.
	 */

	public final static int DATABINDING_TYPE_NONE = 0;

	/**
	 * Create a handle for each design element.
	 * 
	 * @param module
	 *            root of the design tree
	 * @return the handle of each design element
	 */

	public DesignElementHandle createHandle(Module module) {
		// Wraps this element in a DataViewHandle for callers of the API layer.
		return new DataViewHandle(module, this);
	}

	public String getElementName() {
		// XML element name for a data view.
		return "screen.DataView";
	}

	/**
	 * Column bindings live under "boundDataColumns", not a "bindings" key. The list must hold BIRT
	 * ComputedColumn, since the unchecked cast fails only when an element is read.
	 */
	public List<ComputedColumn> getBindings() {
		return (List<ComputedColumn>) propValues.get(PROP_BOUND_DATA_COLUMNS);
	}

	/**
	 * BIRT ParamBinding structures stored under "paramBindings".
	 */
	public List<ParamBinding> getParamBindings() {
		return (List<ParamBinding>) propValues.get(PROP_PARAM_BINDINGS);
	}

	public List<DataViewGroup> getGroups() {
		return (List<DataViewGroup>) propValues.get(PROP_GROUPS);
	}
}
