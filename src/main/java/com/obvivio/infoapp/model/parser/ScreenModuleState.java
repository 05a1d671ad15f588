/*
 * Parses the root of a screen module document. A "screen" child becomes a ScreenState bound to the
 * module's "screen" property. Data sets and data sources fill the module's slots, components and
 * resources go to named lists, and any other tag is handled by the inherited module state.
 */
package com.obvivio.infoapp.model.parser;

import org.eclipse.birt.report.model.api.core.IModuleModel;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.parser.ModuleState;
import org.eclipse.birt.report.model.util.AbstractParseState;

public class ScreenModuleState extends ModuleState
		implements ParserConstants
{
	/**
	 * @param handler
	 */
	public ScreenModuleState(ModuleParserHandler handler)
	{
		super(handler);
	}

	public AbstractParseState startElement( String tagName )
	{
		// Unlike a screen design, the screen sits directly on the module with no list wrapper tag.
		if ( "screen".equals( tagName ) )
			return new ScreenState( handler, module, "screen" );

		if ( "data-sets".equals( tagName ) )
			return new DataSetsState( handler, getElement( ), IModuleModel.DATA_SET_SLOT );

		if ( "data-sources".equals( tagName ) )
			return new DataSourcesState( handler, getElement( ), IModuleModel.DATA_SOURCE_SLOT );

		if ( "components".equals( tagName ) )
			return new ComponentDeclarationListState( handler, module, "components" );

		if ( "resources".equals( tagName ) )
			return new ResourceListState( handler, module, "resources" );

		return super.startElement( tagName );
	}
}
