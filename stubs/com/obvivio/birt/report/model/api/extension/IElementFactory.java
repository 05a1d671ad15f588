/*
 * Stand-in for the maker's BIRT extension layer, which no registry serves: creates the
 * elements of an extension for a design.
 */
package com.obvivio.birt.report.model.api.extension;

import org.eclipse.birt.report.model.api.ModuleHandle;

public interface IElementFactory
{
	Object createElement( ModuleHandle design, int type, String templateName, Object[] params );
}
