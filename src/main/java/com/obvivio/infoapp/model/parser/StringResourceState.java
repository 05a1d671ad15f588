/*
 * Parses a string resource: it creates a StringResource and, when the tag ends, sets its text from
 * the tag content, or to null when the tag was marked xsi:nil.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.ScreenElement;
import com.obvivio.infoapp.model.elements.StringResource;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.XMLParserException;

public class StringResourceState extends ScreenValueState
{
	/**
	 * @param handler
	 * @param container
	 * @param propName
	 */
	public StringResourceState(ModuleParserHandler handler, DesignElement container, String propName)
	{
		super( handler, container, propName );
	}

	protected ScreenElement createElement( )
	{
		return new StringResource( );
	}

	/* (non-Javadoc)
	 * @see org.eclipse.birt.report.model.parser.DesignParseState#end()
	 */
	public void end( ) throws XMLParserException
	{
		StringResource resource = (StringResource) element;
		// The nil flag recorded in parseAttrs decides: an empty tag marked xsi:nil="true" gives
		// null, while the same tag unmarked gives an empty string.
		if ( isNil )
			resource.setText( null );
		else
			resource.setText( text.toString( ) );
	}
}
