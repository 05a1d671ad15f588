/*
 * Parses a data view group into a DataViewGroup element. It defines no child tags of its own, so
 * its startElement forwards every tag to ScreenElementState and only createElement differs from
 * the base state.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.DataViewGroup;
import com.obvivio.infoapp.model.elements.ScreenElement;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;

public class DataViewGroupState extends ScreenElementState implements
        ParserConstants
{

    public DataViewGroupState( ModuleParserHandler handler,
            DesignElement container, String propName )
    {
        super( handler, container, propName );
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
        return super.startElement( tagName );
    }

    @Override
    protected ScreenElement createElement( )
    {
        return new DataViewGroup( );
    }

}
