/*
 * Models a localized resource bundle. Its locale, string entries and image entries sit in the
 * property map under the PROP_ keys, and each getter returns what was stored there, or null when
 * nothing was. As a name container, it keeps its own two-namespace helper, so strings and images
 * are named apart. Renaming or uniquifying a child is handed to a NameExecutor built on the root
 * module.
 */
package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.ResourceHandle;
import com.obvivio.infoapp.model.elements.namespace.ScreenElementNameHelper;

import java.util.List;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.core.Module;
import org.eclipse.birt.report.model.core.namespace.INameContainer;
import org.eclipse.birt.report.model.core.namespace.INameHelper;
import org.eclipse.birt.report.model.core.namespace.NameExecutor;

public class Resource extends ScreenElement implements INameContainer
{
	public static final String PROP_LOCALE = "locale";
	public static final String PROP_IMAGES = "images";
	public static final String PROP_STRINGS = "strings";
	
	/**
	 * Namespace: String, Image
	 */
	public static final int NAMESPACE_STRING = 0;
	public static final int NAMESPACE_IMAGE = 1;
	/**
	 * Sizes the helper below, so it must stay one past the highest namespace index above; adding a
	 * namespace means raising it.
	 */
	public static final int NAMESPACE_COUNT = 2;
	
	/**
	 * Each instance gets its own helper, so names in one resource never clash with names in
	 * another through this helper.
	 */
	protected INameHelper nameHelper = new ScreenElementNameHelper( this, NAMESPACE_COUNT );

	public List<ImageResource> getImages( )
	{
		return (List<ImageResource>) propValues.get( PROP_IMAGES );
	}
	
	public List<StringResource> getStrings( )
	{
		return (List<StringResource>) propValues.get( PROP_STRINGS );
	}
	
	public String getLocale( )
	{
		return (String) propValues.get( PROP_LOCALE );
	}

	public void setLocale( String locale )
	{
		propValues.put( PROP_LOCALE, locale );
	}
	
	@Override
	protected DesignElementHandle createHandle( Module module )
	{
		return new ResourceHandle( module, this );
	}

	public String getElementName( )
	{
		return "screen.Resource";
	}

	public void makeUniqueName( DesignElement element )
	{
	    new NameExecutor( getRoot( ), element ).makeUniqueName( );
	}

	public void rename( DesignElement element )
	{
		new NameExecutor( getRoot( ), element ).rename( );
	}

	public INameHelper getNameHelper( )
	{
		return this.nameHelper;
	}
}
