/*
 * Base for states that read a wrapper tag holding a list of screen elements. It keeps the handler,
 * the element that will own the children and the property they go under, so subclasses can pass
 * these unchanged to each child state; it creates no element of its own.
 */
package com.obvivio.infoapp.model.parser;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;
import org.eclipse.birt.report.model.util.XMLParserHandler;

public abstract class ScreenElementListState extends AbstractParseState
{
	protected ModuleParserHandler handler;

	protected DesignElement container;

	/**
	 * Name of the container property each child is added to; the list state itself never writes to
	 * it.
	 */
	protected String propName;

	/**
	 * 
	 * @param handler
	 * @param container
	 * @param propName
	 */
	public ScreenElementListState( ModuleParserHandler handler, DesignElement container, String propName )
	{
		this.handler = handler;
		this.container = container;
		this.propName = propName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.birt.report.model.util.AbstractParseState#getHandler()
	 */
	public XMLParserHandler getHandler( )
	{
		return handler;
	}
}
