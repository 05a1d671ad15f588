/*
 * Parse state for a list of parameter bindings. Each parameter child tag gets a ParameterState
 * that builds a ParameterBinding in the same container and property, and other tags go to the
 * superclass.
 */
package com.obvivio.infoapp.model.parser;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;

public class ParameterListState extends ScreenElementListState implements
		ParserConstants
{

	public ParameterListState( ModuleParserHandler theHandler,
			DesignElement theContainer, String propName )
	{
		super( theHandler, theContainer, propName );
	}
	
	public AbstractParseState startElement( String tagName )
	{
		if ( TAG_PARAMETER.equals( tagName ) )
			return new ParameterState( handler, container, propName );
		return super.startElement( tagName );
	}
	

}
