/*
 * Base for screen elements. Both constructors set up slots, and getSlot returns null rather than
 * failing when slots are absent or the index is past the end. getHandle builds the subclass's
 * handle through createHandle once and caches it.
 */
package com.obvivio.infoapp.model.elements;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.api.metadata.IElementDefn;
import org.eclipse.birt.report.model.core.ContainerSlot;
import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.core.Module;
import org.eclipse.birt.report.model.elements.ElementVisitor;

public abstract class ScreenElement extends DesignElement
{
	public ScreenElement( )
	{
		initSlots( );
	}

	public ScreenElement( IElementDefn defn )
	{
		super( defn );
		initSlots( );
	}
	
	public ContainerSlot getSlot( int slot )
	{
		// Only the upper bound is checked, so slot must be non-negative.
		if ( slots == null || slot >= slots.length )
			return null;
		return slots[slot];
	}
	
	public void apply( ElementVisitor visitor )
	{
		visitor.visitDesignElement( this );
	}
	
	/**
	 * The cached handle keeps the module given on the first call; arguments on later calls are
	 * ignored.
	 */
	public DesignElementHandle getHandle( Module module )
	{
		if ( handle == null )
			handle = createHandle( module );
		return handle;
	}
	
	protected abstract DesignElementHandle createHandle( Module module );
}
