/*
 * Base class for parse states that each build one screen element from an XML tag. On the first
 * getElement call the subclass's createElement makes the element, and it is cached, so later calls
 * share it. parseAttrs then checks and sets the name, attaches the element to its container under
 * the given property, and registers it in the namespace. It also queues the element for ID
 * assignment if it has none and records its line number. addToNamespace reports missing required
 * names and duplicates through the handler's error handler instead of throwing.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.ScreenElement;
import com.obvivio.infoapp.model.elements.namespace.ScreenNameUtil;

import org.eclipse.birt.report.model.api.command.NameException;
import org.eclipse.birt.report.model.api.metadata.MetaDataConstants;
import org.eclipse.birt.report.model.api.util.StringUtil;
import org.eclipse.birt.report.model.core.ContainerContext;
import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.core.Module;
import org.eclipse.birt.report.model.core.NameSpace;
import org.eclipse.birt.report.model.core.namespace.INameHelper;
import org.eclipse.birt.report.model.core.namespace.NameExecutor;
import org.eclipse.birt.report.model.metadata.ElementPropertyDefn;
import org.eclipse.birt.report.model.parser.DesignParseState;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.XMLParserException;
import org.xml.sax.Attributes;

public abstract class ScreenElementState extends DesignParseState
		implements ParserConstants
{
	protected Module module;

	protected DesignElement container;

	protected String propName;

	/**
	 * Null until getElement first runs; subclasses that read this field directly, as in end(),
	 * rely on parseAttrs having called getElement first.
	 */
	protected ScreenElement element;

	/**
	 * @param handler
	 * @param container
	 * @param propName
	 */
	public ScreenElementState(ModuleParserHandler handler, DesignElement container, String propName)
	{
		super(handler);

		this.module = handler.getModule( );

		this.container = container;
		this.propName = propName;
	}

	/**
	 * Returns the element.
	 * 
	 */
	public DesignElement getElement( )
	{
		if (element == null)
			element = createElement( );

		return element;
	}

	/**
	 * Creates the element.
	 * 
	 */
	protected abstract ScreenElement createElement( );

	/* (non-Javadoc)
	 * @see org.eclipse.birt.report.model.parser.DesignParseState#parseAttrs(org.xml.sax.Attributes)
	 */
	public void parseAttrs( Attributes attrs ) throws XMLParserException
	{
		// Subclasses may call initElementID before this on the same cached instance, so the ID
		// they set is kept.
		DesignElement element = getElement();
		
		String name = attrs.getValue( "name" );
		name = StringUtil.trimString( name );

		ElementPropertyDefn prop = element.getPropertyDefn( DesignElement.NAME_PROP );
		// A name on an element type with no name property is only warned about and then dropped,
		// because the next block needs prop.
		if ( name != null && prop == null )
		{
			handler.getErrorHandler( )
					.semanticWarning( new NameException( element, name, NameException.DESIGN_EXCEPTION_NAME_FORBIDDEN ) );
		}

		if ( prop != null && name != null )
		{
			// An invalid name is reported as an error but still set, so parsing goes on with the
			// name as written.
			if ( !ScreenNameUtil.isJavaName( name ) )
				handler.getErrorHandler( )
						.semanticError( new NameException( element, name, NameException.DESIGN_EXCEPTION_INVALID_NAME ) );

			element.setName( name );
		}

		// Without both a container and a property name, the element is not attached or entered in
		// a namespace. It still gets an ID (one read without an id gets one when the document ends)
		// and line number.
		if ( container != null && propName != null )
		{
			container.add( module, element, propName );
			addToNamespace(module , container, propName, element);
		}
		
		// The contains check keeps the element from appearing twice in the queue of elements
		// awaiting an ID.
		if ( element.getID( ) == DesignElement.NO_ID && !handler.unhandleIDElements.contains( element ) )
			handler.unhandleIDElements.add( element );
		addElementID( module, element );
		markLineNumber( element );
	}
	
	/**
	 * Inserts the element into the namespace that NameExecutor picks for its container and
	 * property. Elements not managed by a namespace, or whose executor gives no name helper, are
	 * skipped silently.
	 */
	protected void addToNamespace( Module module, DesignElement container, String propName, DesignElement content )
	{
		if (!content.isManagedByNameSpace( ))
			return;
		
		String name = content.getName( );
		int mode = content.getDefn( ).getNameOption( );

		// A missing name is an error only when the name is required. Otherwise nameless elements
		// are simply not registered.
		if (name == null)
		{
			if (mode == MetaDataConstants.REQUIRED_NAME)
			{
				handler.getErrorHandler( ).semanticError(
						new NameException( content, null,
								NameException.DESIGN_EXCEPTION_NAME_REQUIRED ) );
			}

			return;
		}

		
		NameExecutor executor = new NameExecutor( module, new ContainerContext( container, propName ), content );
		INameHelper helper = executor.getNameHelper( );
		if ( helper != null )
		{
			NameSpace ns = executor.getNameSpace( );
			// Finding this same element is not treated as a conflict.
			DesignElement conflictContent = ns.getElement( name );

			// On a clash with a different element the new one stays out of the namespace, so the
			// element read first keeps the name.
			if ( conflictContent != null && conflictContent != content )
			{
				handler.getErrorHandler( ).semanticError(
						new NameException( content, name,
								NameException.DESIGN_EXCEPTION_DUPLICATE ) );
				return;
			}

			// add the element to namespace
			ns.insert( content );
		}
	}
}
