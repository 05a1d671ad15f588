/*
 * Parses the root of a screen set module document. A "screenset" child goes to ScreenSetState
 * bound to the module's "screenSet" property. Data set, data source, component and resource tags
 * go to their own states, and unknown tags fall back to the inherited module handling.
 */
package com.obvivio.infoapp.model.parser;

import org.eclipse.birt.report.model.api.core.IModuleModel;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.parser.ModuleState;
import org.eclipse.birt.report.model.util.AbstractParseState;

public class ScreenSetModuleState extends ModuleState
		implements ParserConstants
{
	/**
	 * @param handler
	 */
	public ScreenSetModuleState(ModuleParserHandler handler)
	{
		super(handler);
	}

	public AbstractParseState startElement( String tagName )
	{
		// Note the singular "screenSet" property, unlike the "screenSets" list filled from a
		// screen design root.
		if ( "screenset".equals( tagName ) )
			return new ScreenSetState( handler, module, "screenSet" );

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
