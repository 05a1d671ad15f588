/*
 * Builds a Resource element from a resource tag and routes its nested images and strings lists
 * into that resource. startElement hands the images and strings tags to the two nested list
 * states, with the resource as their container. Those states map each image or string tag to a
 * resource state under the fixed images or strings property. The locale attribute is copied onto
 * the resource only when present.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.Resource;
import com.obvivio.infoapp.model.elements.ScreenElement;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;
import org.eclipse.birt.report.model.util.XMLParserException;
import org.xml.sax.Attributes;

public class ResourceState extends ScreenElementState implements
		ParserConstants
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

	public ResourceState( ModuleParserHandler theHandler,
			DesignElement theContainer, String propName )
	{
		super( theHandler, theContainer, propName );
	}

	public void parseAttrs( Attributes attrs ) throws XMLParserException
	{
		super.parseAttrs( attrs );

		Resource resource = (Resource) getElement( );

		String locale = attrs.getValue( ATTR_LOCALE );

		// An absent locale leaves the resource's current locale untouched instead of passing null
		// to setLocale.
		if ( locale != null )
			resource.setLocale( locale );
	}

	public static class ImageListState extends ScreenElementListState
	{

		public ImageListState( ModuleParserHandler theHandler,
				DesignElement theContainer, String propName )
		{
			super( theHandler, theContainer, propName );
		}

		@Override
		public AbstractParseState startElement( String tagName )
		{
			if ( TAG_IMAGE.equals( tagName ) )
			{
				// The fixed images property is used instead of propName, so each image lands in
				// the resource's images list; strings below do the same with the strings property.
				return new ImageResourceState( handler, container, TAG_IMAGES );
			}
			return super.startElement( tagName );
		}
	}

	public static class StringListState extends ScreenElementListState
	{

		public StringListState( ModuleParserHandler theHandler,
				DesignElement theContainer, String propName )
		{
			super( theHandler, theContainer, propName );
		}

		@Override
		public AbstractParseState startElement( String tagName )
		{
			if ( TAG_STRING.equals( tagName ) )
			{
				return new StringResourceState( handler, container, TAG_STRINGS );
			}
			return super.startElement( tagName );
		}
	}


	@Override
	public AbstractParseState startElement( String tagName )
	{
		// getElement returns the Resource built for this tag, which becomes the container of both
		// nested lists.
		Resource resource = (Resource) getElement( );
		if ( TAG_IMAGES.equals( tagName ) )
			return new ImageListState( handler, resource, TAG_IMAGES );
		if ( TAG_STRINGS.equals( tagName ) )
			return new StringListState( handler, resource, TAG_STRINGS );
		return super.startElement( tagName );
	}

	@Override
	protected ScreenElement createElement( )
	{
		return new Resource( );
	}

}
