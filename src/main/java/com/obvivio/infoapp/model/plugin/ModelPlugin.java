/*
 * start keeps the starting bundle and then publishes this activator in INSTANCE. stop clears
 * INSTANCE first and then the bundle, so getBundle returns null once the bundle has stopped.
 */
package com.obvivio.infoapp.model.plugin;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * The plug-in's activator; INSTANCE is set while the bundle runs.
 */
public class ModelPlugin implements BundleActivator {

	public static ModelPlugin INSTANCE;

	protected Bundle bundle;

	public void start(BundleContext context) throws Exception {
		bundle = context.getBundle();
		INSTANCE = this;
	}

	public void stop(BundleContext context) throws Exception {
		INSTANCE = null;
		bundle = null;
	}

	public Bundle getBundle() {
		return bundle;
	}
}
