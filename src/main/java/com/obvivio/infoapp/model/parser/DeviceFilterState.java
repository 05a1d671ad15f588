/*
 * Parses one device filter whose text content is its value. The optional "name" attribute names
 * the filter. When the element closes, the collected text, or null for an element marked nil,
 * becomes the filter's value.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.DeviceFilter;
import com.obvivio.infoapp.model.elements.ScreenElement;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.XMLParserException;
import org.xml.sax.Attributes;

public class DeviceFilterState extends ScreenValueState
        implements
        ParserConstants
{

    public DeviceFilterState( ModuleParserHandler handler,
            DesignElement container, String propName )
    {
        super( handler, container, propName );
    }

    @Override
    protected ScreenElement createElement( )
    {
        return new DeviceFilter( );
    }

    @Override
    public void parseAttrs( Attributes attrs ) throws XMLParserException
    {
        super.parseAttrs( attrs );
        DeviceFilter filter = (DeviceFilter) element;
        String name = attrs.getValue( "name" ); //$NON-NLS-1$
        if ( name != null )
        {
            filter.setName( name );
        }
    }

    /**
     * Uses the isNil flag and the text buffer inherited from the parse-state superclasses. Only a
     * nil element stores null; otherwise whatever text was collected is stored as is.
     */
    public void end( ) throws XMLParserException
    {
        DeviceFilter filter = (DeviceFilter) element;
        if ( isNil )
            filter.setValue( null );
        else
            filter.setValue( this.text.toString( ) );
    }

}
