/*
 * Creates the screen model's design elements and returns each one wrapped in a handle bound to the
 * factory's module. Most methods construct the element class directly, call getHandle and cast the
 * result to the matching handle type. newComponentDeclaration instead goes through the inherited
 * newElement by definition name. The widget methods look up a definition in BIRT's
 * MetaDataDictionary and return null when the name does not resolve to the required definition
 * type. Created elements are not placed in any container here; callers attach them, for example
 * through the add methods on ScreenDesignHandle or ScreenHandle.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.api.metadata.IWidgetDefn;
import com.obvivio.infoapp.model.api.metadata.IWidgetElementDefn;
import com.obvivio.infoapp.model.elements.ActionEventHandler;
import com.obvivio.infoapp.model.elements.Component;
import com.obvivio.infoapp.model.elements.DataView;
import com.obvivio.infoapp.model.elements.DataViewGroup;
import com.obvivio.infoapp.model.elements.DeviceDeclaration;
import com.obvivio.infoapp.model.elements.DeviceFilter;
import com.obvivio.infoapp.model.elements.EventListener;
import com.obvivio.infoapp.model.elements.ImageResource;
import com.obvivio.infoapp.model.elements.ImportScreen;
import com.obvivio.infoapp.model.elements.ParameterBinding;
import com.obvivio.infoapp.model.elements.PropertyBinding;
import com.obvivio.infoapp.model.elements.Resource;
import com.obvivio.infoapp.model.elements.Screen;
import com.obvivio.infoapp.model.elements.ScreenSet;
import com.obvivio.infoapp.model.elements.ScriptEventHandler;
import com.obvivio.infoapp.model.elements.StackContainer;
import com.obvivio.infoapp.model.elements.StringResource;
import com.obvivio.infoapp.model.elements.Widget;
import com.obvivio.infoapp.model.elements.WidgetExtension;

import org.eclipse.birt.report.model.api.ElementFactory;
import org.eclipse.birt.report.model.api.metadata.IElementDefn;
import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.core.Module;
import org.eclipse.birt.report.model.core.namespace.INameContainer;
import org.eclipse.birt.report.model.metadata.MetaDataDictionary;

public class ScreenElementFactory extends ElementFactory
{

	public ScreenElementFactory( Module module )
	{
		super( module );
	}

	public ScreenSetHandle newScreenSet( )
	{
		ScreenSet screenSet = new ScreenSet( );
		// The new set has no parent yet; the cast holds only if ScreenSet hands back a
		// ScreenSetHandle from getHandle.
		return (ScreenSetHandle) screenSet.getHandle( module );
	}

	public ComponentDeclarationHandle newComponentDeclaration( String name )
	{
		// Uses the inherited newElement with a definition name, so the element type comes from
		// metadata, and the given name is passed along to it.
		return (ComponentDeclarationHandle) newElement( "screen.ComponentDeclaration",
				name );
	}

	public ScreenHandle newScreen( )
	{
		Screen screen = new Screen( );

		return (ScreenHandle) screen.getHandle( module );
	}

	protected void makeUniqueName( DesignElement parent, DesignElement element )
	{
		// Overrides the inherited naming step: a name is made unique only when the parent is an
		// INameContainer. With no parent, or with any other kind of parent, the element keeps its
		// name unchanged.
		if ( parent == null || !( parent instanceof INameContainer ) )
		{
			// No container, just skip it
			return;
		}

		( (INameContainer) parent ).makeUniqueName( element );
	}

	public DataViewHandle newDataViewItem( )
	{
		DataView item = new DataView( );
		return (DataViewHandle) item.getHandle( module );
	}

	public WidgetHandle newWidget( String widgetType )
	{
		final MetaDataDictionary dd = MetaDataDictionary.getInstance( );
		// A name with no definition, or one whose definition is not a widget definition, fails the
		// instanceof test below, and the method returns null.
		IElementDefn defn = dd.getElement( widgetType );
		if ( defn instanceof IWidgetDefn )
		{
			Widget widget = new Widget( );
			WidgetExtension extension = new WidgetExtension( (IWidgetDefn) defn );
			// The extension is attached before getHandle is called, so the returned handle wraps a
			// widget already tied to its definition.
			widget.setWidgetExtension( extension );
			return (WidgetHandle) widget.getHandle( module );
		}

		return null;
	}

	public ComponentHandle newComponent( )
	{
		Component item = new Component( );
		return (ComponentHandle) item.getHandle( module );
	}

	public StackContainerHandle newStackContainer( )
	{
		StackContainer item = new StackContainer( );
		return (StackContainerHandle) item.getHandle( module );
	}

	public ResourceHandle newResource( )
	{
		Resource resource = new Resource( );
		return (ResourceHandle) resource.getHandle( module );
	}

	public ImageResourceHandle newImageResource( )
	{
		ImageResource resource = new ImageResource( );
		return (ImageResourceHandle) resource.getHandle( module );
	}

	public StringResourceHandle newStringResource( )
	{
		StringResource resource = new StringResource( );
		return (StringResourceHandle) resource.getHandle( module );
	}

	public ImportScreenHandle newImportScreen( )
	{
		ImportScreen screen = new ImportScreen( );
		return (ImportScreenHandle) screen.getHandle( module );
	}

	public PropertyBindingHandle newPropertyBinding( )
	{
		PropertyBinding binding = new PropertyBinding( );
		return (PropertyBindingHandle) binding.getHandle( module );
	}

	public ParameterBindingHandle newParameterBinding( )
	{
		ParameterBinding binding = new ParameterBinding( );
		return (ParameterBindingHandle) binding.getHandle( module );
	}

	public DeviceDeclarationHandle newDeviceDeclaration( )
	{
		DeviceDeclaration device = new DeviceDeclaration( );
		return (DeviceDeclarationHandle) device.getHandle( module );
	}

	public DeviceFilterHandle newDeviceFilter( )
	{
		DeviceFilter filter = new DeviceFilter( );
		return (DeviceFilterHandle) filter.getHandle( module );
	}

	public EventListenerHandle newEventListener( )
	{
		EventListener listener = new EventListener( );
		return (EventListenerHandle) listener.getHandle( module );
	}

	public ActionEventHandlerHandle newActionEventHandler( )
	{
		ActionEventHandler handler = new ActionEventHandler( );
		return (ActionEventHandlerHandle) handler.getHandle( module );
	}

	public ScriptEventHandlerHandle newScriptEventHandler( )
	{
		ScriptEventHandler handler = new ScriptEventHandler( );
		return (ScriptEventHandlerHandle) handler.getHandle( module );
	}

	/**
	 * Creates a widget extension for the given element definition name.
	 * <p>
	 * Returns null if the name does not denote a widget definition.
	 * 
	 * @param elementKey
	 *            Key to identify a Extension
	 */
	public WidgetExtensionHandle newWidgetExtension( String elementKey )
	{
		final MetaDataDictionary dd = MetaDataDictionary.getInstance( );
		IElementDefn defn = dd.getElement( elementKey );
		if ( defn instanceof IWidgetDefn )
		{
			// Creates a standalone extension with no Widget around it, unlike newWidget.
			WidgetExtension extension = new WidgetExtension( (IWidgetDefn) defn );
			return (WidgetExtensionHandle) extension.getHandle( module );
		}
		return null;
	}

	public WidgetExtensionHandle.ElementHandle newWidgetElement( String key )
	{
		final MetaDataDictionary dd = MetaDataDictionary.getInstance( );
		IElementDefn defn = dd.getElement( key );
		// Accepts only keys whose definition is an IWidgetElementDefn; any other key returns null.
		// The element is built from the nested WidgetExtension.Element type.
		if ( defn instanceof IWidgetElementDefn )
		{
			WidgetExtension.Element element = new WidgetExtension.Element( (IWidgetElementDefn) defn );
			return (WidgetExtensionHandle.ElementHandle) element.getHandle( module );
		}
		return null;
	}

	public DataViewGroupHandle newDataViewGroup( )
	{
		DataViewGroup group = new DataViewGroup( );
		return (DataViewGroupHandle) group.getHandle( module );
	}
}
