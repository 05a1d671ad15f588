/*
 * Declares an event by name together with the PropertyDeclaration list it carries, stored under
 * "properties". The array and list constructors both end in setName and setProperties, while the
 * empty constructor leaves both unset.
 */
package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.EventDeclarationHandle;

import java.util.Arrays;
import java.util.List;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.Module;

public class EventDeclaration extends ScreenElement
{
	public EventDeclaration( )
	{
		
	}
	public EventDeclaration( String name, List<PropertyDeclaration> properties )
	{
		setName( name );
		setProperties( properties );
	}	
	public EventDeclaration( String name, PropertyDeclaration [] properties )
	{
		// Arrays.asList wraps the array without copying it. Later writes to the array show in the
		// stored list, and that list cannot change size. A null array throws NullPointerException.
		this( name, Arrays.asList( properties ) );
	}	
	public static final String PROP_PROPERTIES = "properties";
	
	public List<PropertyDeclaration> getProperties( )
	{
		return (List<PropertyDeclaration>)propValues.get( PROP_PROPERTIES );
	}
	public void setProperties( List<PropertyDeclaration> props )
	{
		propValues.put( PROP_PROPERTIES, props );
	}	
	@Override
	protected DesignElementHandle createHandle( Module module )
	{
		return new EventDeclarationHandle( module, this );
	}
	@Override
	public String getElementName( )
	{
		return "screen.EventDeclaration";
	}
}
