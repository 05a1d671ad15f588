/*
 * Abstract parse-state base for event handlers; it adds no behaviour to ScreenValueState and only
 * passes handler, container and property name up.
 */
package com.obvivio.infoapp.model.parser;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;

public abstract class EventHandlerState extends ScreenValueState
{

	EventHandlerState( ModuleParserHandler theHandler, DesignElement theContainer, String propName )
	{
		super( theHandler, theContainer, propName );
	}

}
