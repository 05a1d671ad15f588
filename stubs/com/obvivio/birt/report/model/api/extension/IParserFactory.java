/*
 * Stand-in for the maker's BIRT extension layer, which no registry serves: creates the modules
 * and parse states of the tags that stock BIRT does not know.
 */
package com.obvivio.birt.report.model.api.extension;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.core.Module;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;

public interface IParserFactory
{
	/**
	 * A null container asks for the root state of a module tag.
	 */
	AbstractParseState createParseState( String name, ModuleParserHandler handler,
			DesignElement container, String propertyName );

	Module createModule( String tag, Object session );
}
