/*
 * Base handle for screen model elements. It keeps the wrapped ScreenElement in its own field
 * instead of passing it to the BIRT base class, and offers a by-name lookup over a list property's
 * contents.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.ScreenElement;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.api.PropertyHandle;
import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.core.Module;

public abstract class ScreenElementHandle extends DesignElementHandle
{

	protected ScreenElement element = null;

	public ScreenElementHandle(Module module, ScreenElement screenElement )
	{
		super( module );
		// Assigned before the two setup calls so that getElement already returns this element
		// while they run; the base constructor receives only the module.
		this.element = screenElement;

		initializeSlotHandles( );
		cachePropertyHandles( );
	}

	public DesignElement getElement( )
	{
		return element;
	}
	
	/**
	 * Returns the first content of propName whose name equals name. Returns null when the property
	 * is missing or nothing matches. name must be non-null if the property has contents.
	 */
	protected DesignElementHandle findContent( String propName, String name )
	{
		PropertyHandle propHandle = getPropertyHandle( propName );
		if ( propHandle != null )
		{
			int size = propHandle.getContentCount( );
			for ( int i = 0; i < size; i++ )
			{
				DesignElementHandle content = propHandle.getContent( i );
				if ( content != null && name.equals( content.getName( ) ) )
					return content;
			}
		}
		return null;
	}

}
