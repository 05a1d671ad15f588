/*
 * Parses an action event handler: it creates an ActionEventHandler, copies its "name" and "action"
 * attributes onto it, and reads a nested "parameters" tag through a ParameterListState. That list
 * fills the handler's "parameters" property with parameter values, not the parameter declarations
 * that an action declaration holds.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.ActionEventHandler;
import com.obvivio.infoapp.model.elements.ScreenElement;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;
import org.eclipse.birt.report.model.util.XMLParserException;
import org.xml.sax.Attributes;

public class ActionEventHandlerState extends EventHandlerState
        implements
        ParserConstants
{

    public ActionEventHandlerState( ModuleParserHandler handler,
            DesignElement container, String propName )
    {
        super( handler, container, propName );
    }

    @Override
    protected ScreenElement createElement( )
    {
        return new ActionEventHandler( );
    }
    
    @Override
    public void parseAttrs( Attributes attrs ) throws XMLParserException
    {
        super.parseAttrs( attrs );
        ActionEventHandler eventHandler = (ActionEventHandler) this.element;

        // The "name" attribute is stored as the handler's object name, not as the element's own
        // name.
        String name = attrs
                .getValue( "name" ); //$NON-NLS-1$
        String action = attrs
                .getValue( "action" ); //$NON-NLS-1$

        // Neither attribute is checked, so an absent one reaches its setter as null.
        eventHandler.setActionName( action );
        eventHandler.setObjectName( name );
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
        if ( "parameters".equals( tagName ) ) //$NON-NLS-1$
        {
            return new ParameterListState( handler, element,
                    "parameters" ); //$NON-NLS-1$
        }
        return super.startElement( tagName );
    }

}
