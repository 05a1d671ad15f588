/*
 * Holds the name of one widget data extension, fixed at construction.
 */
package com.obvivio.infoapp.model.api.widget;

public class WidgetDataExtension {
	String name;

	public WidgetDataExtension(String name) {

		this.name = name;
	}

	public String getName() {
		return this.name;
	}
}
