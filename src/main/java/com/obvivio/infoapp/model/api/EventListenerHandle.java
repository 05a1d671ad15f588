package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.EventListener;

import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.core.Module;

/**
 * Handle for an event listener. It links a source, event name, optional filter and target to a
 * handler element. All text values are plain string properties.
 */
public class EventListenerHandle extends ScreenElementHandle
{

	/**
	 * Constructor.
	 *
	 * @param module  Module
	 * @param element DesignElement
	 */
	public EventListenerHandle(Module module, EventListener element)
	{
		super(module, element);
	}

    /**
     * Sets the name of event source.
     *
     * @param source the name of event source
     * @throws SemanticException if the property is locked.
     */

    public void setSource( String source ) throws SemanticException
    {
        // Null clears the source.
        setProperty( "source", source );
    }

    /**
     * Returns the name of event source. Null if not set.
     *
     * @return the name of event source
     */

    public String getSource( )
    {
        return getStringProperty( "source" );
    }

    /**
     * Sets the name of event target.
     *
     * @param target event target
     * @throws SemanticException if the property is locked.
     */

    public void setTarget( String target ) throws SemanticException
    {
        // Null clears the target.
        setProperty( "target", target );
    }

    /**
     * Returns the event target. Null if not set.
     *
     * @return event target
     */

    public String getTarget( )
    {
        return getStringProperty( "target" );
    }

    /**
     * Sets the name of event.
     *
     * @param event the name of event
     * @throws SemanticException if the property is locked.
     */

    public void setEvent( String event ) throws SemanticException
    {
        // Null clears the event name.
        setProperty( "event", event );
    }

    /**
     * Returns the name of event. Null if not set.
     *
     * @return the name of event
     */

    public String getEvent( )
    {
        return getStringProperty( "event" );
    }

    /**
     * Sets the event filter.
     *
     * @param filter the event filter
     * @throws SemanticException if the property is locked.
     */

    public void setFilter( String filter ) throws SemanticException
    {
        // Here "filter" is a single string. It is not the filter structure list that data views
        // use.
        setProperty( "filter", filter );
    }

    /**
     * Returns the event filter. Null if not set.
     *
     * @return the event filter
     */

    public String getFilter( )
    {
        return getStringProperty( "filter" );
    }

    /**
     * Sets the event handler.
     *
     * @param handle the event handler
     * @throws SemanticException if the property is locked.
     */

    public void setEventHandler( EventHandlerHandle handle )
            throws SemanticException
    {
        // The underlying element is stored, not the handle. A null handle throws
        // NullPointerException before anything is set.
        setProperty( "handler", handle.getElement( ) );
    }

    public EventHandlerHandle getEventHandler( )
    {
        return (EventHandlerHandle) getProperty( "handler" );
    }
}
