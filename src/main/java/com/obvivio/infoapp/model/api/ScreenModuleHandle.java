/*
 * Wraps a ScreenModule in a BIRT ModuleHandle. It holds a single screen as a property, plus lists
 * of component declarations, resources and import screens. The list methods fetch a PropertyHandle
 * by name on each call and delegate to it, as ScreenDesignHandle does. Data sets and data sources
 * come from the module's slots, and no cube slot is offered.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.ScreenModule;

import java.util.List;

import org.eclipse.birt.report.model.api.ElementFactory;
import org.eclipse.birt.report.model.api.ModuleHandle;
import org.eclipse.birt.report.model.api.PropertyHandle;
import org.eclipse.birt.report.model.api.SlotHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.api.metadata.PropertyValueException;

public class ScreenModuleHandle extends ModuleHandle
{

	public ScreenModuleHandle(ScreenModule module )
	{
		super( module );
	}

	/**
	 * Uses the same slot IDs as ScreenDesignHandle, so both module definitions must give their data
	 * set and data source slots these ids.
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
	 * Returns null in place of a slot handle, so callers must handle null.
	 */
	public SlotHandle getCubes( )
	{
		// no cube slot
		return null;
	}
	
	public void setScreen( ScreenHandle screen ) throws SemanticException
	{
		// Passes the handle itself as the value. getScreen casts whatever getProperty returns to
		// ScreenHandle, so a non-null value of any other type makes that call throw
		// ClassCastException.
		setProperty( "screen", screen );
	}

	public ScreenHandle getScreen( )
	{
		return (ScreenHandle) getProperty( "screen" );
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
		// removeItem works on the underlying element rather than the handle, and reports failure
		// as PropertyValueException.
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
		// Clears the whole resources list in one step.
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

	public ElementFactory getElementFactory( )
	{
		// Builds a new factory on each call, bound to this handle's module.
		return new ScreenElementFactory(module);
	}

	
}
