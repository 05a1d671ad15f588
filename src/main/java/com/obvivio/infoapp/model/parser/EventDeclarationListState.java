/*
 * Parse state for a list of event declarations. Each "event" child tag starts an
 * EventDeclarationState that adds to the same owning element and property as this list, and other
 * tags go to the general handling of ScreenElementListState.
 */
package com.obvivio.infoapp.model.parser;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;

public class EventDeclarationListState extends ScreenElementListState
        implements
        ParserConstants
{

    public EventDeclarationListState( ModuleParserHandler handler,
            DesignElement obj, String propName )
    {
        super( handler, obj, propName );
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
        if ( "event".equals( tagName ) ) //$NON-NLS-1$
            return new EventDeclarationState( handler, this.container, this.propName );
        return super.startElement( tagName );
    }
}
