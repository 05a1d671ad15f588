/*
 * Binds a screen element to one namespace id, so that a name helper can keep a separate name
 * context for each namespace; both values are set at construction and returned as given.
 */
package com.obvivio.infoapp.model.elements.namespace;

import com.obvivio.infoapp.model.elements.ScreenElement;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.core.namespace.ElementNameContext;

public class ScreenElementNameContext extends ElementNameContext
{

    public ScreenElementNameContext( ScreenElement element, int namespaceID)
    {
        super();
        this.element = element;
        this.namespaceId = namespaceID;
    }
    
    protected ScreenElement element;
    protected int namespaceId;
    
    public DesignElement getElement( )
    {
        return element;
    }

    public int getNameSpaceID( )
    {
        return namespaceId;
    }

}
