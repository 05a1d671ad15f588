/*
 * Adds position, size, CSS class, theme and data view name to layout content. Each value is kept
 * in the property map under its PROP_ key and returned with a cast, or null when never set.
 */
package com.obvivio.infoapp.model.elements;

import org.eclipse.birt.report.model.api.metadata.DimensionValue;

public abstract class ScreenItem extends ScreenContent
{
	public static final String PROP_DATA_VIEW = "dataView";
	public static final String PROP_X = "x";
	public static final String PROP_Y = "y";
	public static final String PROP_WIDTH = "width";
	public static final String PROP_HEIGHT = "height";
	public static final String PROP_CSS_CLASS = "cssClass";
	/**
	 * Same "theme" key as Screen.PROP_THEME.
	 */
	public static final String PROP_THEME = "theme";
	
	protected DimensionValue x;
	protected DimensionValue y;
	protected DimensionValue width;
	protected DimensionValue height;
	
	protected String cssClass;
	protected String dataObject;

	/**
	 * Reads the "dataView" key, so the data object and PROP_DATA_VIEW are one value.
	 */
	public String getDataObject( )
	{
		return (String) propValues.get( PROP_DATA_VIEW );
	}

	public void setDataObject( String value )
	{
		propValues.put( PROP_DATA_VIEW, value );
	}

	/**
	 * Each geometry getter casts to DimensionValue, so any other type stored under the key fails
	 * with ClassCastException.
	 */
	public DimensionValue getX( )
	{
		return (DimensionValue) propValues.get( PROP_X );
	}
	
	public void setX( DimensionValue value )
	{
		propValues.put( PROP_X, value );
	}
	
	public DimensionValue getY( )
	{
		return (DimensionValue) propValues.get( PROP_Y );
	}
	
	public void setY( DimensionValue value )
	{
		propValues.put( PROP_Y, value );
	}
	
	public DimensionValue getWidth( )
	{
		return (DimensionValue) propValues.get( PROP_WIDTH );
	}
	
	public void setWidth( DimensionValue value )
	{
		propValues.put( PROP_WIDTH, value );
	}
	
	public DimensionValue getHeight( )
	{
		return (DimensionValue) propValues.get( PROP_HEIGHT );
	}
	
	public void setHeight( DimensionValue value )
	{
		propValues.put( PROP_HEIGHT, value );
	}
	
	public String getCssClass( )
	{
		return (String) propValues.get( PROP_CSS_CLASS );
	}
	
	public void setCssClass( String value )
	{
		propValues.put( PROP_CSS_CLASS, value );
	}
	
	public String getTheme( )
	{
		return (String) propValues.get( PROP_THEME );
	}
	
}
