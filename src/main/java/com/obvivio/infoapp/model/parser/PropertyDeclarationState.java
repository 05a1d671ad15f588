package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.PropertyDeclaration;
import com.obvivio.infoapp.model.elements.ScreenElement;

import org.eclipse.birt.report.model.api.Expression;
import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.XMLParserException;
import org.xml.sax.Attributes;

/**
 * Parses a property declaration with its name, data type and default value.
 */
public class PropertyDeclarationState extends ScreenValueState implements
		ParserConstants {

	PropertyDeclarationState(ModuleParserHandler handler,
			DesignElement container, String propName) {
		super(handler, container, propName);
	}

	@Override
	protected ScreenElement createElement() {
		return new PropertyDeclaration();
	}

	public void parseAttrs(Attributes attrs) throws XMLParserException {
		super.parseAttrs(attrs);

		PropertyDeclaration property = (PropertyDeclaration) element;

		String name = attrs.getValue(ATTR_NAME);
		// The data type is read from "dataType", not from "type".
		String type = attrs.getValue(ATTR_DATA_TYPE);

		property.setName(name);
		property.setDataType(type);
	}

	@Override
	public void end() throws XMLParserException {
		PropertyDeclaration property = (PropertyDeclaration) element;
		// Nil clears the default value; otherwise the raw text is kept as it is, unless a nested
		// defaultValue element, as the writer saves it, has set the value.
		if (isNil)
			property.setDefaultValue((Expression) null);
		else if (property.getDefaultValue() == null)
			property.setDefaultValue(text.toString());
	}

}
