package com.obvivio.infoapp.model.elements;

/**
 * Adds no state to PropertyDeclaration, and getElementName and createHandle are inherited.
 */
public class ParameterDeclaration extends PropertyDeclaration
{
	public ParameterDeclaration( )
	{
		
	}
	public ParameterDeclaration( String name, String dataType, String defaultValue )
	{
		super( name, dataType, defaultValue );
	}
}
