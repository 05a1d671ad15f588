/*
 * Parses the root of a screen design document, routing each child tag to the state that fills the
 * matching part of the module. Data sets and data sources go into slots of the module element,
 * while the other lists are stored under named module properties. Tags not listed are passed to
 * the inherited module handling. Screen sets are read through a nested list state that hands each
 * "screenset" child to ScreenSetState.
 */
package com.obvivio.infoapp.model.parser;

import org.eclipse.birt.report.model.api.core.IModuleModel;
import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.parser.ModuleState;
import org.eclipse.birt.report.model.util.AbstractParseState;

public class ScreenDesignState extends ModuleState
		implements ParserConstants
{
	/**
	 * @param handler
	 */
	public ScreenDesignState(ModuleParserHandler handler)
	{
		super(handler);
	}

	public AbstractParseState startElement( String tagName )
	{
		if ( "screensets".equals( tagName ) )
			return new ScreenSetListState( handler, module, "screenSets" );

		// Data sets and sources use the module's slots through getElement(), unlike the other
		// lists, which are added by property name.
		if ( "data-sets".equals( tagName ) )
			return new DataSetsState( handler, getElement( ), IModuleModel.DATA_SET_SLOT );

		if ( "data-sources".equals( tagName ) )
			return new DataSourcesState( handler, getElement( ), IModuleModel.DATA_SOURCE_SLOT );

		if ( "dataViews".equals( tagName ) )
			return new DataViewListState( handler, module, "dataViews" );

		if ( "components".equals( tagName ) )
			return new ComponentDeclarationListState( handler, module, "components" );

		if ( "resources".equals( tagName ) )
			return new ResourceListState( handler, module, "resources" );

		if ( "import-screens".equals( tagName ) )
			return new ImportScreenListState( handler, module, "importScreens" );

		if ( "devices".equals( tagName ) )
			return new DeviceDeclarationListState( handler, module, "devices" );

		return super.startElement( tagName );
	}
	
	/**
	 * Each "screenset" child is attached to the container and property this list was built with,
	 * here the module's "screenSets" property; other tags fall back to the base state.
	 */
	public static class ScreenSetListState extends ScreenElementListState
	{
		/**
		 * @param handler
		 * @param container
		 * @param propName
		 */
		public ScreenSetListState( ModuleParserHandler handler, DesignElement container, String propName )
		{
			super( handler, container, propName );
		}

		public AbstractParseState startElement( String tagName )
		{
			if ( "screenset".equals( tagName ) )
				return new ScreenSetState( handler, container, propName );
			
			return super.startElement( tagName );
		}
	}
}
