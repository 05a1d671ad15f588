/*
 * Element definition that names its widget class and that class's type info.
 */
package com.obvivio.infoapp.model.api.metadata;

import org.eclipse.birt.report.model.api.metadata.IElementDefn;

public interface IWidgetDefn extends IElementDefn {

	public String getWidgetClass();

	public IWidgetClassInfo getWidgetClassType();
}
