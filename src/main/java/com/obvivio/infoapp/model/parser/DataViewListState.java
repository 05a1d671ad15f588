/*
 * Parse state for a list of data views. Each "dataView" child tag starts a DataViewState that adds
 * to the same owning element and property as this list, and other tags go to the general handling
 * of ScreenElementListState.
 */
package com.obvivio.infoapp.model.parser;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;

public class DataViewListState extends ScreenElementListState
        implements
        ParserConstants
{

    public DataViewListState( ModuleParserHandler handler, DesignElement obj,
            String propName )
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
        if ( "dataView".equals( tagName ) ) //$NON-NLS-1$
            return new DataViewState( handler, this.container, this.propName );
        return super.startElement( tagName );
    }
}
