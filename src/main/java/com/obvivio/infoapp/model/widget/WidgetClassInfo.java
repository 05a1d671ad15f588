/*
 * ClassInfo extended with named events. The events are kept in a LinkedHashMap that is created on
 * the first addEvent and keeps insertion order. getEvents returns a new list, so callers can
 * change it without touching the map.
 */
package com.obvivio.infoapp.model.widget;

import com.obvivio.infoapp.model.api.metadata.IEventInfo;
import com.obvivio.infoapp.model.api.metadata.IWidgetClassInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.birt.report.model.api.util.StringUtil;
import org.eclipse.birt.report.model.metadata.ClassInfo;
import org.eclipse.birt.report.model.metadata.MetaDataException;

/**
 * Extended ClassInfo for widgets. Added support for Event.
 * 
 */
public class WidgetClassInfo extends ClassInfo implements IWidgetClassInfo {

	protected Map<String, IEventInfo> events;
	
	@Override
	public List<IEventInfo> getEvents() {
		if (events != null)
			return new ArrayList<IEventInfo>( events.values( ) );
		// A class with no events gets an immutable empty list, not null.
		return Collections.emptyList( );
	}


	@Override
	public IEventInfo getEvent( String name )
	{
		if (events == null)
			return null;
		return events.get(name);
	}

	
	public void addEvent(IEventInfo event) throws MetaDataException {
		if ( events == null ) {
			events = new LinkedHashMap<String, IEventInfo>();
		}
		// The map is created before these checks, so a rejected event can leave an empty map
		// behind.
		if (StringUtil.isBlank(event.getName())) {
			throw new MetaDataException(new String[] { event.getName( ) },
					"MISSING_MEMBER_NAME");
		}
		// The duplicate error carries the event name and the inherited name field of this class
		// info.
		if (getEvent(event.getName()) != null) {
			throw new MetaDataException(new String[] { event.getName(), name },
					"DUPLICATE_MEMBER_NAME");
		}

		events.put(event.getName() , event);

	}

}
