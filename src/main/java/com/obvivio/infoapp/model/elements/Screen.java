/*
 * Represents one screen whose layout contents, event listeners and data views are lists kept in
 * the property map and read back with unchecked casts. ScreenDesignVisitor reaches it through
 * apply and the name "screen.Screen", then walks its layout contents. The screen is also a name
 * container: its helper keeps layout objects and data views in separate namespaces, and rename or
 * uniquifying requests run through a NameExecutor on the root module.
 */
package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.ScreenHandle;
import com.obvivio.infoapp.model.elements.namespace.ScreenElementNameHelper;

import java.util.List;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.core.Module;
import org.eclipse.birt.report.model.core.namespace.INameContainer;
import org.eclipse.birt.report.model.core.namespace.INameHelper;
import org.eclipse.birt.report.model.core.namespace.NameExecutor;

public class Screen extends ScreenElement implements INameContainer
{
	/**
	 * Namespace: UI Object, DataView
	 */
	public static final int NAMESPACE_LAYOUT = 0;
	public static final int NAMESPACE_DATAVIEW = 1;
	/**
	 * Sizes the per-instance helper below; a new namespace needs this raised past its index.
	 */
	public static final int NAMESPACE_COUNT = 2;

	public static final String PROP_ORIENTATION = "orientation";
	public static final String PROP_EVENT_LISTENERS = "eventListeners";
	public static final String PROP_CONTENTS = "contents";
	public static final String PROP_THEME = "theme";
	public static final String PROP_DATAVIEWS = "dataViews";
	public static final String PROP_RESOURCES = "resources";
	
	protected INameHelper nameHelper = new ScreenElementNameHelper( this, NAMESPACE_COUNT );

	public String getElementName( )
	{
		return "screen.Screen";
	}

	public List<ScreenContent> getLayoutContents( )
	{
		// Null when no contents were set.
		return (List<ScreenContent>) propValues.get( PROP_CONTENTS );
	}

	public void setLayoutContents( List<ScreenContent> items )
	{
		propValues.put( PROP_CONTENTS, items );
	}
	
	public List<EventListener> getEventListeners( )
	{
		return (List<EventListener>) propValues.get( PROP_EVENT_LISTENERS );
	}

	public void setEventListeners( List<EventListener> items )
	{
		propValues.put( PROP_EVENT_LISTENERS, items );
	}
	
	public List<DataView> getDataViews( )
	{
		return (List<DataView>) propValues.get( PROP_DATAVIEWS );
	}
	
	

	@Override
	protected DesignElementHandle createHandle( Module module )
	{
		// Called by ScreenElement.getHandle only while no handle is cached, so one ScreenHandle
		// serves the element from then on.
		return new ScreenHandle( module, this );
	}
	
	public INameHelper getNameHelper( )
	{
		return this.nameHelper;
	}

	public void makeUniqueName( DesignElement element )
	{
	    new NameExecutor( getRoot( ), element ).makeUniqueName( );
	}

	public void rename( DesignElement element )
	{
		new NameExecutor( getRoot( ), element ).rename( );
	}
}
