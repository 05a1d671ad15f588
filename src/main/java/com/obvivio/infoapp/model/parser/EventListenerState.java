/*
 * Builds an EventListener element from a listener tag. Its source, event and target attributes are
 * copied onto it, and a nested filter tag's trimmed text becomes its filter. Nested action or
 * script tags go to event handler states that store their result under the listener's "handler"
 * property. The inner filter state reads the outer state's element field, so both work on the same
 * listener.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.EventListener;
import com.obvivio.infoapp.model.elements.ScreenElement;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;
import org.eclipse.birt.report.model.util.XMLParserException;
import org.eclipse.birt.report.model.util.XMLParserHandler;
import org.xml.sax.Attributes;

public class EventListenerState extends ScreenValueState implements
		ParserConstants
{

	public EventListenerState( ModuleParserHandler handler,
			DesignElement container, String propName )
	{
		super( handler, container, propName );
	}

	private class EventFilterState extends AbstractParseState
	{

		@Override
		public void end()
		{
			String value = text.toString( ).trim( );

			// Empty or whitespace-only filter text leaves the listener's filter unchanged rather
			// than setting an empty string.
			if ( !value.isEmpty( ) )
			{
				EventListener listener = (EventListener) element;
				listener.setFilter( value );
			}
		}

		@Override
		public XMLParserHandler getHandler( )
		{
			return handler;
		}
	}

	@Override
	public AbstractParseState startElement( String tagName )
	{
		if ( TAG_FILTER.equals( tagName ) )
		{
			return new EventFilterState( );
		} else if ( TAG_ACTION.equals( tagName ) )
		{
			// Passing element rather than container makes the listener itself the container of the
			// handler, for both action and script handlers.
			return new ActionEventHandlerState( handler, element, "handler" ); //$NON-NLS-1$
		} else if ( TAG_SCRIPT.equals( tagName ) )
		{
			return new ScriptEventHandlerState( handler, element, "handler" ); //$NON-NLS-1$
		}
		return super.startElement( tagName );
	}

	@Override
	protected ScreenElement createElement( )
	{
		return new EventListener( );
	}

	@Override
	public void parseAttrs( Attributes attrs ) throws XMLParserException
	{
		super.parseAttrs( attrs );

		String source = attrs.getValue( ATTR_SOURCE );
		String target = attrs.getValue( ATTR_TARGET );
		String event = attrs.getValue( ATTR_EVENT );

		// Absent attributes come back from getValue as null and are passed to the setters
		// unchanged.
		EventListener listener = (EventListener) element;

		listener.setSource( source );
		listener.setEvent( event );
		listener.setTarget( target );

	}

}
