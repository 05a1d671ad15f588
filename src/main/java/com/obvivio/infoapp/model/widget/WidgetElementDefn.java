package com.obvivio.infoapp.model.widget;

import com.obvivio.infoapp.model.api.metadata.IWidgetElementDefn;

import org.eclipse.birt.report.model.metadata.ElementDefn;

/**
 * Element definition different from regular model only to have
 * WidgetExtensionBuilder interface (cast)
 */
public class WidgetElementDefn extends ElementDefn implements IWidgetElementDefn {

}
