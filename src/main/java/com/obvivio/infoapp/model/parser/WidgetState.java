/*
 * Parses widgets and their extensions defined in metadata. WidgetState builds a Widget as screen
 * content, and inside it turns any child tag that names a registered widget definition into an
 * ExtensionState stored under "widgetExtension". ExtensionState and ElementState each create their
 * element from the definition passed in, so the kind of element comes from the metadata
 * dictionary. The factory creates these same nested states when it is given a widget or extension
 * as the container.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.api.metadata.IWidgetDefn;
import com.obvivio.infoapp.model.api.metadata.IWidgetElementDefn;
import com.obvivio.infoapp.model.elements.ScreenContent;
import com.obvivio.infoapp.model.elements.ScreenElement;
import com.obvivio.infoapp.model.elements.Widget;
import com.obvivio.infoapp.model.elements.WidgetExtension;

import org.eclipse.birt.report.model.api.metadata.IElementDefn;
import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.metadata.MetaDataDictionary;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;

public class WidgetState extends ScreenItemState
		implements ParserConstants
{
	protected String widgetType;

	/**
	 * @param handler
	 * @param container
	 * @param propertyName
	 */
	public WidgetState(ModuleParserHandler handler, DesignElement container, String propertyName)
	{
		super( handler, container, propertyName );
	}

	public ScreenContent createContent( )
	{
		return new Widget( );
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.birt.report.model.util.AbstractParseState#startElement(java.lang.String)
	 */
	public AbstractParseState startElement( String tagName )
	{
		// Tags naming a registered widget definition open its extension
		IElementDefn elementDefn = MetaDataDictionary.getInstance( ).getElement( tagName );
		// getElement gives the Widget being built, so the extension is attached to it; tags with
		// no such definition go to the inherited content handling.
		if ( elementDefn instanceof IWidgetDefn )
			return new ExtensionState( handler, getElement( ), "widgetExtension", (IWidgetDefn)elementDefn );
		
		return super.startElement( tagName );
	}
	
	public static class ExtensionState extends ScreenElementState
	{
		/**
		 * Must be set before getElement first runs; the constructor assigns it after super(),
		 * which does not create the element.
		 */
		protected IWidgetDefn widgetDefn; 
		
		/**
		 * @param handler
		 */
		public ExtensionState(ModuleParserHandler handler,DesignElement container, String propName, IWidgetDefn widgetDefn)
		{
			super( handler, container, propName );

			this.widgetDefn = widgetDefn;
		}

		protected ScreenElement createElement( )
		{
			return new WidgetExtension( widgetDefn );
		}
	}

	/**
	 * Builds a nested element inside a widget extension from a widget element definition; the
	 * factory makes it when the container is a WidgetExtension or another such Element.
	 */
	public static class ElementState extends ScreenElementState
	{
		protected IWidgetElementDefn elementDefn;
		
		/**
		 * @param handler
		 */
		public ElementState(ModuleParserHandler handler,DesignElement container, String propName, IWidgetElementDefn defn)
		{
			super( handler, container, propName );
			
			elementDefn = defn;
		}
		
		public ScreenElement createElement( )
		{
			return new WidgetExtension.Element( elementDefn );
		}
	}
}
