/*
 * Handle for a Screen element, giving typed access to its event listener, data view, layout
 * content and resource list properties and to its orientation and theme strings. Every list method
 * fetches the PropertyHandle by name and delegates to getContents, add, drop, removeItem or
 * clearValue on it. Layout contents can also be looked up by element name through the inherited
 * findContent.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.Screen;

import java.util.List;

import org.eclipse.birt.report.model.api.PropertyHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.api.metadata.PropertyValueException;
import org.eclipse.birt.report.model.core.Module;

public class ScreenHandle extends ScreenElementHandle
{

	public ScreenHandle(Module module, Screen screen )
	{
		super( module, screen );
	}

	/**
	 * Returns the List of EventListenerHandle for all event listeners in
	 * the element.
	 * 
	 * @return the List of EventListenerHandle for event listeners
	 */
	public List<EventListenerHandle> getEventListeners( )
	{
		PropertyHandle property = getPropertyHandle( "eventListeners" );
		// The cast is unchecked: the list is typed by the caller's expectation, not checked
		// against what the property actually holds.
		return (List<EventListenerHandle>) property.getContents( );
	}

	public void removeAllEventListener( ) throws SemanticException
	{
		PropertyHandle property = getPropertyHandle( "eventListeners" );
		property.clearValue( );
	}

	public void removeEventListener( EventListenerHandle listener )
			throws PropertyValueException
	{
		PropertyHandle property = getPropertyHandle( "eventListeners" );
		// Removes the underlying element through removeItem, so failure surfaces as
		// PropertyValueException rather than the SemanticException thrown by drop.
		property.removeItem( listener.getElement( ) );
	}

	public void addEventListener( EventListenerHandle listener )
			throws SemanticException
	{
		PropertyHandle property = getPropertyHandle( "eventListeners" );
		property.add( listener );
	}

	public List<DataViewHandle> getDataViews( )
	{
		PropertyHandle propHandle = getPropertyHandle( "dataViews" );

		return (List<DataViewHandle>) propHandle.getContents( );
	}

	public void removeAllDataViews( ) throws SemanticException
	{
		PropertyHandle propHandle = getPropertyHandle( "dataViews" );
		propHandle.clearValue( );
	}

	public void addDataView( DataViewHandle dataView ) throws SemanticException
	{
		PropertyHandle propHandle = getPropertyHandle( "dataViews" );
		propHandle.add( dataView );
	}

	public void removeDataView( DataViewHandle dataView )
			throws SemanticException
	{
		PropertyHandle propHandle = getPropertyHandle( "dataViews" );
		// Data views and layout contents are removed with drop on the handle, unlike listeners and
		// resources.
		propHandle.drop( dataView );
	}
	
	public List<ScreenContentHandle> getLayoutContents( )
	{
		PropertyHandle property = getPropertyHandle( "contents" );
		return (List<ScreenContentHandle>) property.getContents( );
	}

	public ScreenContentHandle getLayoutContent( String name )
	{
		// Matches on element name, so if two contents share a name, the first in list order is
		// returned; returns null when none matches.
		return (ScreenContentHandle) findContent("contents", name);
	}
	
	public void removeAllLayoutContent( ) throws SemanticException
	{
		PropertyHandle property = getPropertyHandle( "contents" );
		property.clearValue( );
	}

	public void removeLayoutContent( ScreenContentHandle content )
			throws SemanticException
	{
		PropertyHandle property = getPropertyHandle( "contents" );
		property.drop( content );
	}

	public void addLayoutContent( ScreenContentHandle content )
			throws SemanticException
	{
		PropertyHandle property = getPropertyHandle( "contents" );
		property.add( content );
	}
	
	/*
	 * Resources
	 */

	public List<ResourceHandle> getResources( )
	{
		PropertyHandle propHandle = getPropertyHandle( "resources" );
		return (List<ResourceHandle>) propHandle.getContents( );
	}

	public void addResource( ResourceHandle resource )
			throws SemanticException
	{
		PropertyHandle propHandle = getPropertyHandle( "resources" );
		propHandle.add( resource );
	}

	public void removeResource( ResourceHandle resource )
			throws PropertyValueException
	{
		PropertyHandle propHandle = getPropertyHandle( "resources" );
		propHandle.removeItem( resource.getElement( ) );
	}

	public void removeAllResources( ) throws SemanticException
	{
		PropertyHandle propHandle = getPropertyHandle( "resources" );
		propHandle.clearValue( );
	}
	
	public void setOrientation( String orientation ) throws SemanticException
	{
		setStringProperty( "orientation", orientation );
	}

	public String getOrientation( )
	{
		return getStringProperty( "orientation" );
	}

	public void setTheme( String themeName ) throws SemanticException
	{
		setStringProperty( "theme", themeName );
	}

	/**
	 * Declared final, so subclasses cannot change how the theme is read, though setTheme can still
	 * be overridden.
	 */
	public final String getTheme( )
	{
		return getStringProperty( "theme" );
	}

	protected Screen getScreenElement( )
	{
		// The cast holds as long as element still refers to the Screen that the constructor
		// received.
		return (Screen) element;
	}
	
}
