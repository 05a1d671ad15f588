package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.DeviceFilter;

import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.core.Module;

/**
 * Handle for one device filter, whose filter expression is stored as the string property "value".
 */
public class DeviceFilterHandle extends ScreenElementHandle
{

	/**
	 * Constructor.
	 *
	 * @param module  Module
	 * @param element DesignElement
	 */
	public DeviceFilterHandle(Module module, DeviceFilter element)
	{
		super(module, element);
	}

    /**
     * Sets the filter expression as string.
     *
     * @param value the filter value
     * @throws SemanticException if the property is locked.
     */

    public void setValue( String value ) throws SemanticException
    {
        // Passing null clears the local value.
        setStringProperty( "value", value );

    }

    /**
     * Gets the filter expression as string. Null if does not explicitly set.
     *
     * @return the filter expression as string
     */

    public String getValue( )
    {
        // The value is read from the element directly, not through property lookup.
        return getDeviceFilter( ).getValue( );
    }

    /**
     * @return the filter
     */

    protected DeviceFilter getDeviceFilter( )
    {
        // The cast relies on the constructor, which only accepts a DeviceFilter.
        return (DeviceFilter) getElement( );
    }
}
