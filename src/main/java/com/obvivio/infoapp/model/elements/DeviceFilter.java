package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.DeviceFilterHandle;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.Module;

/**
 * A single filter value belonging to a DeviceDeclaration, held as a plain string.
 */
public class DeviceFilter extends ScreenElement
{
	/**
	 * Name of the value property.
	 */
	public static final String PROP_VALUE = "value";
	/**
	 * Create a handle for each design element.
	 * 
	 * @param module
	 *            root of the design tree
	 * @return the handle of each design element
	 */

	protected DesignElementHandle createHandle( Module module )
	{
		return new DeviceFilterHandle( module, this );
	}
	/**
	 * Returns the name of the element.
	 * 
	 * @return the XML element name
	 */

	public String getElementName( )
	{
		return "screen.DeviceFilter";
	}

	
	public String getValue( )
	{
		return (String)propValues.get( PROP_VALUE );
	}
	
	/**
	 * Stored as given, with no check on the string.
	 */
	public void setValue( String value )
	{
		propValues.put( PROP_VALUE, value );
	}
}
