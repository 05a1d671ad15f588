/*
 * Wraps a ScreenDesign module in a BIRT ModuleHandle and exposes its list properties dataViews,
 * screenSets, devices, components, resources and importScreens through get, add, remove and
 * remove-all methods. Each of these methods fetches the PropertyHandle for its property name on
 * every call and delegates to it, so the element's property definitions must declare those names.
 * New elements can come from the factory returned by getElementFactory and then be passed to an
 * add method. Data sets and data sources are read from the module's slots rather than from
 * properties, and no cube slot is offered.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.ScreenDesign;

import java.util.List;

import org.eclipse.birt.report.model.api.ElementFactory;
import org.eclipse.birt.report.model.api.ModuleHandle;
import org.eclipse.birt.report.model.api.PropertyHandle;
import org.eclipse.birt.report.model.api.SlotHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.api.metadata.PropertyValueException;

public class ScreenDesignHandle extends ModuleHandle
{

	public ScreenDesignHandle( ScreenDesign module )
	{
		super( module );
	}

	/**
	 * These slot IDs must match the ids of the slots in the module definition.
	 */
	public SlotHandle getDataSets( )
	{
		return getSlot( DATA_SET_SLOT );
	}

	public SlotHandle getDataSources( )
	{
		return getSlot( DATA_SOURCE_SLOT );
	}

	/**
	 * Returns null in place of a slot handle, so callers that ask for cubes must handle null.
	 */
	public SlotHandle getCubes( )
	{
		// no cube slot
		return null;
	}

	public List<DataViewHandle> getDataViews( )
	{
		PropertyHandle propHandle = getPropertyHandle( "dataViews" );

		// The cast is unchecked: the list is typed by what the caller expects, and a content of
		// another handle type fails only when it is read as a DataViewHandle.
		return (List<DataViewHandle>) propHandle.getContents( );
	}

	public void removeAllDataViews( ) throws SemanticException
	{
		PropertyHandle propHandle = getPropertyHandle( "dataViews" );
		// Clearing the value removes every data view from the property in one step instead of
		// dropping them one by one.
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
		// Removes by handle with drop, which throws SemanticException; devices, components,
		// resources and import screens are instead removed with removeItem on the underlying
		// element.
		propHandle.drop( dataView );
	}

	public List<ScreenSetHandle> getScreenSets( )
	{
		PropertyHandle propHandle = getPropertyHandle( "screenSets" );

		return (List<ScreenSetHandle>) propHandle.getContents( );

	}

	public void addScreenSet( ScreenSetHandle screenSet )
			throws SemanticException
	{
		PropertyHandle propHandle = getPropertyHandle( "screenSets" );
		propHandle.add( screenSet );

	}

	public void removeScreenSet( ScreenSetHandle screenSet )
			throws SemanticException
	{
		PropertyHandle propHandle = getPropertyHandle( "screenSets" );
		propHandle.drop( screenSet );

	}

	public void removeAllScreenSets( ) throws SemanticException
	{
		PropertyHandle propHandle = getPropertyHandle( "screenSets" );
		propHandle.clearValue( );

	}

	public ScreenSetHandle getScreenSet( String name )
	{
		// Scans screen sets in list order and returns the first whose device value, not its
		// element name, equals name. For example, asking for "tablet" returns the first set whose
		// device is "tablet". Returns null when the property is absent or empty or nothing
		// matches. name must be non-null whenever at least one screen set exists.
		PropertyHandle screensets = getPropertyHandle( "screenSets" );
		if ( screensets != null && screensets.getContentCount( ) > 0 )
		{
			for ( int i = 0; i < screensets.getContentCount( ); i++ )
			{
				ScreenSetHandle handle = (ScreenSetHandle) screensets.getContent( i );
				if ( name.equals( handle.getDevice( ) ) )
				{
					return handle;
				}
			}
		}
		return null;
	}

	public void setMainScreen( String mainScreen ) throws SemanticException
	{
		// Writes through the handle's property API, while getMainScreen reads the value back
		// through the ScreenDesign element's own accessor.
		setStringProperty( "mainScreen", mainScreen );
	}

	public String getMainScreen( )
	{
		return ( (ScreenDesign) getElement( ) ).getMainScreen( );
	}

	public List<DeviceDeclarationHandle> getDevices( )
	{
		PropertyHandle propHandle = getPropertyHandle( "devices" );

		return (List<DeviceDeclarationHandle>) propHandle.getContents( );
	}

	public void addDevice( DeviceDeclarationHandle device )
			throws SemanticException
	{
		PropertyHandle propHandle = getPropertyHandle( "devices" );
		propHandle.add( device );
	}

	public void removeDevice( DeviceDeclarationHandle device )
			throws PropertyValueException
	{
		PropertyHandle propHandle = getPropertyHandle( "devices" );
		// removeItem takes the underlying design element, not the handle, and reports failure as
		// PropertyValueException rather than the SemanticException thrown by drop.
		propHandle.removeItem( device.getElement( ) );
	}

	public void removeAllDevices( ) throws SemanticException
	{
		PropertyHandle propHandle = getPropertyHandle( "devices" );
		propHandle.clearValue( );
	}

	/*
	 * Components
	 */

	public List<ComponentDeclarationHandle> getComponentDeclarations( )
	{
		PropertyHandle propHandle = getPropertyHandle( "components" );
		return (List<ComponentDeclarationHandle>) propHandle.getContents( );
	}

	public void addComponentDeclaration( ComponentDeclarationHandle component )
			throws SemanticException
	{
		PropertyHandle propHandle = getPropertyHandle( "components" );
		propHandle.add( component );
	}

	public void removeComponentDeclaration(
			ComponentDeclarationHandle component ) throws PropertyValueException
	{
		PropertyHandle propHandle = getPropertyHandle( "components" );
		propHandle.removeItem( component.getElement( ) );
	}

	public void removeAllComponentDeclarations( ) throws SemanticException
	{
		PropertyHandle propHandle = getPropertyHandle( "components" );
		propHandle.clearValue( );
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

	/*
	 * Import Screens
	 */

	public List<ImportScreenHandle> getImportScreens( )
	{
		PropertyHandle propHandle = getPropertyHandle( "importScreens" );
		return (List<ImportScreenHandle>) propHandle.getContents( );
	}

	public void addImportScreen( ImportScreenHandle impt )
			throws SemanticException
	{
		PropertyHandle propHandle = getPropertyHandle( "importScreens" );
		propHandle.add( impt );
	}

	public void removeImportScreen( ImportScreenHandle impt )
			throws PropertyValueException
	{
		PropertyHandle propHandle = getPropertyHandle( "importScreens" );
		propHandle.removeItem( impt.getElement( ) );
	}

	public void removeAllImportScreens( ) throws SemanticException
	{
		PropertyHandle propHandle = getPropertyHandle( "importScreens" );
		propHandle.clearValue( );
	}

	public ElementFactory getElementFactory( )
	{
		// Builds a new factory on each call, bound to this handle's module, so the elements it
		// creates get handles in the same module.
		return new ScreenElementFactory( module );
	}
}
