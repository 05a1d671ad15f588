/*
 * Supplies name handling for a screen element. It builds one name context per namespace, all
 * sharing the same element, and proposes default names made of "New" plus the element's type. For
 * a widget with an attached extension, the type comes from the extension definition's display
 * name.
 */
package com.obvivio.infoapp.model.elements.namespace;

import com.obvivio.infoapp.model.elements.ScreenElement;
import com.obvivio.infoapp.model.elements.Widget;
import com.obvivio.infoapp.model.elements.WidgetExtension;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.core.namespace.AbstractNameHelper;
import org.eclipse.birt.report.model.core.namespace.INameContext;

public class ScreenElementNameHelper extends AbstractNameHelper
{

    public ScreenElementNameHelper( ScreenElement element, int namespaceCount )
    {
        this.element = element;
        this.namespaceCount = namespaceCount;
        // Called last because initialize reads namespaceCount through getNameSpaceCount.
        initialize( );
    }

    protected ScreenElement element;
    protected int namespaceCount;

    protected int getNameSpaceCount( )
    {
        return namespaceCount;
    }

    protected void initialize( )
    {
        int count = getNameSpaceCount( );
        nameContexts = new INameContext[count];
        for ( int i = 0; i < count; i++ )
        {
            nameContexts[i] = new ScreenElementNameContext( element, i );
        }

        // Called only once every slot from 0 to count-1 holds a context, so the superclass set-up
        // works on a filled array.
        super.initCachedNameSpaces( );
    }

    public void addContentName( int namespaceID, String name )
    {
    }

    public DesignElement getElement( )
    {
        return element;
    }

    protected String getDefaultName( DesignElement element )
    {
        String typeName = getElementType( element );

        String defaultName = "New" + typeName; //$NON-NLS-1$
        return ScreenNameUtil.toJavaName( defaultName );
    }

    private String getElementType( DesignElement element )
    {
        String typeName = element.getDefn( ).getName( );
        if ( element instanceof Widget )
        {
            WidgetExtension ext = ( (Widget) element ).getWidgetExtension( );
            if ( ext != null )
            {
                typeName = ext.getDefn( ).getDisplayName( );
            }
        }
        // Example: the type name "screen.Label" becomes "Label", so getDefaultName starts from
        // "NewLabel"; names without the prefix pass through unchanged.
        if ( typeName.startsWith( "screen." ) ) //$NON-NLS-1$
        {
            typeName = typeName
                    .substring( "screen." //$NON-NLS-1$
                            .length( ) );
        }
        return typeName;
    }

}
