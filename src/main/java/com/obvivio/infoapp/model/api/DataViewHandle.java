package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.DataView;
import com.obvivio.infoapp.model.elements.DataViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.birt.report.model.api.ComputedColumnHandle;
import org.eclipse.birt.report.model.api.DataSetHandle;
import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.api.FilterConditionHandle;
import org.eclipse.birt.report.model.api.LibraryHandle;
import org.eclipse.birt.report.model.api.ModuleHandle;
import org.eclipse.birt.report.model.api.ParamBindingHandle;
import org.eclipse.birt.report.model.api.PropertyHandle;
import org.eclipse.birt.report.model.api.ReportItemHandle;
import org.eclipse.birt.report.model.api.SortKeyHandle;
import org.eclipse.birt.report.model.api.StructureHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.api.elements.structures.ComputedColumn;
import org.eclipse.birt.report.model.api.elements.structures.FilterCondition;
import org.eclipse.birt.report.model.api.elements.structures.ParamBinding;
import org.eclipse.birt.report.model.api.elements.structures.SortKey;
import org.eclipse.birt.report.model.api.metadata.PropertyValueException;
import org.eclipse.birt.report.model.api.util.StringUtil;
import org.eclipse.birt.report.model.core.Module;
import org.eclipse.birt.report.model.core.Structure;
import org.eclipse.birt.report.model.elements.DataSet;
import org.eclipse.birt.report.model.metadata.ElementRefValue;
import org.eclipse.birt.report.model.metadata.PropertyDefn;

/**
 * Handle for a data view element. It exposes its data set, parameter and column bindings, filters,
 * sort keys, push-down flag and groups.
 */
public class DataViewHandle extends ScreenElementHandle
{

	/**
	 * Constructor.
	 *
	 * @param module  Module
	 * @param element DesignElement
	 */
	public DataViewHandle(Module module, DataView element)
	{
		super(module, element);
	}
	
    /**
     * Returns data set defined at this element level.
     *
     * @return the data set handle defined locally to the element.
     */
	
	public DataSetHandle getDataSet( )
	{

		// The "dataSet" property holds an element reference. This returns null when the property
		// is unset or the reference is unresolved.
		ElementRefValue dataSetRef = (ElementRefValue) element.getProperty(
				module, "dataSet");
		if (dataSetRef != null) {
			DataSet dataSet = (DataSet)dataSetRef.getElement();
			if (dataSet != null) {
				// The handle is built against the data set's own root module, so a data set from a
				// library gets a handle bound to that library.
				return (DataSetHandle)dataSet.getHandle(dataSet.getRoot());
			}
		}

		return null;
	}

    /**
     * Sets the data set defined at this element level.
     *
     * @param handle a handle to the data set to add to the report element
     * @throws SemanticException if the data set cannot be set.
     */

    public void setDataSet( DataSetHandle handle ) throws SemanticException
    {
        // A null handle clears the local data set reference.
        if ( handle == null )
            setStringProperty( "dataSet", null );
        else
        {
            ModuleHandle moduleHandle = handle.getRoot( );

            String valueToSet = handle.getElement( ).getFullName( );
            // A data set from a library is stored as a namespace-qualified name, so that it
            // resolves from this module. For example, namespace "lib" and name "ds1" are stored as
            // "lib.ds1".
            if ( moduleHandle instanceof LibraryHandle )
            {
                String namespace = ( (LibraryHandle) moduleHandle ).getNamespace( );
                valueToSet = StringUtil.buildQualifiedReference( namespace,
                        valueToSet );
            }

            setStringProperty( "dataSet", valueToSet );
        }
    }

    /**
     * Returns the parameter definitions.
     *
     * @return a list of parameter definitions.
     */

    public List<ParamBindingHandle> getParamBindings()
    {
        // An undefined property gives an immutable empty list, as in the other list getters.
        PropertyHandle propHandle = getPropertyHandle( "paramBindings" );
        if (propHandle == null)
            return Collections.emptyList();

        return convertToHandleList(propHandle);
    }

    /**
     * Adds one parameter definition to the end of the parameter list.
     *
     * @param param the new parameter definition to be added.
     * @throws SemanticException only a name property is allowed.
     */

    public void addParamBinding( ParamBinding param ) throws SemanticException
    {
        PropertyHandle propHandle = getPropertyHandle( "paramBindings" );
        propHandle.addItem( param );
    }

    /**
     * Removes the given parameter definition.
     *
     * @param param the definition to remove.
     * @throws PropertyValueException if param does not belong to this element.
     */

    public void removeParamBinding( ParamBinding param )
            throws PropertyValueException
    {
        PropertyHandle propHandle = getPropertyHandle( "paramBindings" );
        propHandle.removeItem( param );
    }

    /**
     * Remove all available parameter definitions.
     *
     * @throws SemanticException if the property is locked.
     */

    public void removeAllParamBindings() throws SemanticException
    {
        PropertyHandle propHandle = getPropertyHandle( "paramBindings" );
        propHandle.clearValue( );
    }

    /**
     * Returns the column binding definitions for this element.
     *
     * @return a list containing the column binding definitions.
     */

    public List<ComputedColumnHandle> getColumnBindings()
    {
        // Only the bindings defined on this element are returned; getAvailableBindings also
        // includes inherited ones.
        PropertyHandle propHandle = getPropertyHandle( "boundDataColumns" );
        if ( propHandle == null )
            return Collections.emptyList();

        return convertToHandleList(propHandle);
    }

    /**
     * Returns a new mutable list. This element's own bindings come first, followed by those
     * inherited from the nearest enclosing report item. Names are not de-duplicated, so one name
     * can appear twice.
     */
    public List<ComputedColumnHandle> getAvailableBindings()
    {
    	List<ComputedColumnHandle> bindings = new ArrayList<ComputedColumnHandle>();

        PropertyHandle propHandle = getPropertyHandle( "boundDataColumns" );
        if ( propHandle != null )
        {
            Iterator<ComputedColumnHandle> iter = propHandle.iterator( );
            while ( iter.hasNext( ) )
            {
                bindings.add(iter.next());
            }
        }

        // A local data set stops inheritance, so only local bindings are returned.
        if ( getProperty( "dataSet" ) != null )
            return bindings;

        DesignElementHandle container = getContainer( );
        // An element placed directly in a module has no report item above it to inherit from.
        if ( container instanceof ModuleHandle )
            return bindings;

        // Without a local data set, also inherit the bindings of the nearest report item container.
        while ( container != null
                && !( container instanceof ReportItemHandle ) )
        {
            container = container.getContainer( );
        }

        // The walk reached the top without finding a report item.
        if ( container == null )
            return bindings;

        Iterator<ComputedColumnHandle> iter = ((ReportItemHandle) container).getAvailableBindings( );
        while ( iter.hasNext( ) )
        {
            bindings.add( iter.next( ) );
        }

        return bindings;
    }

    /**
     * Adds the specified column binding to this element.
     *
     * @param addColumn the column to add.
     * @throws SemanticException if the column cannot be added.
     */

    public void addColumnBinding( ComputedColumn addColumn )
            throws SemanticException
    {
        // The "boundDataColumns" property must be defined on this element, because the property
        // handle is used without a null check.
        getPropertyHandle( "boundDataColumns" ).addItem( addColumn );
    }

    /**
     * Removes a specified column binding from the list.
     *
     * @param binding the column to remove.
     * @throws SemanticException if the column cannot be removed.
     */

    public void removeColumnBinding( ComputedColumn binding )
            throws SemanticException
    {
        PropertyHandle propHandle = getPropertyHandle( "boundDataColumns" );
        propHandle.removeItem( binding );
    }

    /**
     * Returns the filter definitions.
     *
     * @return a list of filter definitions.
     */

    public List<FilterConditionHandle> getFilters()
    {
        PropertyHandle propHandle = getPropertyHandle( "filter" );
        if (propHandle == null)
            return Collections.emptyList();

        return convertToHandleList(propHandle);
    }

    /**
     * Adds one filter definition to the end of the filter list.
     *
     * @param filter the new filter definition to be added.
     * @throws SemanticException only a name property is allowed.
     */

    public void addFilter( FilterCondition filter ) throws SemanticException
    {
        PropertyHandle propHandle = getPropertyHandle( "filter" );
        propHandle.addItem( filter );
    }

    /**
     * Removes the given filter definition.
     *
     * @param filter the definition to remove.
     * @throws PropertyValueException if filter does not belong to this element.
     */

    public void removeFilter( FilterCondition filter )
            throws PropertyValueException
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
        propHandle.clearValue( );
    }

    /**
     * Gets the list of all defined sort keys.
     *
     * @return a list of sort key structure handles.
     */

    public List<SortKeyHandle> getSorts()
    {
        PropertyHandle propHandle = getPropertyHandle( "sort" );
        if (propHandle == null)
            return Collections.emptyList();

        return convertToHandleList(propHandle);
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

    /**
     * Returns true if the item can be optimized by being pushed down into the
     * database layer.
     *
     * @return true if the item can be optimized by being pushed down into the
     * database layer, otherwise false
     */
    public boolean pushDown( )
    {
        // The stored value goes through the property definition's conversion to boolean rather
        // than being cast directly.
        PropertyDefn prop = (PropertyDefn) getPropertyDefn( "pushDown" );
        Object value = getProperty( "pushDown" );
        return prop.getBooleanValue( module, value );
    }

    /**
     * Sets whether the item can be pushed down into the database layer.
     *
     * @param pushDown true if the item can be pushed down into the database
     * layer, otherwise false
     * @throws SemanticException
     */
    public void setPushDown( boolean pushDown ) throws SemanticException
    {
        // Autoboxed to Boolean before it is stored.
        setProperty( "pushDown", pushDown );
    }
    
    /**
     * The cast to T is unchecked, and the caller picks T to match the structure type of the
     * property. A mismatched T fails with ClassCastException only when an element is used.
     */
    @SuppressWarnings("unchecked")
    static <T extends StructureHandle> List<T> convertToHandleList(PropertyHandle propHandle)
    {
	    List<Structure> values = propHandle.getItems();
	    // A property with no items gives an immutable empty list.
	    if (values != null)
	    {
	        List<T> handles = new ArrayList<T>( values.size() );
	        for (int i = 0; i < values.size(); i++)
	        {
	            Structure struct = values.get( i );
	            // Each handle is created with its index i. The result therefore reflects the item
	            // order at the time of the call and should be fetched again after the list
	            // changes.
	            handles.add( (T) struct.getHandle( propHandle, i ) );
	        }
	        return handles;
	    }
	
	    return Collections.emptyList();
    }

    
    // DataView Methods
    /**
     * Returns the groups of this data view.
     *
     * @return the list of groups.
     */

    public List<DataViewGroupHandle> getGroups( )
    {
        // Groups are contained elements, so getContents is used instead of structure conversion.
        PropertyHandle propHandle = getPropertyHandle( "group" );
        if (propHandle == null)
            return Collections.emptyList();

        return propHandle.getContents( );
    }
    
    /**
     * Adds the group to the end of the group list.
     *
     * @param group the group to add.
     * @throws SemanticException if the group cannot be added.
     */

    public void addGroup( DataViewGroupHandle group ) throws SemanticException
    {
        PropertyHandle propHandle = getPropertyHandle( "group" );
        // Appended, so groups nest in the order they are added.
        propHandle.add( group );
    }

    /**
     * Removes the group from the group list.
     *
     * @param group the group to remove.
     * @throws PropertyValueException if the group cannot be removed.
     */

    public void removeGroup( DataViewGroup group ) throws PropertyValueException
    {
        PropertyHandle propHandle = getPropertyHandle( "group" );
        propHandle.removeItem( group );
    }

    /**
     * Removes all groups.
     *
     * @throws SemanticException if the property is locked.
     */

    public void removeAllGroups() throws SemanticException
    {
        PropertyHandle propHandle = getPropertyHandle( "group" );
        propHandle.clearValue( );
    }
}
