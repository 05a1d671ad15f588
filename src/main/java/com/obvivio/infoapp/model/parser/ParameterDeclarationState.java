package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.ParameterDeclaration;
import com.obvivio.infoapp.model.elements.ScreenElement;

import org.eclipse.birt.report.model.api.Expression;
import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.XMLParserException;
import org.xml.sax.Attributes;

/**
 * Parses a parameter declaration: name and type come from attributes and the element text becomes
 * the default value.
 */
public class ParameterDeclarationState extends ScreenValueState implements ParserConstants
{

	public ParameterDeclarationState( ModuleParserHandler theHandler,
			DesignElement theContainer, String propName )
	{
		super( theHandler, theContainer, propName );
	}
	
	@Override
	protected ScreenElement createElement( )
	{
		return new ParameterDeclaration( );
	}

	
	public void parseAttrs( Attributes attrs ) throws XMLParserException
	{
		super.parseAttrs( attrs );
		
		ParameterDeclaration parameter = (ParameterDeclaration) element;
		
		String name = attrs.getValue( ATTR_NAME );
		// The type comes from the "type" attribute, unlike property declarations, which read
		// "dataType".
		String type = attrs.getValue( ATTR_TYPE );

		parameter.setName( name );
		parameter.setDataType( type );
	}
	
	@Override
	public void end() throws XMLParserException
	{
		ParameterDeclaration parameter = (ParameterDeclaration) element;
		// An explicit nil clears the default value; otherwise the raw, untrimmed text is stored,
		// so an empty element gives an empty string, unless a nested defaultValue element, as the
		// writer saves it, has set the value.
		if ( isNil )
			parameter.setDefaultValue( (Expression) null );
		else if ( parameter.getDefaultValue( ) == null )
			parameter.setDefaultValue( text.toString( ) );
	}
	
	

}
