/*
 * Parses a box container: ContainerItemState handles its "contents" list and ScreenItemState
 * handles the rest, while this class only supplies the BoxContainer instance to fill.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.BoxContainer;
import com.obvivio.infoapp.model.elements.ScreenContent;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;

public class BoxContainerState extends ContainerItemState
{

    public BoxContainerState( ModuleParserHandler handler,
            DesignElement container, String propName )
    {
        super( handler, container, propName );
    }

    @Override
    public ScreenContent createContent( )
    {
        return new BoxContainer( );
    }

}
