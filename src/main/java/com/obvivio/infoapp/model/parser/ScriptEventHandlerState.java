/*
 * Parses a script event handler: it creates a ScriptEventHandler and, when the tag ends, stores
 * the collected character text as its script.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.ScreenElement;
import com.obvivio.infoapp.model.elements.ScriptEventHandler;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.XMLParserException;
import org.xml.sax.Attributes;

public class ScriptEventHandlerState extends EventHandlerState
{

	public ScriptEventHandlerState(ModuleParserHandler handler, DesignElement container, String propName)
	{
		super( handler, container, propName );
	}

	protected ScreenElement createElement( )
	{
		return new ScriptEventHandler( );
	}

	public void parseAttrs( Attributes attrs ) throws XMLParserException
	{
		super.parseAttrs( attrs );
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.birt.report.model.parser.DesignParseState#end()
	 */
	public void end( )
	{
		// Reads the element field that parseAttrs filled; the script is whatever text the tag
		// held, possibly empty, and unlike string resources there is no nil handling.
		ScriptEventHandler eventHandler = (ScriptEventHandler) element;
		eventHandler.setScript( text.toString( ) );
	}

}
