package com.obvivio.infoapp.model.widget;

import java.net.URL;

/**
 * Utility for loading widget extension from url
 * 
 */
public class WidgetExtensionLoader {

	/**
	 * Each call makes a new factory, so every URL becomes its own delta dictionary; failures are
	 * logged, not thrown.
	 */
	public static void loadExtension(URL url) {
		new WidgetElementFactory(url).loadDeltaROM();
	}
}
