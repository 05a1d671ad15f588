/*
 * Parses one action declaration: it creates an ActionDeclaration, names it from the optional
 * "name" attribute and hands a nested "parameters" tag to a ParameterDeclarationListState. That
 * list state puts its entries into the new action's "parameters" property. Other tags fall back to
 * ScreenElementState.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.ActionDeclaration;
import com.obvivio.infoapp.model.elements.ScreenElement;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;
import org.eclipse.birt.report.model.util.XMLParserException;
import org.xml.sax.Attributes;

public class ActionDeclarationState extends ScreenElementState
        implements
        ParserConstants
{

    /**
     * The constructor is package-private, so only parse states in this package, such as
     * ActionDeclarationListState, can create this state.
     */
    ActionDeclarationState( ModuleParserHandler handler,
            DesignElement container, String propName )
    {
        super( handler, container, propName );
    }

    @Override
    protected ScreenElement createElement( )
    {
        return new ActionDeclaration( );
    }
    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.birt.report.model.util.AbstractParseState#parseAttrs(org.xml.sax.Attributes
     * )
     */
    @Override
    public void parseAttrs( Attributes attrs ) throws XMLParserException
    {
        // The superclass handles the shared attributes first. The name is applied only when the
        // attribute is present, so a missing attribute leaves the element's name as it was.
        super.parseAttrs( attrs );
        String name = attrs.getValue( "name" ); //$NON-NLS-1$
        if ( name != null )
        {
            this.element.setName( name );
        }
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
            return new ParameterDeclarationListState( handler, element,
                    "parameters" ); //$NON-NLS-1$
        }
        return super.startElement( tagName );
    }
}
