/*
 * Base for states whose element holds a text value that may be explicitly nil. After the common
 * attributes are read it records whether xsi:nil is "true", so subclasses can tell a nil value
 * from empty text in end().
 */
package com.obvivio.infoapp.model.parser;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.XMLParserException;
import org.xml.sax.Attributes;

public abstract class ScreenValueState extends ScreenElementState
{
	protected boolean isNil;

	public ScreenValueState(ModuleParserHandler handler, DesignElement container, String propName)
	{
		super( handler, container, propName );
	}

	public void parseAttrs( Attributes attrs ) throws XMLParserException
	{
		super.parseAttrs( attrs );
		isNil = getAttrNil( attrs );
	}

	/**
	 * Returns whether the Nil flag is set.
	 * 
	 * @param attrs
	 * @return
	 */
	protected boolean getAttrNil( Attributes attrs )
	{
		// Checks the namespace-qualified attribute first, then the literal "xsi:nil" name for
		// parsers that don't report namespaces; only the exact string "true" counts, so "1" or
		// "TRUE" give false.
		String nil = attrs.getValue( "http://www.w3.org/2001/XMLSchema-instance", "nil" ); //$NON-NLS-1$
		if ( nil == null )
			nil = attrs.getValue( "xsi:nil" ); //$NON-NLS-1$

		if ( "true".equals( nil ) ) //$NON-NLS-1$
			return true;

		return false;
	}
}
