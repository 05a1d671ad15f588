/*
 * Declares a named property with a data type string and a default value held as a BIRT Expression,
 * under "dataType" and "defaultValue". The string overloads of setDefaultValue build the
 * Expression, so callers can pass plain text, and the one-argument form marks the text as
 * "constant". ParameterDeclaration reuses this constructor and storage.
 */
package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.PropertyDeclarationHandle;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.api.Expression;
import org.eclipse.birt.report.model.core.Module;

/**
 * Represents a value property, which belongs to a component.
 * 
 *  
 */

public class PropertyDeclaration extends ScreenElement
{
	public PropertyDeclaration( )
	{
		
	}
	/**
	 * The default goes through setDefaultValue(String), so ("count", "integer", "10") stores an
	 * Expression with text "10" and type "constant".
	 */
	public PropertyDeclaration( String name, String dataType, String defaultValue )
	{
		setName( name );
		setDataType( dataType );
		setDefaultValue( defaultValue );
	}	
    /**
     * Name of the data type.
     */

    public static final String PROP_DATA_TYPE = "dataType";
    /**
     * Default value of the property.
     */
	
	public static final String PROP_DEFAULT_VALUE = "defaultValue";
   
    public void setDataType( String type )
    {
        propValues.put( PROP_DATA_TYPE, type );
    }
    public String getDataType( )
    {
        return (String) propValues.get( PROP_DATA_TYPE );
    }
    public Expression getDefaultValue( )
    {
        return (Expression)propValues.get( PROP_DEFAULT_VALUE );
    }


    public void setDefaultValue( Expression value )
    {
        propValues.put( PROP_DEFAULT_VALUE, value );
    }
    
    /**
     * The arguments come in as (type, text), but Expression takes (text, type), so they are
     * swapped when the Expression is built.
     */
    public void setDefaultValue( String valueType, String value )
    {
    	setDefaultValue( new Expression( value, valueType ) );
    }
    public void setDefaultValue( String value )
    {
    	setDefaultValue( new Expression( value, "constant" ) );
    }
    protected DesignElementHandle createHandle( Module module )
    {
        return new PropertyDeclarationHandle( module, this );
    }
    public String getElementName( )
    {
        return "screen.PropertyDeclaration";
    }	
}
