/*
 * Models the widget-specific part of a widget and, through the nested Element class, its
 * sub-elements. Both are built from a metadata definition and report that definition's name as
 * their element name, so one class serves every widget kind the metadata describes.
 */
package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.WidgetExtensionHandle;
import com.obvivio.infoapp.model.api.metadata.IWidgetDefn;
import com.obvivio.infoapp.model.api.metadata.IWidgetElementDefn;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.Module;

public class WidgetExtension extends ScreenElement
{

    /**
     * A sub-element of an extension, described by an IWidgetElementDefn instead of an IWidgetDefn,
     * with its own handle class nested in WidgetExtensionHandle.
     */
    public static class Element extends ScreenElement
    {
        public Element(IWidgetElementDefn elementDefn)
        {
            super(elementDefn);
        }

        @Override
        protected DesignElementHandle createHandle( Module module )
        {
            return new WidgetExtensionHandle.ElementHandle( module, this );
        }

        @Override
        public String getElementName( )
        {
            return cachedDefn.getName( );
        }

    }
    public WidgetExtension(IWidgetDefn widgetDefn) {
        super(widgetDefn);
    }
    
    @Override
    protected DesignElementHandle createHandle( Module module )
    {
        return new WidgetExtensionHandle( module, this );
    }

    @Override
    public String getElementName( )
    {
        return cachedDefn.getName( );
    }

}
