/*
 * Checks that WidgetExtensionLoader registers the widgets, classes and element types of a widget
 * definition file in BIRT's metadata. It also checks that a faulty file is rejected as a whole,
 * with exactly one log record, while the widgets loaded earlier stay. Class setup starts a
 * DesignEngine and then loads sample.xml once. Each test reads the results through the
 * WidgetExtensionFactory singleton, MetaDataDictionary and ExtensionManager.
 */
package com.obvivio.infoapp.model.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obvivio.infoapp.model.api.metadata.IEventInfo;
import com.obvivio.infoapp.model.api.metadata.IWidgetClassInfo;
import com.obvivio.infoapp.model.api.metadata.IWidgetDefn;
import com.obvivio.infoapp.model.api.metadata.IWidgetElementDefn;
import com.obvivio.infoapp.model.api.widget.WidgetExtensionFactory;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.eclipse.birt.report.model.api.DesignConfig;
import org.eclipse.birt.report.model.api.DesignEngine;
import org.eclipse.birt.report.model.api.metadata.IArgumentInfo;
import org.eclipse.birt.report.model.api.metadata.IElementPropertyDefn;
import org.eclipse.birt.report.model.api.metadata.IMethodInfo;
import org.eclipse.birt.report.model.metadata.DeltaMetaDataDictionary;
import org.eclipse.birt.report.model.metadata.ExtensionManager;
import org.eclipse.birt.report.model.metadata.MetaDataDictionary;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Loads widget definition files through WidgetExtensionLoader into BIRT's metadata.
 */
public class WidgetExtensionLoaderTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder( );

	/**
	 * Captured at class initialization; widgets loaded later are seen through this same instance.
	 */
	static WidgetExtensionFactory widgets = WidgetExtensionFactory.getInstance( );

	@BeforeClass
	public static void loadSample( )
	{
		new DesignEngine( new DesignConfig( ) );
		WidgetExtensionLoader.loadExtension( WidgetExtensionLoaderTest.class.getResource( "/widgets/sample.xml" ) );
	}

	/**
	 * Names of the delta dictionaries in ExtensionManager's order. The fault test expects no name
	 * equal to a rejected file's URL.
	 */
	static List<String> dictionaryNames( )
	{
		List<String> names = new ArrayList<String>( );
		for ( DeltaMetaDataDictionary dict : ExtensionManager.getInstance( ).getDeltaMetaDataDictionaries( ) )
			names.add( dict.getName( ) );
		return names;
	}

	@Test
	public void loadsWidgetsWithResolvedClassesAndDisplayNames( )
	{
		// The TreeSet sorts the names so the check does not depend on load order.
		assertEquals( "[Slider, Toggle]", new TreeSet<String>( widgets.getWidgets( ) ).toString( ) );
		IWidgetDefn slider = widgets.getWidget( "Slider" );
		assertEquals( "Slider bar", slider.getDisplayName( ) );
		assertEquals( "Toggle", widgets.getWidget( "Toggle" ).getDisplayName( ) );
		// The widget definition is the same object that BIRT's dictionary returns for the XML
		// name.
		assertSame( slider, MetaDataDictionary.getInstance( ).getElementByXmlName( "Slider" ) );
		assertNull( widgets.getWidget( "Tick" ) );

		IWidgetClassInfo widgetClass = slider.getWidgetClassType( );
		// Class references in the file resolve to the very ClassInfo objects the dictionary holds,
		// including event, member, method and argument types.
		assertSame( MetaDataDictionary.getInstance( ).getClass( "SliderWidget" ), widgetClass );
		IEventInfo change = widgetClass.getEvent( "change" );
		assertEquals( "Value changed", change.getDisplayName( ) );
		assertSame( MetaDataDictionary.getInstance( ).getClass( "Number" ), change.getClassType( ) );
		assertEquals( "Number", widgetClass.getMember( "value" ).getClassType( ).getName( ) );
		IMethodInfo moveTo = widgetClass.getMethod( "moveTo" );
		assertEquals( "Number", moveTo.getClassReturnType( ).getName( ) );
		IArgumentInfo position = moveTo.argumentListIterator( ).next( ).argumentsIterator( ).next( );
		assertEquals( "Number", position.getClassType( ).getName( ) );

		assertEquals( "large", slider.getProperty( "size" ).getChoices( ).findChoice( "large" ).getName( ) );
		IElementPropertyDefn ticks = slider.getProperty( "ticks" );
		// The element type allowed in "ticks" is a widget element definition, not a widget.
		assertTrue( ticks.getAllowedElements( ).get( 0 ) instanceof IWidgetElementDefn );
	}

	@Test
	public void dropsAFaultyFileAndKeepsTheOthers( ) throws Exception
	{
		final List<LogRecord> logged = new ArrayList<LogRecord>( );
		// Captures everything logged by WidgetElementFactory, so each load can be checked for
		// exactly one record.
		Logger.getLogger( WidgetElementFactory.class.getName( ) ).addHandler( new Handler( ) {

			public void publish( LogRecord record )
			{
				logged.add( record );
			}

			public void flush( )
			{
			}

			public void close( )
			{
			}
		} );
		// Each fault is valid XML but breaks a definition: an event with no name, an event with no
		// data type, and an element property of an unknown type.
		String[] faults = {
				"<class name='BadClass'><event dataType='Number'/></class><widget name='Bad' widgetClass='BadClass'/>",
				"<class name='BadClass'><event name='change'/></class><widget name='Bad' widgetClass='BadClass'/>",
				"<widget name='Bad'><Property name='items' type='element'><Type name='NoSuch'/></Property></widget>"};
		for ( String fault : faults )
		{
			// Each fault gets its own file, so each has its own URL to check the message and
			// dictionary names against.
			File file = folder.newFile( );
			Files.write( file.toPath( ), ( "<WidgetMetaData>" + fault + "</WidgetMetaData>" ).getBytes( "UTF-8" ) );
			URL url = file.toURI( ).toURL( );
			// Records from the previous fault are cleared, so the count below covers this file
			// alone.
			logged.clear( );
			WidgetExtensionLoader.loadExtension( url );

			assertEquals( fault, 1, logged.size( ) );
			assertTrue( logged.get( 0 ).getMessage( ).endsWith( url.toExternalForm( ) ) );
			// No delta dictionary stays registered under the rejected file's URL.
			assertFalse( fault, dictionaryNames( ).contains( url.toExternalForm( ) ) );
			// Nothing from the rejected file stays, neither the widget nor the class it defines.
			assertNull( MetaDataDictionary.getInstance( ).getElement( "Bad" ) );
			assertNull( MetaDataDictionary.getInstance( ).getClass( "BadClass" ) );
		}
		// Sample's widgets and their resolved events survive every rejected load.
		assertEquals( "[Slider, Toggle]", new TreeSet<String>( widgets.getWidgets( ) ).toString( ) );
		assertNotNull( widgets.getWidget( "Slider" ).getWidgetClassType( ).getEvent( "change" ) );
	}
}
