package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.ParameterDeclarationHandle;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.Module;

/**
 * Adds no state to PropertyDeclaration, and getElementName is inherited; its handle is the
 * ParameterDeclarationHandle that ActionDeclarationHandle.getParameters lists.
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
	protected DesignElementHandle createHandle( Module module )
	{
		return new ParameterDeclarationHandle( module, this );
	}
}
