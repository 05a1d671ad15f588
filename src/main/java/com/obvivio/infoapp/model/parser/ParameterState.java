/*
 * Builds a ParameterBinding from a parameter tag. parseAttrs sets its name from the name attribute
 * after the inherited attribute handling, and end chooses the bound value from the nil flag and
 * the collected text.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.ParameterBinding;
import com.obvivio.infoapp.model.elements.ScreenElement;

import org.eclipse.birt.report.model.api.Expression;
import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.XMLParserException;
import org.xml.sax.Attributes;

public class ParameterState extends ScreenValueState implements ParserConstants
{

	public ParameterState( ModuleParserHandler theHandler,
			DesignElement theContainer, String propName )
	{
		super( theHandler, theContainer, propName );
	}
	
	@Override
	protected ScreenElement createElement( )
	{
		return new ParameterBinding( );
	}

	
	public void parseAttrs( Attributes attrs ) throws XMLParserException
	{
		super.parseAttrs( attrs );
		
		// The cast holds because createElement returns a ParameterBinding, and a missing name
		// attribute sets the name to null.
		ParameterBinding parameter = (ParameterBinding) element;
		
		String name = attrs.getValue( ATTR_NAME );

		parameter.setName( name );
	}
	
	/**
	 * end runs at the closing tag, after any nested tags, so a value one of them set is already
	 * visible to the null check.
	 */
	@Override
	public void end() throws XMLParserException
	{
		ParameterBinding parameter = (ParameterBinding) element;
		// Nil clears the value; otherwise the untrimmed text is stored, unless a nested value
		// element, as the writer saves it, has set the value.
		if ( isNil )
			parameter.setValue( (Expression) null );
		else if ( parameter.getValue( ) == null )
			parameter.setValue( text.toString( ) );
	}
	
	

}
