package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.ImageResource;
import com.obvivio.infoapp.model.elements.ScreenElement;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;

/**
 * Parses an image resource element; all attribute handling comes from ScreenElementState.
 */
public class ImageResourceState extends ScreenElementState
{

	/**
	 * Constructor.
	 * 
	 * @param theHandler
	 *            the parser handler
	 * @param theContainer
	 *            the container element
	 * @param propName
	 *            the name of the list property in the container
	 */

	public ImageResourceState( ModuleParserHandler theHandler,
			DesignElement theContainer, String propName )
	{
		super( theHandler, theContainer, propName );
	}

	@Override
	protected ScreenElement createElement( )
	{
		return new ImageResource( );
	}

}
