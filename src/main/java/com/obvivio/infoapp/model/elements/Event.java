/*
 * Holds a list of PropertyBinding values under the "properties" key, the same key EventDeclaration
 * uses for its PropertyDeclaration list. createHandle wraps the element in an EventHandle.
 */
package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.EventHandle;

import java.util.List;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.Module;

public class Event extends ScreenElement
{
	public static final String PROP_PROPERTIES = "properties";
	
	
	public List<PropertyBinding> getProperties( )
	{
		return (List<PropertyBinding>)propValues.get( PROP_PROPERTIES );
	}
	public void setProperties( List<PropertyBinding> props )
	{
		propValues.put( PROP_PROPERTIES, props );
	}
	@Override
	protected DesignElementHandle createHandle( Module module )
	{
		return new EventHandle( module, this );
	}
	@Override
	public String getElementName( )
	{
		return "screen.Event";
	}
	
}
