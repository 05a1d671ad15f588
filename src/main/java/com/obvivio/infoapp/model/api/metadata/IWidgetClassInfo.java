/*
 * Class metadata that adds a list of events and lookup of one event by name.
 */
package com.obvivio.infoapp.model.api.metadata;

import java.util.List;

import org.eclipse.birt.report.model.api.metadata.IClassInfo;

public interface IWidgetClassInfo extends IClassInfo {

	public List<IEventInfo> getEvents();

	public IEventInfo getEvent(String name);
}
