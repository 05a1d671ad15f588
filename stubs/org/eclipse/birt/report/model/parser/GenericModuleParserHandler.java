/*
 * Stand-in for the maker's modified BIRT GenericModuleParserHandler, which no registry serves. It
 * replaces only the thin public wrapper of stock BIRT 4.4.2: "report" and "library" stay BIRT's,
 * and another root tag is asked of the parser factories of the delta dictionaries, which create
 * the module and its root state.
 */
package org.eclipse.birt.report.model.parser;

import com.obvivio.birt.report.model.api.extension.ICommercialElementsFactory;
import com.obvivio.birt.report.model.api.extension.IParserFactory;

import java.net.URL;
import java.util.Map;

import org.eclipse.birt.report.model.api.ModuleOption;
import org.eclipse.birt.report.model.core.DesignSessionImpl;
import org.eclipse.birt.report.model.core.Module;
import org.eclipse.birt.report.model.elements.Library;
import org.eclipse.birt.report.model.metadata.ExtensionManager;
import org.eclipse.birt.report.model.util.AbstractParseState;

public class GenericModuleParserHandler extends GenericModuleParserHandlerImpl
{
	GenericModuleParserHandler( DesignSessionImpl theSession, URL systemID, String fileName,
			ModuleOption options )
	{
		super( theSession, systemID, fileName, options );
	}

	GenericModuleParserHandler( DesignSessionImpl theSession, URL systemID, String fileName,
			ModuleOption options, Map<String, Library> reloadLibs )
	{
		super( theSession, systemID, fileName, options, reloadLibs );
	}

	public AbstractParseState createStartState( )
	{
		return new ExtensionStartState( );
	}

	class ExtensionStartState extends StartState
	{
		public AbstractParseState startElement( String tagName )
		{
			if ( DesignSchemaConstants.REPORT_TAG.equalsIgnoreCase( tagName )
					|| DesignSchemaConstants.LIBRARY_TAG.equalsIgnoreCase( tagName ) )
				return super.startElement( tagName );

			for ( ICommercialElementsFactory factory : ExtensionManager.getInstance( ).getFactories( ) )
			{
				IParserFactory parserFactory = factory.getParserFactory( );
				Module extensionModule = parserFactory == null ? null : parserFactory.createModule( tagName, session );
				if ( extensionModule == null )
					continue;
				module = extensionModule;
				module.setSystemId( systemID );
				module.setFileName( fileName );
				module.setOptions( options );
				module.setLocation( location );
				buildModuleOptions( options );
				if ( markLineNumber )
					tempLineNumbers.put( module, Integer.valueOf( locator.getLineNumber( ) ) );
				return parserFactory.createParseState( tagName, GenericModuleParserHandler.this, null, null );
			}
			return super.startElement( tagName );
		}
	}
}
