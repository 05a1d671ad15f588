/*
 * Parses one event declaration as a value-style element: it creates an EventDeclaration, sets its
 * name from the "name" attribute and reads a nested "properties" tag through
 * PropertyDeclarationListState into the event's "properties" property.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.EventDeclaration;
import com.obvivio.infoapp.model.elements.ScreenElement;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;
import org.eclipse.birt.report.model.util.XMLParserException;
import org.xml.sax.Attributes;

public class EventDeclarationState extends ScreenValueState
        implements
        ParserConstants
{

    EventDeclarationState( ModuleParserHandler handler,
            DesignElement container, String propName )
    {
        super( handler, container, propName );
    }

    @Override
    protected ScreenElement createElement( )
    {
        return new EventDeclaration( );
    }

    @Override
    public void parseAttrs( Attributes attrs ) throws XMLParserException
    {
        super.parseAttrs( attrs );
        EventDeclaration event = (EventDeclaration) this.element;
        String name = attrs.getValue( "name" ); //$NON-NLS-1$
        // The name is set without a null check, so a missing attribute passes null to setName.
        event.setName( name );
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.birt.report.model.util.AbstractParseState#startElement(
     * java.lang.String)
     */

    @Override
    public AbstractParseState startElement( String tagName )
    {
        // The event element itself becomes the container, so the declared properties belong to
        // this event.
        if ( "properties".equals( tagName ) ) //$NON-NLS-1$
        {
            return new PropertyDeclarationListState( handler, element,
                    "properties" ); //$NON-NLS-1$
        }
        return super.startElement( tagName );
    }
}
