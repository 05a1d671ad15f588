/*
 * Metadata for a widget event, giving its data type and class type.
 */
package com.obvivio.infoapp.model.api.metadata;

import org.eclipse.birt.report.model.api.metadata.IClassInfo;
import org.eclipse.birt.report.model.api.metadata.ILocalizableInfo;

public interface IEventInfo extends ILocalizableInfo {

	public String getDataType();

	public IClassInfo getClassType();
}
