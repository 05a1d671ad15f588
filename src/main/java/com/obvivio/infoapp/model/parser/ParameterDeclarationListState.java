/*
 * Parse state for a list of parameter declarations. Each parameter child tag gets a
 * ParameterDeclarationState that adds to the same container and property, and any other tag is
 * handled by the superclass.
 */
package com.obvivio.infoapp.model.parser;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;

public class ParameterDeclarationListState extends ScreenElementListState implements
		ParserConstants
{

	public ParameterDeclarationListState( ModuleParserHandler theHandler,
			DesignElement theContainer, String propName )
	{
		super( theHandler, theContainer, propName );
	}
	
	public AbstractParseState startElement( String tagName )
	{
		if ( TAG_PARAMETER.equals( tagName ) )
			return new ParameterDeclarationState( handler, container, propName );
		return super.startElement( tagName );
	}
	

}
