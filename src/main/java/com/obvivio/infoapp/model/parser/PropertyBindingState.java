package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.PropertyBinding;
import com.obvivio.infoapp.model.elements.ScreenElement;

import org.eclipse.birt.report.model.api.Expression;
import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.XMLParserException;
import org.xml.sax.Attributes;

/**
 * Parses a property binding: the name comes from an attribute and the element text is the bound
 * value.
 */
public class PropertyBindingState extends ScreenValueState implements
		ParserConstants
{

	
	public PropertyBindingState( ModuleParserHandler theHandler,
			DesignElement theContainer, String propName )
	{
		super( theHandler, theContainer, propName );
	}

	@Override
	protected ScreenElement createElement( )
	{
		return new PropertyBinding( );
	}

	public void parseAttrs( Attributes attrs ) throws XMLParserException
	{
		super.parseAttrs( attrs );

		PropertyBinding property = (PropertyBinding) element;

		String name = attrs.getValue( ATTR_NAME );

		property.setName( name );
	}

	@Override
	public void end( )
	{
		PropertyBinding property = (PropertyBinding) element;
		// Nil clears the value; otherwise the untrimmed text, possibly empty, is stored, unless a
		// nested value element, as the writer saves it, has set the value.
		if ( isNil )
			property.setValue( (Expression) null );
		else if ( property.getValue( ) == null )
			property.setValue( text.toString( ) );
	}

}
