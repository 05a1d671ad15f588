package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.DeviceDeclaration;

import java.util.List;

import org.eclipse.birt.report.model.api.PropertyHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.core.Module;

/**
 * Handle for a device declaration. It holds a base device name and a list of contained device
 * filter elements.
 */
public class DeviceDeclarationHandle extends ScreenElementHandle
{

	/**
	 * Constructor.
	 *
	 * @param module  Module
	 * @param element DesignElement
	 */
	public DeviceDeclarationHandle(Module module, DeviceDeclaration element)
	{
		super(module, element);
	}

    /**
     * Gets the base device model.
     *
     * @return the base device model
     */

    public String getBaseDevice()
    {
        // The value is read from the element directly, while the setter goes through the
        // "baseDevice" property.
        return getDeviceDeclaration( ).getBaseDevice( );
    }

    /**
     * Sets the base device model.
     *
     * @param name the base device model
     * @throws SemanticException if the property is locked.
     */

    public void setBaseDevice( String name ) throws SemanticException
    {
        setStringProperty( "baseDevice", name );
    }

    /**
     * Returns the filters definitions.
     *
     * @return a list of filters definitions.
     */

    public List<DeviceFilterHandle> getFilters()
    {
        // Filters here are contained elements, not structures. The "filters" property handle is
        // used without a null check.
        PropertyHandle propHandle = getPropertyHandle( "filters" );
        return propHandle.getContents( );
    }

    /**
     * Adds a filter to this device declaration.
     *
     * @param filter the filter to add
     * @throws SemanticException if the filter cannot be added.
     */

    public void addFilter( DeviceFilterHandle filter ) throws SemanticException
    {
        PropertyHandle propHandle = getPropertyHandle( "filters" );
        // The filter element must not already sit in another container.
        propHandle.add( filter );
    }

    /**
     * Removes a filter from this device declaration.
     *
     * @param filter the filter to remove
     * @throws SemanticException if the filter doesn't belong to this device
     * declaration.
     */

    public void removeFilter( DeviceFilterHandle filter )
            throws SemanticException
    {
        PropertyHandle propHandle = getPropertyHandle( "filters" );
        // Throws if the filter is not contained in this declaration.
        propHandle.removeItem( filter.getElement( ) );
    }

    /**
     * Removes all filters from this device declaration.
     *
     * @throws SemanticException if the property is locked.
     */

    public void removeAllFilters() throws SemanticException
    {
        PropertyHandle propHandle = getPropertyHandle( "filters" );
        propHandle.clearValue( );
    }

    /**
     * @return the device declaration
     */

    protected DeviceDeclaration getDeviceDeclaration( )
    {
        // The cast relies on the constructor, which only accepts a DeviceDeclaration.
        return (DeviceDeclaration) getElement( );
    }
}
