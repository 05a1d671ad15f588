package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.DataViewGroup;

import java.util.Collections;
import java.util.List;

import org.eclipse.birt.report.model.api.FilterConditionHandle;
import org.eclipse.birt.report.model.api.GroupHandle;
import org.eclipse.birt.report.model.api.PropertyHandle;
import org.eclipse.birt.report.model.api.SlotHandle;
import org.eclipse.birt.report.model.api.SortKeyHandle;
import org.eclipse.birt.report.model.api.TOCHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.api.elements.structures.FilterCondition;
import org.eclipse.birt.report.model.api.elements.structures.SortKey;
import org.eclipse.birt.report.model.api.elements.structures.TOC;
import org.eclipse.birt.report.model.api.metadata.PropertyValueException;
import org.eclipse.birt.report.model.core.Module;

/**
 * Handle for a data view group. It supports only filters and sort keys. Every other GroupHandle
 * accessor below throws UnsupportedOperationException, so code written against GroupHandle must
 * not call those methods on this type.
 */
public class DataViewGroupHandle extends GroupHandle {

	/**
	 * Constructor.
	 *
	 * @param module  Module
	 * @param group element
	 */
	public DataViewGroupHandle(Module module, DataViewGroup group)
	{
		super(module, group);
	}

    /**
     * Returns the filter definitions.
     *
     * @return a list of filter definitions.
     */

    public List<FilterConditionHandle> getFilters()
    {
        // An undefined "filter" property gives an immutable empty list, so callers must not add to
        // the result.
        PropertyHandle propHandle = getPropertyHandle( "filter" );
        if (propHandle == null)
            return Collections.emptyList();

        // This uses the same structure-to-handle conversion as DataViewHandle, so both element
        // types return handles in the same order.
        return DataViewHandle.<FilterConditionHandle>convertToHandleList(propHandle);
    }

    /**
     * Adds one filter definition to the end of the filter list.
     *
     * @param filter the new filter definition to be added.
     * @throws SemanticException only a name property is allowed.
     */

    public void addFilter( FilterCondition filter ) throws SemanticException
    {
        // Items are appended, so filters are kept and applied in insertion order.
        PropertyHandle propHandle = getPropertyHandle( "filter" );
        propHandle.addItem( filter );
    }

    /**
     * Removes the given filter definition.
     *
     * @param filter the definition to remove.
     * @throws PropertyValueException if filter does not belong to this element.
     */

    public void removeFilter( FilterCondition filter ) throws PropertyValueException
    {
        PropertyHandle propHandle = getPropertyHandle( "filter" );
        propHandle.removeItem( filter );
    }

    /**
     * Remove all available filters.
     *
     * @throws SemanticException if the property is locked.
     */

    public void removeAllFilters() throws SemanticException
    {
        PropertyHandle propHandle = getPropertyHandle( "filter" );
        // This clears the whole list in one step rather than removing items one at a time.
        propHandle.clearValue( );
    }

    /**
     * Gets the list of all defined sort keys.
     *
     * @return a list of sort key structure handles.
     */

    public List<SortKeyHandle> getSorts( )
    {
        // An undefined "sort" property gives an immutable empty list.
        PropertyHandle propHandle = getPropertyHandle( "sort" );
        if (propHandle == null)
            return Collections.emptyList();

        // Sort keys keep their list order; an earlier key takes priority over a later one.
        return DataViewHandle.<SortKeyHandle>convertToHandleList(propHandle);
    }

    /**
     * Adds a new sort key to the end of the sort key list.
     *
     * @param sort the sort key to add.
     * @throws SemanticException if property has a value but not a list
     */

    public void addSort( SortKey sort ) throws SemanticException
    {
        PropertyHandle propHandle = getPropertyHandle( "sort" );
        // The new key goes last, so it has the lowest priority among the existing keys.
        propHandle.addItem( sort );
    }

    /**
     * Finds the position of the given sort key and removes it from the list.
     *
     * @param sort the sort key to remove.
     * @throws PropertyValueException if the sort key is not found.
     */

    public void removeSort( SortKey sort ) throws PropertyValueException
    {
        PropertyHandle propHandle = getPropertyHandle( "sort" );
        propHandle.removeItem( sort );
    }

    /**
     * Removes all sort keys from the list.
     *
     * @throws SemanticException if property is locked
     */

    public void removeAllSorts() throws SemanticException
    {
        PropertyHandle propHandle = getPropertyHandle( "sort" );
        propHandle.clearValue( );
    }
    public SlotHandle getHeader( )
    {
		// The header and footer slots, TOC, bookmarks, page breaks, scripts and ACL settings are
		// not available on a data view group. Each of the following accessors throws instead of
		// returning a default.
		throw new UnsupportedOperationException( );
    }

    public SlotHandle getFooter( )
    {
		throw new UnsupportedOperationException( );
    }

    public boolean hasHeader( )
    {
		throw new UnsupportedOperationException( );
    }

    public boolean hasFooter( )
    {
		throw new UnsupportedOperationException( );
    }

    public void setTocExpression( String expression ) throws SemanticException
    {
		throw new UnsupportedOperationException( );
    }

    public String getTocExpression( )
    {
		throw new UnsupportedOperationException( );
    }

    public void setSortType( String sortType ) throws SemanticException
    {
		throw new UnsupportedOperationException( );
    }

    public String getSortType( )
    {
		throw new UnsupportedOperationException( );
    }

    public String getOnPrepare( )
    {
		throw new UnsupportedOperationException( );
    }

    public void setOnPrepare( String script ) throws SemanticException
    {
		throw new UnsupportedOperationException( );
    }

    public boolean repeatHeader( )
    {
		throw new UnsupportedOperationException( );
    }

    public void setRepeatHeader( boolean value ) throws SemanticException
    {
		throw new UnsupportedOperationException( );
    }

    public String getPageBreakAfter( )
    {
		throw new UnsupportedOperationException( );
    }

    public void setPageBreakAfter( String value ) throws SemanticException
    {
		throw new UnsupportedOperationException( );
    }

    public String getPageBreakInside( )
    {
		throw new UnsupportedOperationException( );
    }

    public void setPageBreakInside( String value ) throws SemanticException
    {
		throw new UnsupportedOperationException( );
    }

    public String getPageBreakBefore( )
    {
		throw new UnsupportedOperationException( );
    }

    public void setPageBreakBefore( String value ) throws SemanticException
    {
		throw new UnsupportedOperationException( );
    }

    public boolean hideDetail( )
    {
		throw new UnsupportedOperationException( );
    }

    public void setHideDetail( boolean value ) throws SemanticException
    {
		throw new UnsupportedOperationException( );
    }

    public String getOnPageBreak( )
    {
		throw new UnsupportedOperationException( );
    }

    public void setOnPageBreak( String script ) throws SemanticException
    {
		throw new UnsupportedOperationException( );
    }

    public String getOnCreate( )
    {
		throw new UnsupportedOperationException( );
    }

    public void setOnCreate( String script ) throws SemanticException
    {
		throw new UnsupportedOperationException( );
    }

    public String getOnRender( )
    {
		throw new UnsupportedOperationException( );
    }

    public void setOnRender( String script ) throws SemanticException
    {
		throw new UnsupportedOperationException( );
    }

    public TOCHandle getTOC( )
    {
		throw new UnsupportedOperationException( );
    }

    public TOCHandle addTOC( String expression ) throws SemanticException
    {
		throw new UnsupportedOperationException( );
    }

    public TOCHandle addTOC( TOC toc ) throws SemanticException
    {
		throw new UnsupportedOperationException( );
    }

    public String getBookmark( )
    {
		throw new UnsupportedOperationException( );
    }

    public void setBookmark( String value ) throws SemanticException
    {
		throw new UnsupportedOperationException( );
    }

    public String getACLExpression( )
    {
		throw new UnsupportedOperationException( );
    }

    public void setACLExpression( String expr ) throws SemanticException
    {
		throw new UnsupportedOperationException( );
    }

    public boolean cascadeACL( )
    {
		throw new UnsupportedOperationException( );
    }

    public void setCascadeACL( boolean cascadeACL ) throws SemanticException
    {
		throw new UnsupportedOperationException( );
    }

    public String getBookmarkDisplayName( )
    {
		throw new UnsupportedOperationException( );
    }

    public void setBookmarkDisplayName( String bookmarkDisplayName )
            throws SemanticException
    {
		throw new UnsupportedOperationException( );
    }

    public boolean showDetailFilter( )
    {
		throw new UnsupportedOperationException( );
    }

    public void setShowDetailFilter( boolean showDetailFilter )
            throws SemanticException
    {
		throw new UnsupportedOperationException( );
    }

}
