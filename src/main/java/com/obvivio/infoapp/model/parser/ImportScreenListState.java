/*
 * Parse state for a list of screen imports. Each import-screen child tag gets an ImportScreenState
 * that adds to the same container and property as the list, and other tags fall to the superclass.
 */
package com.obvivio.infoapp.model.parser;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;

public class ImportScreenListState extends ScreenElementListState implements
		ParserConstants
{

	public ImportScreenListState( ModuleParserHandler theHandler,
			DesignElement theContainer, String propName )
	{
		super( theHandler, theContainer, propName );
	}

	public AbstractParseState startElement( String tagName )
	{
		if ( TAG_IMPORT_SCREEN.equals( tagName ) )
			return new ImportScreenState( handler, container, propName );
		return super.startElement( tagName );
	}

}
