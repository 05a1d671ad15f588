/*
 * Creates a Component for each component tag. For its "properties" child it installs an inline
 * list state that turns each "property" entry into a PropertyBindingState storing into
 * Component.PROP_PROPERTIES.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.Component;
import com.obvivio.infoapp.model.elements.ScreenContent;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;

/**
 * Parses a component as a plain screen item, with no contents handling of its own here; its
 * property bindings come in a properties list.
 */
public class ComponentState extends ScreenItemState
{

    public ComponentState( ModuleParserHandler handler,
            DesignElement container, String propName )
    {
        super( handler, container, propName );
    }

    @Override
    public ScreenContent createContent( )
    {
        return new Component( );
    }

    @Override
    public AbstractParseState startElement( String tagName )
    {
        // The inline list state targets the component from getElement(), so the bindings attach to
        // the component being parsed.
        if ( "properties".equals( tagName ) ) //$NON-NLS-1$
            return new ScreenElementListState( handler, getElement( ), Component.PROP_PROPERTIES )
            {
                public AbstractParseState startElement( String tagName )
                {
                    if ( "property".equals( tagName ) ) //$NON-NLS-1$
                        return new PropertyBindingState( handler, container, propName );
                    // Tags other than "property" inside the list get the default list handling.
                    return super.startElement( tagName );
                }
            };
        return super.startElement( tagName );
    }

}
