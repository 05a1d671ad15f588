/*
 * Localizable description of a widget event. It holds the event's data type as a class name and
 * the class info resolved from it. The resolved class stays null until
 * WidgetExtensionBuilder.buildEvent finds that name.
 */
package com.obvivio.infoapp.model.widget;

import com.obvivio.infoapp.model.api.metadata.IEventInfo;

import org.eclipse.birt.report.model.api.metadata.IClassInfo;
import org.eclipse.birt.report.model.metadata.LocalizableInfo;

/**
 * Event information.
 * 
 */
public class WidgetEventInfo extends LocalizableInfo implements IEventInfo {

	/** event data type a fully qualified class name */
	private String dataType;

	/**
	 * Stays null when the data type name matches no class.
	 */
	private IClassInfo classType;
	

	/** event data type */

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String type) {
		this.dataType = type;
	}

	public IClassInfo getClassType() {
		return classType;
	}

	public void setClassType(IClassInfo classType) {
		this.classType = classType;
	}
}
