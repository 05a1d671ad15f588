/*
 * Describes one grouping level of a data view: a key expression plus sorts, filters, interval
 * settings, and a sort direction and type. Each value sits in the inherited propValues store under
 * its PROP_ key. Every accessor reads or writes that store directly, with no checks on the values.
 * Values are kept as plain strings or lists, and interpreting them is left to the code that reads
 * the group.
 */
package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.DataViewGroupHandle;

import java.util.List;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.api.elements.structures.FilterCondition;
import org.eclipse.birt.report.model.api.elements.structures.SortKey;
import org.eclipse.birt.report.model.core.Module;

public class DataViewGroup extends ScreenElement {
	public static final String PROP_GROUP_NAME = "groupName";
	public static final String PROP_KEY_EXPR = "keyExpr";
	/**
	 * The "sort" and "filter" keys match DataView.PROP_SORTS and PROP_FILTERS, so a group and its
	 * view use the same property names.
	 */
	public static final String PROP_SORTS = "sort";
	public static final String PROP_FILTERS = "filter";
	public static final String PROP_INTERVAL_BASE = "intervalBase";
	public static final String PROP_INTERVAL = "interval";
	public static final String PROP_INTERVAL_RANGE = "intervalRange";
	public static final String PROP_SORT_DIRECTION = "sortDirection";
	public static final String PROP_SORT_TYPE = "sortType";

	/**
	 * Create a handle for each design element.
	 * 
	 * @param module
	 *            root of the design tree
	 * @return the handle of each design element
	 */

	protected DesignElementHandle createHandle(Module module) {
		return new DataViewGroupHandle(module, this);
	}

	/**
	 * Returns the name of the element.
	 * 
	 * @return the XML element name
	 */

	public String getElementName() {
		return "screen.DataViewGroup";
	}

	public String getKeyExpr() {
		return (String) propValues.get(PROP_KEY_EXPR);
	}

	/**
	 * Stores the expression text as given. Nothing in this body throws the declared
	 * SemanticException.
	 */
	public void setKeyExpr(String expr) throws SemanticException {
		propValues.put(PROP_KEY_EXPR, expr);
	}

	/**
	 * Unchecked cast: a stored value that is not a List fails here with ClassCastException. A list
	 * of other element types fails only where its elements are used.
	 */
	public List<SortKey> getSorts() {
		return (List<SortKey>) propValues.get(PROP_SORTS);
	}

	public void setSorts(List<SortKey> sorts) {
		propValues.put(PROP_SORTS, sorts);
	}

	public List<FilterCondition> getFilters() {
		return (List<FilterCondition>) propValues.get(PROP_FILTERS);
	}

	public void setFilters(List<FilterCondition> filters) {
		propValues.put(PROP_FILTERS, filters);
	}

	/**
	 * intervalBase, interval and intervalRange are separate strings, and setting one neither
	 * clears nor checks the others.
	 */
	public void setIntervalBase(String intervalBase) throws SemanticException {
		propValues.put(PROP_INTERVAL_BASE, intervalBase);
	}

	public String getIntervalBase() {
		return (String) propValues.get(PROP_INTERVAL_BASE);
	}

	public String getInterval() {
		return (String) propValues.get(PROP_INTERVAL);
	}

	public void setInterval(String interval) throws SemanticException {
		propValues.put(PROP_INTERVAL, interval);
	}

	/**
	 * Write-only in this class: intervalRange has no matching getter here.
	 */
	public void setIntervalRange(String intervalRange) {
		propValues.put(PROP_INTERVAL_RANGE, intervalRange);
	}

	public String getSortDirection() {
		return (String) propValues.get(PROP_SORT_DIRECTION);
	}

	/**
	 * Direction and type are free strings; no allowed set of values is enforced here.
	 */
	public void setSortDirection(String direction) {
		propValues.put(PROP_SORT_DIRECTION, direction);
	}

	public void setSortType(String sortType) {
		propValues.put(PROP_SORT_TYPE, sortType);
	}

	public String getSortType() {
		return (String) propValues.get(PROP_SORT_TYPE);
	}

}
