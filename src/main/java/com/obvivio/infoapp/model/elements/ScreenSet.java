/*
 * Groups screens for one device: the device name, resources, screens and data views are stored in
 * the property map. It is its own name container, with a helper holding separate screen and data
 * view namespaces, and it delegates uniquifying and renaming to a NameExecutor on the root module.
 * ScreenDesignVisitor recognises it by "screen.ScreenSet" but hands it to the base visitor without
 * walking its screens.
 */
package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.ScreenSetHandle;
import com.obvivio.infoapp.model.elements.namespace.ScreenElementNameHelper;

import java.util.List;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.core.Module;
import org.eclipse.birt.report.model.core.namespace.INameContainer;
import org.eclipse.birt.report.model.core.namespace.INameHelper;
import org.eclipse.birt.report.model.core.namespace.NameExecutor;

public class ScreenSet extends ScreenElement implements INameContainer
{
	public static final String PROP_BASE_DEVICE = "baseDevice";
	public static final String PROP_DEVICE = "device";
	public static final String PROP_RESOURCES = "resources";
	public static final String PROP_SCREENS = "screens";
	public static final String PROP_DATAVIEWS = "dataViews";
	
	/**
	 * Namespace: Screen, DataView
	 */
	public static final int NAMESPACE_SCREEN = 0;
	public static final int NAMESPACE_DATAVIEW = 1;
	/**
	 * Sizes nameHelper, so it must exceed both indices above.
	 */
	public static final int NAMESPACE_COUNT = 2;
	
	protected INameHelper nameHelper = new ScreenElementNameHelper( this, NAMESPACE_COUNT );

	public String getElementName( )
	{
		return "screen.ScreenSet";
	}
	
	/**
	 * Invoked by ScreenElement.getHandle only while no handle is cached.
	 */
	@Override
	protected DesignElementHandle createHandle( Module module )
	{
		return new ScreenSetHandle( module, this );
	}
	
	public INameHelper getNameHelper( )
	{
		return this.nameHelper;
	}

	/**
	 * Builds a new NameExecutor per call from the root module and the given element, so nothing is
	 * kept between calls.
	 */
	public void makeUniqueName( DesignElement element )
	{
	    new NameExecutor( getRoot( ), element ).makeUniqueName( );
	}

	public void rename( DesignElement element )
	{
		new NameExecutor( getRoot( ), element ).rename( );
	}
	
	public String getDevice( )
	{
		return (String) propValues.get( PROP_DEVICE );
	}
	
	public void setDevice( String device )
	{
		propValues.put( PROP_DEVICE, device );
	}
	
	// resources: List<Resource>
	// screens: List<Screen>
	public List<Resource> getResources( )
	{
		return (List<Resource>) propValues.get( PROP_RESOURCES );
	}
	
	public void setResources( List<Resource> resources )
	{
		propValues.put( PROP_RESOURCES, resources );
	}

	public List<Screen> getScreens( )
	{
		// Null until setScreens stores a list.
		return (List<Screen>) propValues.get( PROP_SCREENS );
	}
	
	public void setScreens( List<Screen> screens )
	{
		propValues.put( PROP_SCREENS, screens );
	}
	
	public List<DataView> getDataViews( )
	{
		return (List<DataView>) propValues.get( PROP_DATAVIEWS );
	}
}
