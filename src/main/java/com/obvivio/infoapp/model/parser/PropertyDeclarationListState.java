/*
 * Parse state for a list of property declarations. Each property child tag gets a
 * PropertyDeclarationState that adds to the same container and property name, and other tags are
 * left to the superclass.
 */
package com.obvivio.infoapp.model.parser;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.AbstractParseState;

public class PropertyDeclarationListState extends ScreenElementListState
		implements ParserConstants {

	public PropertyDeclarationListState(ModuleParserHandler theHandler,
			DesignElement theContainer, String propName) {
		super(theHandler, theContainer, propName);
	}

	public AbstractParseState startElement(String tagName) {
		if (TAG_PROPERTY.equals(tagName))
			return new PropertyDeclarationState(handler, container, propName);
		return super.startElement(tagName);
	}

}
