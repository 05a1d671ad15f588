/*
 * Accepts a name only if every character is legal in a Java identifier, with the first checked as
 * a start character; null or empty values pass without checks.
 */
package com.obvivio.infoapp.model.parser;

import org.eclipse.birt.report.model.api.metadata.PropertyValueException;
import org.eclipse.birt.report.model.core.Module;
import org.eclipse.birt.report.model.metadata.PropertyDefn;
import org.eclipse.birt.report.model.metadata.validators.SimpleValueValidator;

public class JavascriptNameValidator extends SimpleValueValidator
{
	public void validate(Module module, PropertyDefn defn,
			Object value) throws PropertyValueException
	{
		String nameValue = (String) value;
		if (nameValue == null || nameValue.length() == 0)
			return;

		if (!Character.isJavaIdentifierStart(nameValue.charAt(0)))
			throw new PropertyValueException("invalid name {0}", nameValue); //$NON-NLS-1$

		// For example "1abc" fails the start check, while "a-b" fails here at index 1.
		for (int i = 1; i < nameValue.length(); i++)
			if (!Character.isJavaIdentifierPart(nameValue.charAt(i)))
				throw new PropertyValueException("invalid name {0}", nameValue); //$NON-NLS-1$

	}
	

}
