/*
 * Declares a visitor class that has only a no-argument constructor.
 */
package com.obvivio.infoapp.model.api;

public class ScreenDesignVisitor
{

	public ScreenDesignVisitor( )
	{
	}

}
