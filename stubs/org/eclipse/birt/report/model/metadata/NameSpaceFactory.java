/*
 * Stand-in for the maker's modified BIRT NameSpaceFactory, which no registry serves. It replaces
 * only the thin public wrapper of stock BIRT 4.4.2: a "(holder, name)" name space that BIRT does
 * not know is asked of the factories of the delta dictionaries.
 */
package org.eclipse.birt.report.model.metadata;

import com.obvivio.birt.report.model.api.extension.ICommercialElementsFactory;

public class NameSpaceFactory extends NameSpaceFactoryImpl
{
	private static NameSpaceFactory instance = new NameSpaceFactory( );

	private NameSpaceFactory( )
	{
	}

	public static NameSpaceFactory getInstance( )
	{
		return instance;
	}

	public int getNameSpaceID( String holdName, String namespaceName )
	{
		for ( ICommercialElementsFactory factory : ExtensionManager.getInstance( ).getFactories( ) )
		{
			if ( factory.isValidNameSpace( holdName, namespaceName ) )
				return factory.getNameSpaceID( holdName, namespaceName );
		}
		return super.getNameSpaceID( holdName, namespaceName );
	}
}
