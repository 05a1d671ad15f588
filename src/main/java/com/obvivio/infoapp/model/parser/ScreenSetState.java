/*
 * Parses one screen set. It creates a ScreenSet element, reads its ID and then its common
 * attributes, and sends the data view, screen and resource lists to states that attach their items
 * to this set. Screens are read through a nested list state that makes a ScreenState for each
 * "screen" tag.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.ScreenElement;
import com.obvivio.infoapp.model.elements.ScreenSet;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;
import org.eclipse.birt.report.model.util.XMLParserException;
import org.xml.sax.Attributes;

public class ScreenSetState extends ScreenElementState
		implements ParserConstants
{
	public ScreenSetState(ModuleParserHandler handler, DesignElement container, String propName)
	{
		super( handler, container, propName );
	}

	protected ScreenElement createElement( )
	{
		return new ScreenSet( );
	}

	public void parseAttrs( Attributes attrs ) throws XMLParserException
	{
		// Process the element ID, then the common properties such as name

		initElementID( attrs, getElement( ) );

		// initElementID runs before the base parseAttrs, so an ID from the tag is already set when
		// the base checks for NO_ID; only an element with no id attribute is queued there for a
		// later ID.
		super.parseAttrs( attrs );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.birt.report.model.util.AbstractParseState#startElement(java.lang.String)
	 */
	public AbstractParseState startElement( String tagName )
	{
		// Reads the element field directly, relying on parseAttrs having created the element
		// before any child tag is read.
		if ( "dataViews".equals( tagName ) )
			return new DataViewListState( handler, element, "dataViews" );

		if ( "screens".equals( tagName ) )
			return new ScreenListState( handler, element, "screens" );

		if ( "resources".equals( tagName ) )
			return new ResourceListState( handler, element, "resources" );

		return super.startElement( tagName );
	}

	/**
	 * The package-private constructor means only code in this package can build this list state.
	 */
	public static class ScreenListState extends ScreenElementListState
	{
		ScreenListState( ModuleParserHandler handler, DesignElement container, String propName )
		{
			super( handler, container, propName );
		}

		public AbstractParseState startElement( String tagName )
		{
			if ( "screen".equals( tagName ) )
				return new ScreenState( handler, container, propName );

			return super.startElement( tagName );
		}
	}
}
