package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.ScreenContent;
import com.obvivio.infoapp.model.elements.ScreenElement;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.XMLParserException;
import org.xml.sax.Attributes;

/**
 * Base state for screen content elements; subclasses provide the concrete content through
 * createContent.
 */
public abstract class ScreenContentState extends ScreenElementState implements
		ParserConstants
{
	/**
	 * Constructor.
	 * 
	 * @param theHandler
	 *            the parser handler
	 * @param theContainer
	 *            the container element
	 * @param propName
	 *            the name of the property
	 */

	public ScreenContentState( ModuleParserHandler theHandler,
			DesignElement theContainer, String propName )
	{
		super( theHandler, theContainer, propName );
	}

	@Override
	public ScreenElement createElement( )
	{
		return createContent( );
	}

	/**
	 * Creates the content element to hold the parse results.
	 * 
	 * @return the newly created content element
	 */

	protected abstract ScreenContent createContent( );

	/**
	 * Returns the content element.
	 * 
	 * @return the content element.
	 */

	public ScreenContent getContent( )
	{
		return (ScreenContent) getElement( );
	}

	/**
	 * Parses the attributes for this content element.
	 * 
	 * @param attrs
	 *            XML attribute list
	 */
	@Override
	public void parseAttrs( Attributes attrs ) throws XMLParserException
	{
		// The element ID is read from the attributes before the parent parses the rest of them.
		initElementID( attrs, getContent( ) );
		super.parseAttrs( attrs );
	}
}
