/*
 * Parses one screen. It creates a Screen element, reads its ID and common attributes, then sends
 * data views, layout contents, event listeners and resources to list states that attach their
 * items to this screen.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.Screen;
import com.obvivio.infoapp.model.elements.ScreenElement;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;
import org.eclipse.birt.report.model.util.XMLParserException;
import org.xml.sax.Attributes;

public class ScreenState extends ScreenElementState
		implements ParserConstants
{
	public ScreenState(ModuleParserHandler handler, DesignElement container, String propName)
	{
		super( handler, container, propName );
	}

	protected ScreenElement createElement( )
	{
		return new Screen( );
	}

	public void parseAttrs( Attributes attrs ) throws XMLParserException
	{
		// Process the element ID, then the common properties such as name

		initElementID( attrs, getElement( ) );

		// The ID is read first so the base step queues the screen for a generated ID only when the
		// tag had none.
		super.parseAttrs( attrs );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.birt.report.model.util.AbstractParseState#startElement(java.lang.String)
	 */
	public AbstractParseState startElement( String tagName )
	{
		// getElement also makes sure the element exists; the other branches read the element
		// field, which by then holds this same object.
		Screen screen = (Screen) getElement( );
		
		if ( "dataViews".equals( tagName ) )
			return new DataViewListState( handler, element, "dataViews" );

		if ( "contents".equals( tagName ) )
			return new LayoutContentListState( handler, screen, "contents" );

		if ( "event-listeners".equals( tagName ) )
			return new EventListenerListState( handler, element, "eventListeners" );

		if ( "resources".equals( tagName ) )
			return new ResourceListState( handler, element, "resources" );

		return super.startElement( tagName );
	}
	
}
