/*
 * Links an event from a source to a target through an EventHandler, with a filter string. All five
 * values live in the inherited propValues store under the PROP_ keys. The four-argument
 * constructor sets source, event, target and handler in turn but never the filter, so setFilter
 * has to be called separately. Source, event, target and filter are plain strings and are not
 * checked against any declaration here.
 */
package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.EventListenerHandle;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.Module;

public class EventListener extends ScreenElement
{
	public static final String PROP_SOURCE = "source";
	public static final String PROP_EVENT = "event";
	public static final String PROP_TARGET = "target";
	public static final String PROP_FILTER ="filter";
	public static final String PROP_EVENT_HANDLER ="handler";
    
	public EventListener( )
	{
		
	}
	public EventListener( String source, String event, String target, EventHandler eventHandler )
	{
		setSource( source );
		setEvent( event );
		setTarget( target );
		setEventHandler( eventHandler );
	}	
	public String getSource( )
	{
		return (String)propValues.get( PROP_SOURCE );
	}
	public void setSource( String source )
	{
		propValues.put( PROP_SOURCE, source );
	}	
	
	public String getTarget( )
	{
		return (String)propValues.get( PROP_TARGET );
	}
	public void setTarget( String target )
	{
		propValues.put( PROP_TARGET, target );
	}
	
	public String getEvent( )
	{
		return (String)propValues.get( PROP_EVENT );
	}
	public void setEvent( String event )
	{
		propValues.put( PROP_EVENT, event );
	}
	/**
	 * Any non-null value under "handler" that is not an EventHandler throws ClassCastException at
	 * this cast.
	 */
	public EventHandler getEventHandler( )
	{
		return (EventHandler) propValues.get( PROP_EVENT_HANDLER );
	}
	public void setEventHandler( EventHandler handler )
	{
		propValues.put( PROP_EVENT_HANDLER, handler );
	}
	public void setFilter( String filter )
	{
		propValues.put( PROP_FILTER, filter );
	}
	public String getFilter( )
	{
		return (String)propValues.get( PROP_FILTER );
	}

	@Override
	protected DesignElementHandle createHandle( Module module )
	{
		return new EventListenerHandle( module, this );
	}
	
	@Override
	public String getElementName( )
	{
		return "screen.EventListener";
	}

}
