package com.obvivio.infoapp.model.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obvivio.infoapp.model.api.metadata.IWidgetDefn;
import com.obvivio.infoapp.model.api.widget.WidgetExtensionFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.birt.report.model.api.DesignConfig;
import org.eclipse.birt.report.model.api.DesignEngine;
import org.eclipse.birt.report.model.metadata.MetaDataDictionary;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Runs the plug-in as a bundle of an embedded Equinox, its output folder installed by reference,
 * as an Eclipse host does.
 */
public class ModelPluginBundleTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder( );

	@Test
	public void loadsTheBundlesWidgetsAtStart( ) throws Exception
	{
		Map<String, String> config = new HashMap<String, String>( );
		config.put( "org.osgi.framework.storage", folder.getRoot( ).getPath( ) );
		config.put( "org.osgi.framework.bootdelegation", "*" );
		config.put( "org.osgi.framework.bundle.parent", "app" );
		Framework framework = ServiceLoader.load( FrameworkFactory.class ).iterator( ).next( ).newFramework( config );
		framework.start( );
		try
		{
			File classes = new File( ModelPlugin.class.getProtectionDomain( ).getCodeSource( ).getLocation( ).toURI( ) );
			Bundle bundle = framework.getBundleContext( ).installBundle( "reference:" + classes.toURI( ) );
			bundle.start( );
			assertSame( bundle, ModelPlugin.INSTANCE.getBundle( ) );

			new DesignEngine( new DesignConfig( ) );
			assertEquals( "[Button]", WidgetExtensionFactory.getInstance( ).getWidgets( ).toString( ) );
			IWidgetDefn button = (IWidgetDefn) MetaDataDictionary.getInstance( ).getElement( "Button" );
			assertTrue( button.getWidgetClassType( ).getEvent( "click" ).getClassType( ) != null );
			assertEquals( "Button", button.getDisplayName( ) );
		}
		finally
		{
			framework.stop( );
			framework.waitForStop( 10000 );
		}
	}
}
