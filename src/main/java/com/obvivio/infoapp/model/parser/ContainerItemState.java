/*
 * Base parse state for container items. It adds handling of a "contents" child, which
 * LayoutContentListState reads into the item's "contents" property, and leaves the choice of
 * content type to each subclass's createContent.
 */
package com.obvivio.infoapp.model.parser;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;

public abstract class ContainerItemState extends ScreenItemState
{

    public ContainerItemState( ModuleParserHandler handler,
            DesignElement container, String propName )
    {
        super( handler, container, propName );
    }

    @Override
    public AbstractParseState startElement( String tagName )
    {
        if ( "contents".equals( tagName ) ) //$NON-NLS-1$
            return new LayoutContentListState( handler, getElement( ),
                    "contents" ); //$NON-NLS-1$

        return super.startElement( tagName );
    }
}
