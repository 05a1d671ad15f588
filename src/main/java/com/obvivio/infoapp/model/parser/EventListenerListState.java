package com.obvivio.infoapp.model.parser;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;

/**
 * Parses a list of event listeners; each listener tag becomes an EventListenerState added under
 * the same list property.
 */
public class EventListenerListState extends ScreenElementListState implements
		ParserConstants
{

	/**
	 * Constructor.
	 * 
	 * @param theHandler
	 *            the document parser handler
	 * @param theContainer
	 *            the container element
	 * @param propName
	 *            the name of the list property in the container.
	 */

	public EventListenerListState( ModuleParserHandler theHandler,
			DesignElement theContainer, String propName )
	{
		super( theHandler, theContainer, propName );
	}

	@Override
	public AbstractParseState startElement( String tagName )
	{
		// Tags other than listener fall through to the parent list state.
		if ( TAG_LISTENER.equals( tagName ) )
			return new EventListenerState( handler, container, propName );
		return super.startElement( tagName );
	}
	

}
