/*
 * Stand-in for the maker's BIRT extension layer, which no registry serves: the factory through
 * which a plug-in adds a delta ROM, its parse states, its elements and its name spaces to BIRT.
 */
package com.obvivio.birt.report.model.api.extension;

import org.eclipse.birt.report.model.api.extension.IMessages;

public interface ICommercialElementsFactory
{
	IMessages getMessages( );

	IParserFactory getParserFactory( );

	IElementFactory getElementFactory( );

	/**
	 * Called by ExtensionManager once BIRT's own metadata is built.
	 */
	void loadDeltaROM( );

	int getNameSpaceID( String holdName, String namespaceName );

	boolean isValidNameSpace( String holdName, String namespaceName );
}
