/*
 * Handle for screen items placed in a layout. It adds a CSS class, a data view binding, position
 * and size, and a theme, each stored as a named property on the element. Position and size setters
 * come in two forms: one hands a string to setProperty, the other hands a double to
 * setFloatProperty, and both write the same property that the matching getter reads as a
 * DimensionHandle.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.ScreenItem;

import org.eclipse.birt.report.model.api.DimensionHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.core.Module;

public class ScreenItemHandle extends ScreenContentHandle
{

	public ScreenItemHandle( Module module, ScreenItem item )
	{
		super( module, item );

	}

	public ScreenItem getScreenItem( )
	{
		// The cast holds as long as the element is the ScreenItem given to the constructor.
		return (ScreenItem) getElement( );
	}

	//-------------------------------------------------------------------------
	// CSS Class

	public void setCssClass( String style ) throws SemanticException
	{
		setProperty( "cssClass", style );
	}

	public String getCssClass( )
	{
		return getStringProperty( "cssClass" );
	}

	//-----------------------------------------------------------------------
	// Binding

	public String getDataObject( )
	{
		// The binding is stored under the property named dataView, so getDataObject and
		// setDataObject read and write that single value.
		return getStringProperty( "dataView" );
	}

	public void setDataObject( String dataObject ) throws SemanticException
	{
		setProperty( "dataView", dataObject );
	}

	//-------------------------------------------------------------------------
	// Coordinates and dimension

	public DimensionHandle getX( )
	{
		return getDimensionProperty( "x" );
	}

	public DimensionHandle getY( )
	{
		return getDimensionProperty( "y" );
	}

	public void setX( String dimension ) throws SemanticException
	{
		setProperty( "x", dimension );
	}

	public void setX( double dimension ) throws SemanticException
	{
		// Stores a plain number under x; getX then reads the same property back as a
		// DimensionHandle.
		setFloatProperty( "x", dimension );
	}

	public void setY( String dimension ) throws SemanticException
	{
		setProperty( "y", dimension );
	}

	public void setY( double dimension ) throws SemanticException
	{
		setFloatProperty( "y", dimension );
	}

	public void setHeight( String dimension ) throws SemanticException
	{
		setProperty( "height", dimension );
	}

	public void setHeight( double dimension ) throws SemanticException
	{
		setFloatProperty( "height", dimension );
	}

	public void setWidth( String dimension ) throws SemanticException
	{
		setProperty( "width", dimension );
	}

	public void setWidth( double dimension ) throws SemanticException
	{
		setFloatProperty( "width", dimension );
	}

	public DimensionHandle getWidth( )
	{
		return super.getDimensionProperty( "width" );
	}

	public DimensionHandle getHeight( )
	{
		return super.getDimensionProperty( "height" );
	}
	
	public void setTheme( String theme ) throws SemanticException
	{
		setStringProperty( "theme", theme );
	}

	public String getTheme( )
	{
		return getStringProperty( "theme" );
	}
	
}
