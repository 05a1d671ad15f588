package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.Component;
import com.obvivio.infoapp.model.elements.ScreenContent;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;

/**
 * Parses a component as a plain screen item, with no contents handling of its own here.
 */
public class ComponentState extends ScreenItemState
{

    public ComponentState( ModuleParserHandler handler,
            DesignElement element, String propName )
    {
        super( handler, element, propName );
    }

    @Override
    public ScreenContent createContent( )
    {
        return new Component( );
    }

}
