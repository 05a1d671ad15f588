/*
 * Parses one component declaration: it creates a ComponentDeclaration and routes each of four
 * nested list tags to its own list state. Each list is stored on the new declaration under a
 * property named like its tag: actions, properties, events and contents. Unmatched tags go to
 * ScreenElementState.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.ComponentDeclaration;
import com.obvivio.infoapp.model.elements.ScreenElement;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;

public class ComponentDeclarationState extends ScreenElementState
        implements
        ParserConstants
{

    public ComponentDeclarationState( ModuleParserHandler handler,
            DesignElement container, String propName )
    {
        super( handler, container, propName );
    }

    @Override
    protected ScreenElement createElement( )
    {
        return new ComponentDeclaration( );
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
        // The new element, not this state's container, is passed on, so the nested entries belong
        // to the declaration being parsed.
        if ( "actions".equals( tagName ) ) //$NON-NLS-1$
        {
            return new ActionDeclarationListState( handler, element,
                    "actions" ); //$NON-NLS-1$
        }
        if ( "properties".equals( tagName ) ) //$NON-NLS-1$
        {
            return new PropertyDeclarationListState( handler, element,
                    "properties" ); //$NON-NLS-1$
        }
        if ( "events".equals( tagName ) ) //$NON-NLS-1$
        {
            return new EventDeclarationListState( handler, element,
                    "events" ); //$NON-NLS-1$
        }
        if ( "contents".equals( tagName ) ) //$NON-NLS-1$
        {
            // Contents use LayoutContentListState, the same list state that container items use
            // for their layout children.
            return new LayoutContentListState( handler, element,
                    "contents" ); //$NON-NLS-1$
        }
        return super.startElement( tagName );
    }
}
