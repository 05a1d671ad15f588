/*
 * Parse state for a list of action declarations. Each "action" child tag starts an
 * ActionDeclarationState that adds to the same owning element and property as this list, and any
 * other tag goes to the general list handling of ScreenElementListState.
 */
package com.obvivio.infoapp.model.parser;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;

public class ActionDeclarationListState extends ScreenElementListState
        implements
        ParserConstants
{

    public ActionDeclarationListState( ModuleParserHandler handler,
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
        if ( "action".equals( tagName ) ) //$NON-NLS-1$
            return new ActionDeclarationState( handler, this.container,
                    this.propName );
        return super.startElement( tagName );
    }
}
