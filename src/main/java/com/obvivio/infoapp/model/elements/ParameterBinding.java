package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.ParameterBindingHandle;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.Module;

/**
 * Represents a parameter binding, which is a binding of a parameter of an
 * action, with a value.
 * 
 * 
 */

public class ParameterBinding extends PropertyBinding
{
	public ParameterBinding( )
	{
		
	}
	/**
	 * The string value becomes a "constant" Expression through PropertyBinding.setValue(String).
	 */
	public ParameterBinding( String name, String value )
	{
		setName( name );
		setValue( value );
	}
	

	/**
	 * Has its own element name, so it is kept apart from a plain PropertyBinding.
	 */
	@Override
	public String getElementName( )
	{
		return "screen.ParameterBinding";
	}
	@Override
	protected DesignElementHandle createHandle( Module module )
	{
		return new ParameterBindingHandle( module, this );
	}


}
