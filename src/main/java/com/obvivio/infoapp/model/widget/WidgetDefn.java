package com.obvivio.infoapp.model.widget;

import com.obvivio.infoapp.model.api.metadata.IWidgetClassInfo;
import com.obvivio.infoapp.model.api.metadata.IWidgetDefn;

import org.eclipse.birt.report.model.metadata.ElementDefn;

/**
 * Element definition of a widget, holding the name and the resolved type of
 * its widget class.
 */
public class WidgetDefn extends ElementDefn implements IWidgetDefn {

	/**
	 * The class name as read. widgetClassType holds the resolved info, set by
	 * WidgetExtensionBuilder; it stays null when the name is not a known widget class.
	 */
	protected String widgetClass;
	protected IWidgetClassInfo widgetClassType;

	public IWidgetClassInfo getWidgetClassType() {
		return widgetClassType;
	}

	public void setWidgetClassType(IWidgetClassInfo widgetClassType) {
		this.widgetClassType = widgetClassType;
	}

	public void setWidgetClass(String name) {
		widgetClass = name;
	}

	public String getWidgetClass() {
		return widgetClass;
	}
}
