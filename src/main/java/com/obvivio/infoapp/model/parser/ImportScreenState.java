/*
 * Builds an ImportScreen element from an import-screen tag, copying its namespace and filename
 * attributes onto it after the inherited attribute parsing has run.
 */
package com.obvivio.infoapp.model.parser;

import com.obvivio.infoapp.model.elements.ImportScreen;
import com.obvivio.infoapp.model.elements.ScreenElement;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.parser.ModuleParserHandler;
import org.eclipse.birt.report.model.util.XMLParserException;
import org.xml.sax.Attributes;

public class ImportScreenState extends ScreenValueState implements
		ParserConstants
{

	/**
	 * The constructor is package-private, so instances come from this package, as
	 * ImportScreenListState creates them.
	 */
	ImportScreenState( ModuleParserHandler theHandler,
			DesignElement theContainer, String propName )
	{
		super( theHandler, theContainer, propName );
	}

	@Override
	protected ScreenElement createElement( )
	{
		return new ImportScreen( );
	}

	public void parseAttrs( Attributes attrs ) throws XMLParserException
	{
		super.parseAttrs( attrs );
		String namespace = attrs.getValue( ATTR_NAMESPACE );
		String fileName = attrs.getValue( ATTR_FILENAME );

		// The cast holds because createElement returns an ImportScreen, and absent attributes are
		// stored as null.
		ImportScreen impt = (ImportScreen) element;
		impt.setFileName( fileName );
		impt.setNamespace( namespace );
	}

}
