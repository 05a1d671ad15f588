package com.obvivio.infoapp.model.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvivio.infoapp.model.api.metadata.IWidgetDefn;
import com.obvivio.infoapp.model.api.widget.WidgetExtensionFactory;
import com.obvivio.infoapp.model.example.Example;

import org.eclipse.birt.report.model.api.DesignConfig;
import org.eclipse.birt.report.model.api.DesignEngine;
import org.eclipse.birt.report.model.metadata.MetaDataDictionary;
import org.junit.Test;
import org.osgi.framework.launch.Framework;

/**
 * Runs the plug-in as a bundle of an embedded Equinox started by the example's host part, its
 * output folder installed by reference, as an Eclipse host does.
 */
public class ModelPluginBundleTest
{
	@Test
	public void loadsTheBundlesWidgetsAtStart( ) throws Exception
	{
		// The framework is stopped in finally, so a failed assertion does not leave it running.
		Framework framework = Example.startPlugin( );
		try
		{
			assertEquals( "com.obvivio.infoapp.model", ModelPlugin.INSTANCE.getBundle( ).getSymbolicName( ) );

			// The engine is created after the bundle has started, and the widgets listed are the
			// bundle's.
			new DesignEngine( new DesignConfig( ) );
			assertEquals( "[Button]", WidgetExtensionFactory.getInstance( ).getWidgets( ).toString( ) );
			IWidgetDefn button = (IWidgetDefn) MetaDataDictionary.getInstance( ).getElement( "Button" );
			assertTrue( button.getWidgetClassType( ).getEvent( "click" ).getClassType( ) != null );
			assertEquals( "Button", button.getDisplayName( ) );
		}
		finally
		{
			framework.stop( );
			// Waits up to 10 seconds for the framework to stop.
			framework.waitForStop( 10000 );
		}
	}
}
