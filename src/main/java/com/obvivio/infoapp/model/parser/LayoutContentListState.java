/*
 * Dispatches the child tags of a layout contents list to matching states. Components, widgets, and
 * stack, deck and box containers each get their own state with the list's container and property
 * name. Data views are accepted only when the container is a Screen, and unrecognised tags fall to
 * the superclass.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.Screen;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;

public class LayoutContentListState extends ScreenElementListState implements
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
	 *            the name of the contents list property
	 */

	public LayoutContentListState( ModuleParserHandler theHandler,
			DesignElement theContainer, String propName )
	{
		super( theHandler, theContainer, propName );
	}

	@Override
	public AbstractParseState startElement( String tagName )
	{
		if ( TAG_COMPONENT.equals( tagName ) )
			return new ComponentState( handler, container, propName );

		if ( TAG_WIDGET.equals( tagName ) )
			return new WidgetState( handler, container, propName );

		// Data views are stored under the dataViews property rather than propName, apart from the
		// other contents; under any non-Screen container the tag falls to the superclass.
		if ( TAG_DATA_VIEW.equals( tagName )
				&& container instanceof Screen )
			return new DataViewState( handler, container, TAG_DATA_VIEWS );

		if ( TAG_STACK.equals( tagName ) )
			return new StackContainerState( handler, container, propName );

		if ( TAG_DECK.equals( tagName ) )
			return new DeckContainerState( handler, container, propName );

		if ( TAG_BOX.equals( tagName ) )
			return new BoxContainerState( handler, container, propName );

		return super.startElement( tagName );
	}

}
