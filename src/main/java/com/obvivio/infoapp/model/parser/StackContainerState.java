/*
 * Parses a stack container; the inherited container-item state drives the parsing, and this class
 * only supplies a new StackContainer as the content to fill.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.ScreenContent;
import com.obvivio.infoapp.model.elements.StackContainer;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;

public class StackContainerState extends ContainerItemState
{
	/**
	 * @param handler
	 * @param container
	 * @param propertyName
	 */
	public StackContainerState(ModuleParserHandler handler, DesignElement container, String propertyName)
	{
		super( handler, container, propertyName );
	}

	public ScreenContent createContent( )
	{
		return new StackContainer( );
	}
}
