/*
 * Command-line application that loads one widget definition file and reports the result. It
 * expects exactly one argument, the file path, and prints a usage line for none or several. A
 * design engine session is opened before the file is loaded. Stack traces go to standard error,
 * and the method returns null in every case.
 */
package com.obvivio.infoapp.model.plugin;

import com.obvivio.infoapp.model.widget.WidgetExtensionLoader;
import com.ibm.icu.util.ULocale;

import java.io.File;

import org.eclipse.birt.report.model.api.DesignConfig;
import org.eclipse.birt.report.model.api.DesignEngine;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * Utility for checking widgets metada extensions
 */
public class WidgetChecker implements IApplication {

	public Object start(IApplicationContext appContext) throws Exception {
		String[] arguments = Platform.getApplicationArgs();
		if (arguments == null || arguments.length == 0 || arguments.length > 1) {
			System.out.println("eclipse -application com.obvivio.infoapp.model.WidgetChecker <filename>");
			return null;
		}
		String fileName = arguments[0];
		try {
			DesignEngine engine = new DesignEngine(new DesignConfig());
			// The session is opened before the extension loads so that the design engine has
			// started first.
			engine.newSessionHandle(ULocale.ENGLISH);
					
			// loadDeltaROM logs its own parse and build failures instead of throwing them, so the
			// catch below mostly sees engine start-up errors and path-to-URL conversion errors.
			WidgetExtensionLoader.loadExtension(new File(fileName).toURI().toURL());
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	public void stop() {
	}
}
