package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.PropertyBindingHandle;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.api.Expression;
import org.eclipse.birt.report.model.core.Module;

/**
 * Represents a property binding, which is a binding of a property of a
 * component, event, etc with a value.
 * 
 *  
 */

public class PropertyBinding extends ScreenElement
{
    /**
     * The name of the value property.
     */

    public static final String PROP_VALUE = "value";
    /**
     * Name of the property Name
     */
    public static final String PROP_NAME = "name";
	
	/**
	 * All setValue overloads end here, so the stored value is always an Expression.
	 */
	public void setValue( Expression value )
	{
		propValues.put( PROP_VALUE, value );
	}
    public void setValue( String valueType, String value )
    {
    	// Expression takes the value first and the type second, the reverse of this method's
    	// parameters.
    	setValue( new Expression( value, valueType ));
    }
    public void setValue( String value )
    {
    	// A plain string counts as a "constant" expression.
    	setValue( "constant", value);
    }
	public Expression getValue( )
	{
		// A value stored under "value" that is not an Expression throws ClassCastException.
		return (Expression) propValues.get( PROP_VALUE );
	}
	@Override
	protected DesignElementHandle createHandle( Module module )
	{
		return new PropertyBindingHandle( module, this );
	}
	@Override
	public String getElementName( )
	{
		return "screen.PropertyBinding";
	}
	
	

}
