/*
 * Parses a data view into a DataView element. A nested "group" tag is read by DataViewGroupState
 * with the new data view as its container, under the "group" property, and any other tag falls
 * back to ScreenElementState.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.DataView;
import com.obvivio.infoapp.model.elements.ScreenElement;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;

public class DataViewState extends ScreenElementState
{

    public DataViewState( ModuleParserHandler handler,
            DesignElement container, String propName )
    {
        super( handler, container, propName );
    }

    @Override
    public ScreenElement createElement( )
    {
        return new DataView( );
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
        // The child tag and the target property share the name "group".
        if ( "group".equals( tagName ) ) //$NON-NLS-1$
            return new DataViewGroupState( handler, element,
                    "group" ); //$NON-NLS-1$
        return super.startElement( tagName );
    }

}
