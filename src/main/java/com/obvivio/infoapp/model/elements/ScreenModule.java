/*
 * Module holding a single Screen together with the resources and component declarations it uses,
 * all as property-map entries. It is built the same way as ScreenDesign: slots, creation hooks,
 * then its own name helper, here reporting SCREEN_NAMESPACE_COUNT namespaces. The handle is a
 * lazily created, cached ScreenModuleHandle, and output goes through ScreenDesignWriter.
 * ScreenDesignVisitor has no branch for "screen.ScreenModule", so visits go to the base
 * ElementVisitor.
 */
package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.ScreenModuleHandle;
import com.obvivio.infoapp.model.writer.ScreenDesignWriter;

import java.util.Iterator;
import java.util.List;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.api.metadata.ISlotDefn;
import org.eclipse.birt.report.model.core.DesignSessionImpl;
import org.eclipse.birt.report.model.core.Module;
import org.eclipse.birt.report.model.core.namespace.ModuleNameHelper;
import org.eclipse.birt.report.model.elements.ElementVisitor;
import org.eclipse.birt.report.model.metadata.ElementDefn;
import org.eclipse.birt.report.model.writer.ModuleWriter;

public class ScreenModule extends Module
{
	/**
	 * Namespace
	 */
	public static final int NAMESPACE_COMPONENT_DECLARATION = NAME_SPACE_COUNT + 1;
	/**
	 * With the count below, the helper holds contexts 0 through NAME_SPACE_COUNT + 2, covering
	 * both indices here.
	 */
	public static final int NAMESPACE_SCREEN = NAME_SPACE_COUNT + 2;
	/**
	 * One past the last index above, so the helper allocates a context for NAMESPACE_SCREEN.
	 */
	public static final int SCREEN_NAMESPACE_COUNT = NAME_SPACE_COUNT + 3;

	/**
	 * Properties
	 */
	public static final String PROP_RESOURCES = "resources";
	public static final String PROP_COMPONENTS = "components";
	public static final String PROP_SCREEN = "screen";
	
	public ScreenModule( DesignSessionImpl theSession )
	{
		super( theSession );
		initSlots( );
		onCreate( );
		// Installed after initSlots and onCreate; from this point the module helper reports
		// SCREEN_NAMESPACE_COUNT.
		nameHelper = new ScreenNameHelper( this );
	}
	
	protected int getSlotCount( )
	{
		return getDefn( ).getSlotCount( );
	}

	/**
	 * Same linear scan as ScreenDesign.getSlotIndex: the position of the first slot definition
	 * with this ID, or -1.
	 */
	public int getSlotIndex( int slotID )
	{
		ElementDefn elementDefn = (ElementDefn) getDefn( );

		int index = 0;

		Iterator<ISlotDefn> iter = elementDefn.slotsIterator( );

		while ( iter.hasNext( ) )
		{
			ISlotDefn slotDefn = iter.next( );
			if ( slotDefn.getSlotID( ) == slotID )
				return index;

			++index;
		}

		return -1;
	}

	public ModuleWriter getWriter( )
	{
		return new ScreenDesignWriter( this );
	}
	
	public void apply( ElementVisitor visitor )
	{
		visitor.visitDesignElement( this );
	}

	@Override
	public String getElementName( )
	{
		return "screen.ScreenModule";
	}
	
	@Override
	public DesignElementHandle getHandle( Module module )
	{
		return handle( module );
	}

	/**
	 * Ignores module. The first call binds a ScreenModuleHandle to this module and every later
	 * call returns it, which is why getHandle delegates here.
	 */
	public ScreenModuleHandle handle( Module module )
	{
		if ( handle == null )
			handle = new ScreenModuleHandle( this );
		return (ScreenModuleHandle) handle;
	}
	
	/**
	 * Each module will override this class to implement different name space
	 * checking.
	 */
	private static class ScreenNameHelper extends ModuleNameHelper
	{

		/**
		 * Constructor.
		 * 
		 * @param module
		 *            the module to check
		 */

		public ScreenNameHelper( Module module )
		{
			super( module );
		}

		public int getNameSpaceCount( )
		{
			return SCREEN_NAMESPACE_COUNT;
		}
	}
	
	public List<Resource> getResources( )
	{
		return (List<Resource>) propValues.get( PROP_RESOURCES );
	}
	
	public void setResources( List<Resource> resources )
	{
		propValues.put( PROP_RESOURCES, resources );
	}

	public List<ComponentDeclaration> getComponentDeclarations( )
	{
		return (List<ComponentDeclaration>) propValues.get( PROP_COMPONENTS );
	}
	
	public void setComponentDeclarations( List<ComponentDeclaration> components )
	{
		propValues.put( PROP_COMPONENTS, components );
	}
	
	public void setScreen( Screen screen )
	{
		propValues.put( PROP_SCREEN, screen );
	}
	
	/**
	 * Null until setScreen is called; the cast expects a Screen under the "screen" key.
	 */
	public Screen getScreen( )
	{
		return (Screen) propValues.get( PROP_SCREEN );
	}
}
