/*
 * Module holding one ScreenSet with the resources and component declarations it needs, stored as
 * property-map entries. Construction runs slot setup and creation hooks before installing a name
 * helper that reports SCREENSET_NAMESPACE_COUNT namespaces. The handle is a lazily created, cached
 * ScreenSetModuleHandle, and output goes through ScreenDesignWriter. ScreenDesignVisitor has no
 * branch for "screen.ScreenSetModule", so visitors see it only through the base ElementVisitor.
 */
package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.ScreenSetModuleHandle;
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

public class ScreenSetModule extends Module
{
	/**
	 * Namespace
	 */
	public static final int NAMESPACE_COMPONENT_DECLARATION = NAME_SPACE_COUNT + 1;
	/**
	 * One past the index above, so the helper allocates a context for it.
	 */
	public static final int SCREENSET_NAMESPACE_COUNT = NAME_SPACE_COUNT + 2;

	/**
	 * Properties
	 */
	public static final String PROP_RESOURCES = "resources";
	public static final String PROP_COMPONENTS = "components";
	public static final String PROP_SCREENSET = "screenSet";
	
	public ScreenSetModule( DesignSessionImpl theSession )
	{
		super( theSession );
		initSlots( );
		onCreate( );
		// Installed as the last constructor step; lookups from here on use
		// SCREENSET_NAMESPACE_COUNT contexts, that is 0 through NAME_SPACE_COUNT + 1.
		nameHelper = new ScreenSetNameHelper( this );
	}
	
	protected int getSlotCount( )
	{
		return getDefn( ).getSlotCount( );
	}

	/**
	 * Linear scan of slot definitions: for IDs 0, 2 and 5, ID 2 maps to index 1 and an unknown ID
	 * to -1.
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
		// Uses the same writer class as ScreenDesign and ScreenModule, with one new instance per
		// call.
		return new ScreenDesignWriter( this );
	}
	
	public void apply( ElementVisitor visitor )
	{
		visitor.visitDesignElement( this );
	}

	@Override
	public String getElementName( )
	{
		return "screen.ScreenSetModule";
	}
	
	@Override
	public DesignElementHandle getHandle( Module module )
	{
		return handle( module );
	}

	/**
	 * Creates the ScreenSetModuleHandle on first use and returns that one object afterwards; the
	 * module argument plays no part.
	 */
	public ScreenSetModuleHandle handle( Module module )
	{
		if ( handle == null )
			handle = new ScreenSetModuleHandle( this );
		return (ScreenSetModuleHandle) handle;
	}
	
	/**
	 * Each module will override this class to implement different name space
	 * checking.
	 */
	private static class ScreenSetNameHelper extends ModuleNameHelper
	{

		/**
		 * Constructor.
		 * 
		 * @param module
		 *            the module to check
		 */

		public ScreenSetNameHelper( Module module )
		{
			super( module );
		}

		public int getNameSpaceCount( )
		{
			return SCREENSET_NAMESPACE_COUNT;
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
	
	public ScreenSet getScreenSet( )
	{
		// Null until setScreenSet is called; any non-ScreenSet value under "screenSet" fails this
		// cast.
		return (ScreenSet) propValues.get( PROP_SCREENSET );
	}
	
	public void setScreenSet( ScreenSet screenset )
	{
		propValues.put( PROP_SCREENSET, screenset );
	}
}
