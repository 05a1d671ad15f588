/*
 * Defines a screen item that owns one widget extension, kept in the inherited property map under
 * PROP_WIDGET_EXTENSION. The widget's type is not stored here; it is derived from the extension's
 * element name each time it is asked for.
 */
package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.WidgetHandle;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.Module;

public class Widget extends ScreenItem
{

    public static final String PROP_WIDGET_EXTENSION = "widgetExtension"; //$NON-NLS-1$
    
    protected String widgetType;
    protected WidgetExtension widgetExtension;
    
    @Override
    protected DesignElementHandle createHandle( Module module )
    {
        return new WidgetHandle( module, this );
    }

    @Override
    public String getElementName( )
    {
        return "screen.Widget"; //$NON-NLS-1$
    }
    
    /**
     * Returns null while no extension is attached; otherwise returns the extension's element name,
     * which WidgetExtension takes from its definition.
     */
    public String getWidgetType( )
    {
        WidgetExtension content = getWidgetExtension( );
        if ( content != null )
        {
            return content.getElementName( );
        }
        return null;
    }
    
    public WidgetExtension getWidgetExtension( )
    {
        return (WidgetExtension) this.propValues.get(PROP_WIDGET_EXTENSION);
    }
    
    public void setWidgetExtension( WidgetExtension widgetExtension )
    {
        propValues.put(PROP_WIDGET_EXTENSION,widgetExtension);
        // After the map entry is made, the extension is linked back to this widget and to the
        // property it sits under.
        widgetExtension.setContainer( this, PROP_WIDGET_EXTENSION );
    }


}
