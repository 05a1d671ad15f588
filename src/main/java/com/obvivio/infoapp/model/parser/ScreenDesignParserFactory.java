/*
 * Builds the parse states and module objects for screen design XML through one shared instance.
 * createModule maps each of three root tags to a new module bound to the session. createParseState
 * picks the state that parses an element. With no container it accepts only those same three root
 * tags. Inside a Widget or widget extension it looks up widget and widget-element definitions in
 * the metadata dictionary, and otherwise it matches fixed "screen." tag names. Unknown tags give
 * null from both methods.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.birt.report.model.api.extension.IParserFactory;
import com.obvivio.infoapp.model.api.metadata.IWidgetDefn;
import com.obvivio.infoapp.model.api.metadata.IWidgetElementDefn;
import com.obvivio.infoapp.model.elements.ScreenDesign;
import com.obvivio.infoapp.model.elements.ScreenModule;
import com.obvivio.infoapp.model.elements.ScreenSetModule;
import com.obvivio.infoapp.model.elements.Widget;
import com.obvivio.infoapp.model.elements.WidgetExtension;

import org.eclipse.birt.report.model.api.metadata.IElementDefn;
import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.core.DesignSessionImpl;
import org.eclipse.birt.report.model.core.Module;
import org.eclipse.birt.report.model.metadata.MetaDataDictionary;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;

public class ScreenDesignParserFactory implements IParserFactory
{
	/**
	 * Created once in the static initializer, and the private constructor blocks other instances,
	 * so getInstance always returns this one.
	 */
	private static ScreenDesignParserFactory factory;
	
	static
	{
		factory = new ScreenDesignParserFactory();
	}
	
	private ScreenDesignParserFactory()
	{
	}
	
	/**
	 * Gets the instance.
	 * 
	 */
	static public ScreenDesignParserFactory getInstance( )
	{
		return factory;
	}

	public AbstractParseState createParseState( String name, ModuleParserHandler handler, DesignElement container,
			String propertyName )
	{
		// Top-level module elements have no container
		if ( container == null )
		{
			// Root states are not bound to a property, so propertyName is expected to be null;
			// with assertions disabled a non-null value is simply ignored.
			if ( "screendesign".equals( name ) )
			{
				assert ( propertyName == null );

				return new ScreenDesignState( handler );
			}
			
			if ( "screenset-module".equals( name ) )
			{
				assert ( propertyName == null );

				return new ScreenSetModuleState( handler );
			}
			
			if ( "screen-module".equals( name ) )
			{
				assert ( propertyName == null );

				return new ScreenModuleState( handler );
			}

			return null;
		}
		
		// A lookup that gives no definition of the expected widget type falls through to the fixed
		// tag names below.
		if ( container instanceof Widget )
		{
			IElementDefn elementDefn = MetaDataDictionary.getInstance( ).getElement( name );
			if ( elementDefn instanceof IWidgetDefn )
				return new WidgetState.ExtensionState(handler, container, propertyName, (IWidgetDefn)elementDefn);
		}
		else if ( container instanceof WidgetExtension || container instanceof WidgetExtension.Element )
		{
			IElementDefn elementDefn = MetaDataDictionary.getInstance( ).getElement( name );
			if ( elementDefn instanceof IWidgetElementDefn )
				return new WidgetState.ElementState(handler, container, propertyName, (IWidgetElementDefn)elementDefn);
		}
		
		// For example, "screen.BoxContainer" under any non-null container gives a
		// BoxContainerState bound to that container and property; matching is case-sensitive.
		if ( "screen.DeckContainer".equals( name ) )
			return new DeckContainerState( handler, container, propertyName );

		if ( "screen.BoxContainer".equals( name ) )
			return new BoxContainerState( handler, container, propertyName );

		if ( "screen.Component".equals( name ) )
			return new ComponentState( handler, container, propertyName );

		if ( "screen.StackContainer".equals( name ) )
			return new StackContainerState( handler, container, propertyName );

		if ( "screen.Widget".equals( name ) )
			return new WidgetState( handler, container, propertyName );

		return null;
	}

	/**
	 * The session is cast to DesignSessionImpl only for a recognized tag, so another session type
	 * throws ClassCastException there, while unknown tags return null before any cast.
	 */
	public Module createModule( String tag, Object session )
	{
		if ( "screendesign".equals( tag ) )
			return new ScreenDesign( (DesignSessionImpl) session );

		if ( "screenset-module".equals( tag ) )
			return new ScreenSetModule( (DesignSessionImpl) session );

		if ( "screen-module".equals( tag ) )
			return new ScreenModule( (DesignSessionImpl) session );

		return null;
	}
}
