/*
 * Adds the layout attributes common to screen items to the inherited content parsing: an optional
 * CSS class and x, y, width and height dimensions. The inherited attribute handling runs first,
 * then each attribute present is copied onto the item.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.ScreenItem;

import org.eclipse.birt.report.model.api.metadata.DimensionValue;
import org.eclipse.birt.report.model.api.metadata.PropertyValueException;
import org.eclipse.birt.report.model.api.util.StringUtil;
import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.XMLParserException;
import org.xml.sax.Attributes;

public abstract class ScreenItemState extends ScreenContentState
		implements ParserConstants
{
	/**
	 * @param handler
	 * @param container
	 * @param propertyName
	 */
	public ScreenItemState(ModuleParserHandler handler, DesignElement container, String propertyName)
	{
		super(handler, container, propertyName);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.birt.report.model.parser.DesignParseState#parseAttrs(org.xml.sax.Attributes)
	 */
	public void parseAttrs( Attributes attrs ) throws XMLParserException
	{
		super.parseAttrs( attrs );
		
		// The cast requires the element of every concrete subclass to be a ScreenItem.
		ScreenItem item = (ScreenItem) getElement();
		
		String cssClass = attrs.getValue( "cssClass" );
		if ( cssClass != null )
			item.setCssClass( cssClass );
		
		// A dimension that is absent or fails to parse leaves the item's current value unchanged.
		DimensionValue dim;
		
		dim = getDimensionValue( attrs, "x" );
		if ( dim != null )
			item.setX( dim );
		
		dim = getDimensionValue( attrs, "y" );
		if ( dim != null )
			item.setY( dim );

		dim = getDimensionValue( attrs, "width" );
		if ( dim != null )
			item.setWidth( dim );
		
		dim = getDimensionValue( attrs, "height" );
		if ( dim != null )
			item.setHeight( dim );
	}
	
	/**
	 * Gets the dimension value.
	 * 
	 * @param attrs
	 * @param attrName
	 */
	protected DimensionValue getDimensionValue( Attributes attrs, String attrName )
	{
		// Parses text such as "10px" into a number and unit. A malformed value has its exception
		// printed and is treated as absent by returning null, so one bad attribute does not stop
		// the parse.
		String value = attrs.getValue( attrName );
		if ( value != null )
		{
			try
			{
				return StringUtil.parse( value );
			}
			catch (PropertyValueException e)
			{
				e.printStackTrace( );
			}
		}
		
		return null;
	}

}
