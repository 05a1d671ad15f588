/*
 * Parse state for a list of resources. Each resource child tag gets a ResourceState that builds a
 * Resource in the same container and property, and the superclass handles other tags.
 */
package com.obvivio.infoapp.model.parser;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;

public class ResourceListState extends ScreenElementListState implements
		ParserConstants
{

	public ResourceListState( ModuleParserHandler theHandler,
			DesignElement theContainer, String propName )
	{
		super( theHandler, theContainer, propName );
	}
	
	public AbstractParseState startElement( String tagName )
	{
		if ( TAG_RESOURCE.equals( tagName ) )
			return new ResourceState( handler, container, propName );
		return super.startElement( tagName );
	}

}
