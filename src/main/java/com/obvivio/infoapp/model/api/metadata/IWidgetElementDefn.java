/*
 * Marker type for widget element definitions, declaring no members of its own.
 */
package com.obvivio.infoapp.model.api.metadata;

import org.eclipse.birt.report.model.api.metadata.IElementDefn;

public interface IWidgetElementDefn extends IElementDefn {
}
