/*
 * Stand-in for the maker's modified BIRT ParseStateFactory, which no registry serves. It replaces
 * only the thin public wrapper of stock BIRT 4.4.2: an element tag in an element-typed property
 * that BIRT has no state for is asked of the parser factories of the delta dictionaries.
 */
package org.eclipse.birt.report.model.parser;

import com.obvivio.birt.report.model.api.extension.ICommercialElementsFactory;
import com.obvivio.birt.report.model.api.extension.IParserFactory;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.metadata.ExtensionManager;
import org.eclipse.birt.report.model.util.AbstractParseState;

public class ParseStateFactory extends ParseStateFactoryImpl
{
	private static ParseStateFactory instance = new ParseStateFactory( );

	private ParseStateFactory( )
	{
	}

	public static ParseStateFactory getInstance( )
	{
		return instance;
	}

	protected AbstractParseState createParseState( String elementName,
			ModuleParserHandler handler, DesignElement container, String propName )
	{
		AbstractParseState state = super.createParseState( elementName, handler, container, propName );
		for ( ICommercialElementsFactory factory : ExtensionManager.getInstance( ).getFactories( ) )
		{
			IParserFactory parserFactory = factory.getParserFactory( );
			if ( state == null && parserFactory != null )
				state = parserFactory.createParseState( elementName, handler, container, propName );
		}
		return state;
	}
}
