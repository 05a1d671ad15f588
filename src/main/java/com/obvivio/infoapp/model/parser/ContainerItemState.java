package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.ContainerItem;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;

public abstract class ContainerItemState extends ScreenItemState
{

    public ContainerItemState( ModuleParserHandler handler,
            DesignElement element, String propName )
    {
        super( handler, element, propName );
    }

    @Override
    public AbstractParseState startElement( String tagName )
    {
        // The cast assumes each subclass's createContent returns a ContainerItem, and it runs for
        // every child tag.
        ContainerItem container = (ContainerItem) getElement( );
        if ( "contents".equals( tagName ) ) //$NON-NLS-1$
            return new LayoutContentListState( handler, container,
                    "contents" ); //$NON-NLS-1$

        return super.startElement( tagName );
    }
}
