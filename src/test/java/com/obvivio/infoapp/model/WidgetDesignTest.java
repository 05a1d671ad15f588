/*
 * Checks that screen designs using the widget types of a widget definition file open, read, save
 * and reopen with their nested widget elements intact, and that ScreenElementFactory builds
 * widgets equal to the saved ones. Class setup starts a DesignEngine and then loads
 * /widgets/sample.xml, so the widget types exist before any test opens a design naming them. The
 * helpers ticks, describe and home turn a widget into one comparable string and find the "home"
 * screen. Each test opens a design through ScreenDesignOpenTest.open and checks it again after a
 * save through reopen.
 */
package com.obvivio.infoapp.model;

import static com.obvivio.infoapp.model.ScreenDesignOpenTest.open;
import static com.obvivio.infoapp.model.ScreenDesignOpenTest.reopen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obvivio.infoapp.model.api.ScreenDesignHandle;
import com.obvivio.infoapp.model.api.ScreenElementFactory;
import com.obvivio.infoapp.model.api.ScreenHandle;
import com.obvivio.infoapp.model.api.WidgetExtensionHandle;
import com.obvivio.infoapp.model.api.WidgetHandle;
import com.obvivio.infoapp.model.elements.Screen;
import com.obvivio.infoapp.model.widget.WidgetExtensionLoader;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.birt.report.model.api.DesignConfig;
import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.api.DesignEngine;
import org.eclipse.birt.report.model.api.ModuleHandle;
import org.eclipse.birt.report.model.api.command.ContentException;
import org.eclipse.birt.report.model.api.command.NameException;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Screen designs holding widgets of the types of a widget definition file, with nested widget
 * elements.
 */
public class WidgetDesignTest
{
	@BeforeClass
	public static void loadWidgets( )
	{
		// BIRT's metadata, with screen.WidgetExtension, starts before the widget file loads.
		new DesignEngine( new DesignConfig( ) );
		WidgetExtensionLoader.loadExtension( WidgetDesignTest.class.getResource( "/widgets/sample.xml" ) );
	}

	/**
	 * Recursively renders the "ticks" property as a list of each tick's "label" followed by that
	 * tick's own ticks. For example, low holding mid, then high with nothing, gives "[low[mid[]],
	 * high[]]". A holder with no ticks gives "[]".
	 */
	static String ticks( DesignElementHandle holder )
	{
		List<String> ticks = new ArrayList<String>( );
		for ( Object tick : holder.getPropertyHandle( "ticks" ).getContents( ) )
			ticks.add( ( (DesignElementHandle) tick ).getStringProperty( "label" ) + ticks( (DesignElementHandle) tick ) );
		return ticks.toString( );
	}

	/**
	 * The size is read through getStringValue, so an unset size prints as "null", as in "Slider
	 * null []".
	 */
	static String describe( WidgetHandle widget )
	{
		return widget.getWidgetType( ) + " " + widget.getWidgetProperty( "size" ).getStringValue( ) + " "
				+ ticks( widget.getWidgetExtension( ) );
	}

	static ScreenHandle home( ScreenDesignHandle design )
	{
		// Only the first screen set is searched.
		return design.getScreenSets( ).get( 0 ).getScreen( "home" );
	}

	@Test
	public void opensReadsSavesAndReopensWidgets( ) throws Exception
	{
		ScreenDesignHandle design = (ScreenDesignHandle) open( "/designs/widgets.screendesign" );
		// The first pass checks the parsed file. The second pass checks the same design after a
		// save and reopen, so every assertion covers both the parse and the round trip.
		for ( int i = 0; i < 2; i++ )
		{
			assertEquals( "[]", design.getModule( ).getAllErrors( ).toString( ) );
			WidgetHandle volume = (WidgetHandle) home( design ).getLayoutContent( "volume" );
			assertEquals( "Slider large [low[mid[]], high[]]", describe( volume ) );
			assertEquals( "Slider bar", volume.getWidgetDefn( ).getDisplayName( ) );
			WidgetExtensionHandle slider = volume.getWidgetExtension( );
			// The extension must receive a positive element ID.
			assertTrue( slider.getID( ) > 0 );
			DesignElementHandle low = slider.getPropertyHandle( "ticks" ).getContent( 0 );
			// Nested ticks are WidgetExtensionHandle.ElementHandle instances that belong to the
			// same design root as the widget.
			assertTrue( low instanceof WidgetExtensionHandle.ElementHandle );
			assertSame( design, low.getRoot( ) );

			// The second content is a widget with no extension, so its type and properties read as
			// null instead of failing.
			WidgetHandle plain = (WidgetHandle) home( design ).getLayoutContents( ).get( 1 );
			assertNull( plain.getWidgetType( ) );
			assertNull( plain.getWidgetProperty( "size" ) );
			design = (ScreenDesignHandle) reopen( design );
		}

		// A widget extension has no name: one given is dropped, not saved where it can't be read back.
		String xml = "<screendesign version=\"3.2.23\"><screensets><screenset><screens><screen name=\"home\"><contents>"
				+ "<widget><Slider name=\"s\"/></widget></contents></screen></screens></screenset></screensets></screendesign>";
		ModuleHandle named = open( "named.screendesign", new ByteArrayInputStream( xml.getBytes( "UTF-8" ) ) );
		String errors = named.getModule( ).getAllErrors( ).toString( );
		// The error list is passed as the failure message, so a miss shows which errors were
		// reported.
		assertTrue( errors, errors.contains( NameException.DESIGN_EXCEPTION_NAME_FORBIDDEN ) );
		// The saved copy holds no name for the extension, so reopening it reports nothing.
		assertEquals( "[]", reopen( named ).getModule( ).getAllErrors( ).toString( ) );
	}

	@Test
	public void factoriesMakeTheSameWidgetsNamedAfterTheirDisplayName( ) throws Exception
	{
		ScreenDesignHandle design = (ScreenDesignHandle) open( "/designs/widgets.screendesign" );
		ScreenElementFactory factory = new ScreenElementFactory( design.getModule( ) );
		ScreenHandle home = home( design );
		WidgetHandle widget = factory.newWidget( "Slider" );
		// The extension is attached before the widget joins the screen, and its container is the
		// widget itself.
		widget.setWidgetExtension( factory.newWidgetExtension( "Slider" ) );
		assertSame( widget, widget.getWidgetExtension( ).getContainer( ) );
		home.addLayoutContent( widget );
		widget.setWidgetProperty( "size", "large" );
		DesignElementHandle holder = widget.getWidgetExtension( );
		for ( String label : new String[]{"low", "mid", "high"} )
		{
			// Each label is set after its tick is added. The ternary puts "mid" under the first
			// tick added ("low"), so the tree becomes [low[mid[]], high[]], the same as "volume".
			DesignElementHandle tick = factory.newWidgetElement( "Tick" );
			( label.equals( "mid" ) ? holder.getPropertyHandle( "ticks" ).getContent( 0 ) : holder ).getPropertyHandle(
					"ticks" ).add( tick );
			tick.setProperty( "label", label );
		}
		Screen screen = (Screen) home.getElement( );
		// The new widget is named after its display name with the space dropped ("NewSliderbar").
		// The unnamed plain widget at index 1 becomes "NewWidget", as the assertion after the
		// reopen expects.
		screen.makeUniqueName( widget.getElement( ) );
		screen.makeUniqueName( home.getLayoutContents( ).get( 1 ).getElement( ) );

		design = (ScreenDesignHandle) reopen( design );
		factory = new ScreenElementFactory( design.getModule( ) );
		home = home( design );
		List<String> names = new ArrayList<String>( );
		for ( DesignElementHandle content : home.getLayoutContents( ) )
			names.add( content.getName( ) );
		assertEquals( "[volume, NewWidget, NewSliderbar]", names.toString( ) );
		WidgetHandle volume = (WidgetHandle) home.getLayoutContent( "volume" );
		// The factory-built widget must save and read back exactly like the "volume" widget from
		// the file.
		assertEquals( describe( volume ), describe( (WidgetHandle) home.getLayoutContent( "NewSliderbar" ) ) );

		// A fresh extension replaces the old one, and the size and ticks go with it.
		volume.setWidgetExtension( factory.newWidgetExtension( "Slider" ) );
		assertEquals( "Slider null []", describe( volume ) );
		try
		{
			// A Toggle extension on a Slider widget must be refused with
			// DESIGN_EXCEPTION_WRONG_TYPE.
			volume.setWidgetExtension( factory.newWidgetExtension( "Toggle" ) );
			fail( );
		}
		catch ( ContentException e )
		{
			assertEquals( ContentException.DESIGN_EXCEPTION_WRONG_TYPE, e.getErrorCode( ) );
		}
		// Each factory method returns null for a name of the wrong kind: Tick is only a widget
		// element, and Slider is not a widget element.
		assertNull( factory.newWidget( "Tick" ) );
		assertNull( factory.newWidgetExtension( "Tick" ) );
		assertNull( factory.newWidgetElement( "Slider" ) );
	}
}
