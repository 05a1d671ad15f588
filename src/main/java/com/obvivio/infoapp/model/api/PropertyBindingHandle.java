/*
 * Exposes a property binding's "value" expression, reading and writing it through the inherited
 * expression-property helpers.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.PropertyBinding;

import org.eclipse.birt.report.model.api.Expression;
import org.eclipse.birt.report.model.api.ExpressionHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.core.Module;

public class PropertyBindingHandle extends ScreenElementHandle
{

	public PropertyBindingHandle(Module module, PropertyBinding element) {
		super(module, element);
	}

	/**
	 * Returns the expression text only when its type is "constant"; any other type, or no value at
	 * all, gives null.
	 */
	public String getStringValue()
	{
	    ExpressionHandle handle = getValue( );
	    if ( handle != null && "constant".equals( handle.getType( ) ) )
	    {
	        return handle.getStringExpression( );
	    }
	    return null;
	}
	
	public ExpressionHandle getValue( )
	{
	    return getExpressionProperty("value");
	}
	
	/**
	 * Stores the text as a constant expression, which is the only kind getStringValue returns.
	 */
	public void setValue( String value ) throws SemanticException
	{
        setValue("constant", value);
	}
	
	public void setValue( String type, String value ) throws SemanticException
	{
	    setExpressionProperty("value", new Expression( value, type ));
	}
	
	public void setValue( Expression value ) throws SemanticException
	{
	    setExpressionProperty( "value", value );
	}
}
