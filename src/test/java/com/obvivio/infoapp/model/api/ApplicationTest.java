/*
 * Checks Project and Application against the test project. The project is read as a single design
 * file, as a folder and as a zip. Screens, components and data views are resolved per device
 * screen set, including the base-device fallback, along with localized strings and images. Every
 * Application shares one static English SessionHandle. The TemporaryFolder rule gives each test a
 * fresh directory for the zip and for generated designs.
 */
package com.obvivio.infoapp.model.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.ibm.icu.util.ULocale;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.eclipse.birt.report.model.api.DesignConfig;
import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.api.DesignEngine;
import org.eclipse.birt.report.model.api.ModuleOption;
import org.eclipse.birt.report.model.api.SessionHandle;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reads the test project as a file, a folder and a zip, and resolves screens, components, data
 * views and localized resources through Application.
 */
public class ApplicationTest
{
	/**
	 * Created once when the class loads and shared by every Application that the tests build.
	 */
	static SessionHandle session = new DesignEngine( new DesignConfig( ) ).newSessionHandle( ULocale.ENGLISH );

	@Rule
	public TemporaryFolder folder = new TemporaryFolder( );

	static File projectFolder( ) throws Exception
	{
		// toURI turns the resource into a File, which only works while the resources sit in a
		// folder on disk.
		return new File( ApplicationTest.class.getResource( "/project" ).toURI( ) );
	}

	static Application application( Project project )
	{
		return new Application( session, new ModuleOption( ), project );
	}

	/**
	 * Keeps the order of the handles, so assertions also check the order of resolution.
	 */
	static String names( List<? extends DesignElementHandle> handles )
	{
		List<String> names = new ArrayList<String>( );
		for ( DesignElementHandle handle : handles )
			names.add( handle.getName( ) );
		return names.toString( );
	}

	/**
	 * Only the three listed paths are copied, with "/" separators as entry names, so the zip
	 * project holds less than the folder holds.
	 */
	File zip( File root ) throws Exception
	{
		File zip = folder.newFile( "project.zip" );
		ZipOutputStream out = new ZipOutputStream( new FileOutputStream( zip ) );
		for ( String file : new String[]{"app.screendesign", "app/phone.xml", "app/phone/extra.xml"} )
		{
			out.putNextEntry( new ZipEntry( file ) );
			out.write( Files.readAllBytes( new File( root, file ).toPath( ) ) );
		}
		// Closing writes the zip's central directory, which ZipFile needs in order to open the
		// archive afterwards.
		out.close( );
		return zip;
	}

	@Test
	public void readsTheProjectAsAFileAFolderAndAZip( ) throws Exception
	{
		File root = projectFolder( );
		Project folderProject = Project.createFolderProject( root.getPath( ) );
		Project zipProject = Project.createZipProject( new ZipFile( zip( root ) ) );
		// The folder and the zip must give the same lists. Screen sets and screens are listed as
		// paths under their design, e.g. "app/phone/extra". Both devices still appear even though
		// the zip holds no tablet file.
		for ( Project project : new Project[]{folderProject, zipProject} )
		{
			assertEquals( "[app]", Arrays.toString( project.getScreenDesignList( ) ) );
			assertEquals( "[app/phone]", Arrays.toString( project.getScreenSetList( "app" ) ) );
			assertEquals( "[app/phone/extra]", Arrays.toString( project.getScreenList( "app/phone" ) ) );
			assertEquals( "[phone, tablet]", devices( application( project ) ) );
		}
		// A project made from the design file alone still yields both devices.
		Project fileProject = Project.createFileProject( new File( root, "app.screendesign" ).getPath( ) );
		assertEquals( "[app]", Arrays.toString( fileProject.getScreenDesignList( ) ) );
		assertEquals( "[phone, tablet]", devices( application( fileProject ) ) );

		// A missing file must fail at creation with an IOException; the empty catch is the
		// expected path.
		try
		{
			Project.createFileProject( new File( root, "missing.screendesign" ).getPath( ) );
			fail( );
		}
		catch ( IOException e )
		{
		}
	}

	static String devices( Application application ) throws Exception
	{
		List<String> devices = new ArrayList<String>( );
		// The (String) cast selects the getScreenDesign overload that takes a name, here null.
		for ( ScreenSetHandle screenSet : application.getAllScreenSets( application.getScreenDesign( (String) null ) ) )
			devices.add( screenSet.getDevice( ) );
		return devices.toString( );
	}

	@Test
	public void findsScreensComponentsAndDataViewsByScope( ) throws Exception
	{
		Application application = application( Project.createFolderProject( projectFolder( ).getPath( ) ) );
		ScreenDesignHandle design = application.getScreenDesign( );
		ScreenSetHandle tablet = application.getScreenSet( design, "tablet" );
		assertEquals( "tablet", tablet.getDevice( ) );
		// Asking for a device with no screen set ("watch") falls back to the first screen set,
		// phone.
		assertEquals( "phone", application.getScreenSet( design, "watch" ).getDevice( ) );

		// The tablet set lists its own screen first and then "home", which it gets from phone, as
		// the container check that follows shows.
		assertEquals( "[wide, home]", names( application.getAllScreens( tablet ) ) );
		ScreenHandle home = application.getScreen( tablet, "home" );
		assertEquals( "phone", ( (ScreenSetHandle) home.getContainer( ) ).getDevice( ) );

		assertEquals( "[header]", names( application.getAllComponents( home ) ) );
		assertEquals( "header", application.getComponent( home, "header" ).getName( ) );
		// Data views come back with the screen's own view ("local") ahead of "global".
		assertEquals( "[local, global]", names( application.getAllDataView( home ) ) );
		assertEquals( "global", application.getDataView( home, "global" ).getName( ) );
	}

	/**
	 * A base device that names no screen set ends the base-device chain: the fallback to the first
	 * screen set is for the device asked for alone.
	 */
	@Test( timeout = 60000 )
	public void endsTheBaseChainAtABaseDeviceWithNoScreenSet( ) throws Exception
	{
		// The format arguments in order are device, baseDevice, screen name, string name and
		// string text.
		String set = "<screenset><property name=\"device\">%s</property><property name=\"baseDevice\">%s</property>"
				+ "<screens><screen name=\"%s\"/></screens><resources><resource locale=\"en\"><strings>"
				+ "<string name=\"%s\">%s</string></strings></resource></resources></screenset>";
		// Neither base device named here (desktop for phone, watch for tablet) has a screen set of
		// its own.
		Files.write( new File( folder.getRoot( ), "shop.screendesign" ).toPath( ), ( "<screendesign version=\"3.2.23\"><screensets>"
				+ String.format( set, "phone", "desktop", "home", "title", "Shop" )
				+ String.format( set, "tablet", "watch", "wide", "bye", "Bye" ) + "</screensets></screendesign>" ).getBytes( "UTF-8" ) );
		Application application = application( Project.createFolderProject( folder.getRoot( ).getPath( ) ) );
		ScreenDesignHandle design = application.getScreenDesign( );
		// The timeout fails the test instead of letting it hang if following the base chain never
		// ends.
		ScreenSetHandle tablet = application.getScreenSet( design, "tablet" );

		// Since watch has no screen set, tablet gets nothing beyond its own screen. In particular
		// it does not fall back to phone's "home".
		assertEquals( "[wide]", names( application.getAllScreens( tablet ) ) );
		assertNull( application.getScreen( tablet, "home" ) );
		assertEquals( "[bye]", names( application.getAllStringResources( tablet.getScreen( "wide" ), Locale.ENGLISH ) ) );
		// Looked up by plain names: the design "shop" (taken from the file name), the device, the
		// screen and the locale code.
		assertEquals( "{title=Shop}", application.getLocalizedStrings( "shop", "phone", "home", "en" ).toString( ) );
	}

	@Test
	public void resolvesStringsAndImagesForALocale( ) throws Exception
	{
		Application application = application( Project.createFolderProject( projectFolder( ).getPath( ) ) );
		// Wrapping the result in a TreeMap sorts the keys so the string is stable. The strings for
		// tablet's home hold bye=Ade, while phone's home below gives bye=Tschüss.
		assertEquals( "{bye=Ade, footer=Fusszeile, help=Hilfe, title=Grüezi}",
				new TreeMap<String, String>( application.getLocalizedStrings( "app", "tablet", "home", "de_CH" ) ).toString( ) );
		// A locale with its own image gets logo_de.png; "en" gets the plain logo.png.
		assertEquals( "logo_de.png", application.getImageResource( "app", "phone", "home", "de_CH", "logo" ).getFile( ) );
		assertEquals( "logo.png", application.getImageResource( "app", "phone", "home", "en", "logo" ).getFile( ) );

		ScreenDesignHandle design = application.getScreenDesign( );
		Locale swiss = new Locale( "de", "CH" );
		ScreenHandle home = application.getScreen( application.getScreenSet( design, "phone" ), "home" );
		List<String> strings = new ArrayList<String>( );
		for ( StringResourceHandle string : application.getAllStringResources( home, swiss ) )
			strings.add( string.getName( ) + "=" + string.getText( ) );
		assertEquals( "[title=Grüezi, bye=Tschüss, help=Hilfe]", strings.toString( ) );

		ScreenHandle wide = application.getScreen( application.getScreenSet( design, "tablet" ), "wide" );
		// For the tablet screen "wide", title resolves to "Hallo" under de_CH and "Hello" under
		// English. An unknown key gives null.
		assertEquals( "Ade", application.getStringResources( wide, "bye", swiss ).getText( ) );
		assertEquals( "Hallo", application.getStringResources( wide, "title", swiss ).getText( ) );
		assertEquals( "Hello", application.getStringResources( wide, "title", Locale.ENGLISH ).getText( ) );
		assertNull( application.getStringResources( wide, "nothing", swiss ) );
	}
}
