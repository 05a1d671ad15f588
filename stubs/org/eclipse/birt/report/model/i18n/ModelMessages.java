/*
 * Stand-in for the maker's modified BIRT ModelMessages, which no registry serves. It replaces
 * stock BIRT 4.4.2's class (compiled before the BIRT jar on the class path): a key that the
 * messages of a registered ICommercialElementsFactory hold is answered from them, e.g. the default
 * name "New.screen.ScreenSet" that BIRT's name helpers ask for; other keys come from BIRT's own
 * messages as in stock BIRT.
 */
package org.eclipse.birt.report.model.i18n;

import com.ibm.icu.util.ULocale;
import com.obvivio.birt.report.model.api.extension.ICommercialElementsFactory;

import org.eclipse.birt.report.model.metadata.ExtensionManager;

public class ModelMessages
{
	private static ThreadResources threadResources = new ThreadResources( );

	private ModelMessages( )
	{
	}

	public static String getMessage( String key )
	{
		for ( ICommercialElementsFactory factory : ExtensionManager.getInstance( ).getFactories( ) )
		{
			String message = factory.getMessages( ) == null ? null : factory.getMessages( )
					.getMessage( key, ThreadResources.getLocale( ) );
			if ( message != null )
				return message;
		}
		return threadResources.getMessage( key );
	}

	public static String getMessage( String key, ULocale locale )
	{
		return threadResources.getMessage( key, locale );
	}

	public static String getMessage( String key, Object[] arguments )
	{
		return threadResources.getMessage( key, arguments );
	}
}
