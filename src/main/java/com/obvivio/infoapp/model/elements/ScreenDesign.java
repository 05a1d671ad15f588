/*
 * Root module of a screen design, carrying the main screen name, device declarations, imported
 * screens, screen sets, resources, component declarations and data views as property-map entries.
 * The constructor sets up slots and runs creation hooks, then installs a name helper with three
 * namespaces beyond the base module's. The handle is created lazily and cached, and getWriter
 * hands output to ScreenDesignWriter. apply sends visitors through visitDesignElement, where
 * ScreenDesignVisitor matches "screen.ScreenDesign".
 */
package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.ScreenDesignHandle;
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

public class ScreenDesign extends Module
{
	/**
	 * Namespace
	 */
	public static final int NAMESPACE_SCREENSET = NAME_SPACE_COUNT;
	public static final int NAMESPACE_COMPONENT_DECLARATION = NAME_SPACE_COUNT + 1;
	public static final int NAMESPACE_DATAVIEW = NAME_SPACE_COUNT + 2;
	/**
	 * The added indices start at NAME_SPACE_COUNT, so they never collide with the base module's;
	 * this count, one past the last, is what ScreenDesignNameHelper reports, giving contexts 0
	 * through NAME_SPACE_COUNT + 2.
	 */
	public static final int SCREENDESIGN_NAMESPACE_COUNT = NAME_SPACE_COUNT + 3;

	/**
	 * Properties
	 */
	public static final String PROP_MAIN_SCREEN = "mainScreen";
	
	public static final String PROP_DEVICES = "devices";	
	public static final String PROP_IMPORT_SCREENS = "importScreens";
	public static final String PROP_SCREENSETS = "screenSets";
	public static final String PROP_RESOURCES = "resources";
	public static final String PROP_COMPONENTS = "components";
	public static final String PROP_DATAVIEWS = "dataViews";
	
	public ScreenDesign( DesignSessionImpl theSession )
	{
		super( theSession );
		initSlots( );
		onCreate( );
		// Installed as the last constructor step, so from here on the module helper reports
		// SCREENDESIGN_NAMESPACE_COUNT namespaces.
		nameHelper = new ScreenDesignNameHelper( this );
	}
	
	protected int getSlotCount( )
	{
		return getDefn( ).getSlotCount( );
	}

	/**
	 * Turns a slot ID into its position among the definition's slots by scanning them in iterator
	 * order. For slots with IDs 0, 2 and 5, ID 5 gives 2 and ID 3 gives -1, which callers must
	 * treat as absent.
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

	/**
	 * Builds a fresh ScreenDesignWriter on each call.
	 */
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
		return "screen.ScreenDesign";
	}
	
	@Override
	public DesignElementHandle getHandle( Module module )
	{
		// Routes through handle so both methods return the same cached object.
		return handle( module );
	}

	/**
	 * The module argument is ignored: the first call creates a ScreenDesignHandle bound to this
	 * design and stores it in handle, and later calls return that object.
	 */
	public ScreenDesignHandle handle( Module module )
	{
		if ( handle == null )
			handle = new ScreenDesignHandle( this );
		return (ScreenDesignHandle) handle;
	}
	
	/**
	 * Each module will override this class to implement different name space
	 * checking.
	 */
	private static class ScreenDesignNameHelper extends ModuleNameHelper
	{

		/**
		 * Constructor.
		 * 
		 * @param module
		 *            the module to check
		 */

		public ScreenDesignNameHelper( Module module )
		{
			super( module );
		}

		/**
		 * Reports the extended count so contexts exist for the screen set, component declaration
		 * and data view namespaces.
		 */
		public int getNameSpaceCount( )
		{
			return SCREENDESIGN_NAMESPACE_COUNT;
		}

	}

	public List<ImportScreen> getImportScreens( )
	{
		return (List<ImportScreen>) propValues.get( PROP_IMPORT_SCREENS );
	}

	public void setImportScreens( List<ImportScreen> importscreens )
	{
		propValues.put( PROP_IMPORT_SCREENS, importscreens );
	}

	public List<ScreenSet> getScreenSets( )
	{
		return (List<ScreenSet>) propValues.get( PROP_SCREENSETS );
	}

	public void setScreenSets( List<ScreenSet> screens )
	{
		propValues.put( PROP_SCREENSETS, screens );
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
	
	public String getMainScreen( )
	{
		return (String) propValues.get( PROP_MAIN_SCREEN );
	}
	
	public void setMainScreen( String screen )
	{
		propValues.put( PROP_MAIN_SCREEN, screen );
	}
	
	public List<DeviceDeclaration> getDeviceDeclarations( )
	{
		return (List<DeviceDeclaration>) propValues.get( PROP_DEVICES );
	}
	
	public void setDeviceDeclarations( List<DeviceDeclaration> declarations )
	{
		propValues.put( PROP_DEVICES, declarations );
	}

	public List<DataView> getDataViews( )
	{
		return (List<DataView>) propValues.get( PROP_DATAVIEWS );
	}
}
