/*
 * Parses one device declaration: it creates a DeviceDeclaration, copies the optional "name" and
 * "baseDevice" attributes onto it, and reads a nested "filters" tag through DeviceFilterListState
 * into the device's "filters" property. Other tags fall back to ScreenElementState.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.DeviceDeclaration;
import com.obvivio.infoapp.model.elements.ScreenElement;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;
import org.eclipse.birt.report.model.util.XMLParserException;
import org.xml.sax.Attributes;

public class DeviceDeclarationState extends ScreenElementState
        implements
        ParserConstants
{

    public DeviceDeclarationState( ModuleParserHandler handler,
            DesignElement container, String propName )
    {
        super( handler, container, propName );
    }

    @Override
    protected ScreenElement createElement( )
    {
        return new DeviceDeclaration( );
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
        // The superclass attributes are handled first. Each attribute here is applied only when
        // present, so leaving out baseDevice means setBaseDevice is never called for this device.
        super.parseAttrs( attrs );
        DeviceDeclaration device = (DeviceDeclaration) this.element;
        String name = attrs.getValue( "name" ); //$NON-NLS-1$
        if ( name != null )
            device.setName( name );
        String baseDevice = attrs
                .getValue( "baseDevice" ); //$NON-NLS-1$
        if ( baseDevice != null )
            device.setBaseDevice( baseDevice );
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
        // The filters attach to the device being parsed, because element, not this state's
        // container, is handed to the list state.
        if ( "filters".equals( tagName ) ) //$NON-NLS-1$
        {
            return new DeviceFilterListState( handler, element,
                    "filters" ); //$NON-NLS-1$
        }
        return super.startElement( tagName );
    }
}
