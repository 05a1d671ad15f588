/*
 * Command-line host that starts an OSGi framework, installs and starts the model bundle from the
 * location ModelPlugin was loaded from, then opens a project given as a folder, zip or single file
 * and prints its screen design. main runs the steps in a fixed order. createProject may put a
 * zip-backed resource locator on the shared ModuleOption, and that locator is copied to the BIRT
 * session before Application is built. print walks nested layout contents recursively. The finally
 * block stops the framework on every path once it has started, including the early returns.
 */
package com.obvivio.infoapp.model.example;

import com.ibm.icu.util.ULocale;
import com.obvivio.infoapp.model.api.Application;
import com.obvivio.infoapp.model.api.ContainerItemHandle;
import com.obvivio.infoapp.model.api.Project;
import com.obvivio.infoapp.model.api.ScreenContentHandle;
import com.obvivio.infoapp.model.api.ScreenDesignHandle;
import com.obvivio.infoapp.model.api.ScreenHandle;
import com.obvivio.infoapp.model.api.ScreenSetHandle;
import com.obvivio.infoapp.model.api.WidgetHandle;
import com.obvivio.infoapp.model.plugin.ModelPlugin;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.TreeMap;
import java.util.zip.ZipFile;

import org.eclipse.birt.report.model.api.DesignConfig;
import org.eclipse.birt.report.model.api.DesignEngine;
import org.eclipse.birt.report.model.api.IResourceLocator;
import org.eclipse.birt.report.model.api.ModuleHandle;
import org.eclipse.birt.report.model.api.ModuleOption;
import org.eclipse.birt.report.model.api.SessionHandle;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Does the host's part and no more: starts the plug-in as a bundle of an embedded Equinox, opens
 * the default screen design of a project (a file, a folder or a zip) through Application and
 * prints, for a device, a screen and a locale, the screen sets, the screens with their layout
 * contents and the localized strings.
 */
public class Example
{

	/**
	 * Arguments are, in order: the project path, the device of the screen set, the screen name and
	 * the locale of the strings.
	 */
	public static void main( String[] args ) throws Exception
	{
		// With any other count it prints usage and returns before a framework is started.
		if ( args.length != 4 )
		{
			System.out.println( "Example <project file, folder or zip> <device> <screen> <locale>" );
			return;
		}
		// Started outside the try, so the finally block only ever stops a framework that is
		// running.
		Framework framework = startPlugin( );
		try
		{
			// The session locale is fixed to English; args[3] only selects the localized strings
			// further down.
			SessionHandle session = new DesignEngine( new DesignConfig( ) ).newSessionHandle( ULocale.ENGLISH );
			ModuleOption options = new ModuleOption( );
			// Must run before the next check, because for a zip it is what puts the locator on
			// options.
			Project project = createProject( args[0], options );
			// stock BIRT's session takes an option's resource locator only when it has none of its own
			if ( options.getResourceLocator( ) != null )
				session.setResourceLocator( options.getResourceLocator( ) );
			Application application = new Application( session, options, project );
			ScreenDesignHandle design = application.getScreenDesign( );
			if ( design == null )
			{
				System.out.println( args[0] + " has no screen design" );
				return;
			}
			for ( ScreenSetHandle screenSet : application.getAllScreenSets( design ) )
				System.out.println( "screen set " + screenSet.getDevice( )
						+ ( screenSet.getBaseDevice( ) == null ? "" : " (base " + screenSet.getBaseDevice( ) + ")" ) );
			// The screen set is chosen by the device in args[1]; a null result ends the run with a
			// message.
			ScreenSetHandle screenSet = application.getScreenSet( design, args[1] );
			if ( screenSet == null )
			{
				System.out.println( args[0] + " has no screen set" );
				return;
			}
			System.out.println( "screens of " + screenSet.getDevice( ) + ":" );
			// Each screen is followed by its layout tree, starting four spaces in and going two
			// further per nesting level.
			for ( ScreenHandle screen : application.getAllScreens( screenSet ) )
			{
				System.out.println( "  screen " + screen.getName( ) );
				print( screen.getLayoutContents( ), "    " );
			}
			// The screen is looked up only to check that it exists; the strings below are fetched
			// by name.
			if ( application.getScreen( screenSet, args[2] ) == null )
			{
				System.out.println( "no screen " + args[2] + " for " + screenSet.getDevice( ) );
				return;
			}
			System.out.println( "strings of " + args[2] + " in " + args[3] + ":" );
			// Strings are read for the first design in the project's list, with device, screen and
			// locale passed as plain strings.
			Map<String, String> strings = application.getLocalizedStrings( project.getScreenDesignList( )[0], args[1],
					args[2], args[3] );
			// Copying into a TreeMap prints the keys in sorted order, whatever map type the
			// application returns.
			for ( Map.Entry<String, String> string : new TreeMap<String, String>( strings ).entrySet( ) )
				System.out.println( "  " + string.getKey( ) + " = " + string.getValue( ) );
		}
		catch ( IOException e )
		{
			// Only IOException is reported here; any other exception leaves main after the
			// framework has been stopped.
			System.out.println( e.getMessage( ) );
		}
		finally
		{
			framework.stop( );
			// Waits at most 10000 ms for the framework to finish stopping.
			framework.waitForStop( 10000 );
		}
	}

	/**
	 * Installs the plug-in's class folder by reference and starts it, as Eclipse does.
	 */
	public static Framework startPlugin( ) throws Exception
	{
		Map<String, String> config = new HashMap<String, String>( );
		// Each run gets a fresh temporary storage folder, and "onFirstInit" clears it when the
		// framework first initializes.
		config.put( "org.osgi.framework.storage", Files.createTempDirectory( "equinox" ).toString( ) );
		config.put( "org.osgi.framework.storage.clean", "onFirstInit" );
		// Boot delegation of every package, with the framework's class loader as parent, lets the
		// bundle see host classpath classes such as BIRT and ICU without importing them.
		config.put( "org.osgi.framework.bootdelegation", "*" );
		config.put( "org.osgi.framework.bundle.parent", "framework" );
		// Uses the first FrameworkFactory that ServiceLoader finds; with none on the classpath,
		// next() throws NoSuchElementException.
		Framework framework = ServiceLoader.load( FrameworkFactory.class ).iterator( ).next( ).newFramework( config );
		framework.start( );
		File classes = new File( ModelPlugin.class.getProtectionDomain( ).getCodeSource( ).getLocation( ).toURI( ) );
		// A "reference:" location makes the framework use the folder or jar in place instead of
		// copying it into storage.
		framework.getBundleContext( ).installBundle( "reference:" + classes.toURI( ) ).start( );
		return framework;
	}

	/**
	 * For a zip, the options get a resource locator that finds resources among the zip's entries;
	 * a file or folder keeps BIRT's own.
	 */
	static Project createProject( String path, ModuleOption options ) throws IOException
	{
		File file = new File( path );
		// A folder is checked first, so a folder whose name ends in ".zip" still becomes a folder
		// project.
		if ( file.isDirectory( ) )
			return Project.createFolderProject( path );
		// The suffix test is case-sensitive: "data.ZIP" is opened as a file project.
		if ( path.endsWith( ".zip" ) )
		{
			// The same open ZipFile is shared by the locator and the project.
			ZipFile zip = new ZipFile( file );
			options.setResourceLocator( new ZipResourceLocator( zip ) );
			return Project.createZipProject( zip );
		}
		return Project.createFileProject( path );
	}

	/**
	 * Resolves resource names to jar: URLs pointing into the zip.
	 */
	static class ZipResourceLocator implements IResourceLocator
	{

		ZipFile zip;

		ZipResourceLocator( ZipFile zip )
		{
			this.zip = zip;
		}

		public URL findResource( ModuleHandle module, String fileName, int type )
		{
			// Only an exact entry name matches; null tells the caller the resource was not found.
			if ( zip.getEntry( fileName ) == null )
				return null;
			try
			{
				// For example, zip /tmp/p.zip and "img/a.png" give
				// "jar:file:/tmp/p.zip!/img/a.png".
				return new URL( "jar:" + new File( zip.getName( ) ).toURI( ) + "!/" + fileName );
			}
			catch ( MalformedURLException e )
			{
				return null;
			}
		}

		/**
		 * Ignores the application context and resolves exactly as the three-argument form does.
		 */
		public URL findResource( ModuleHandle module, String fileName, int type, Map appContext )
		{
			return findResource( module, fileName, type );
		}
	}

	static void print( List<ScreenContentHandle> contents, String indent )
	{
		for ( ScreenContentHandle content : contents )
		{
			// Strips "screen." from the element name, e.g. "screen.BoxContainer" prints as
			// "BoxContainer".
			String type = content.getElement( ).getElementName( ).replace( "screen.", "" );
			if ( content instanceof WidgetHandle )
				type += " " + ( (WidgetHandle) content ).getWidgetType( );
			System.out.println( indent + type + " " + content.getName( ) );
			// Containers recurse with two more spaces, so the indent shows the depth.
			if ( content instanceof ContainerItemHandle )
				print( ( (ContainerItemHandle) content ).getLayoutContents( ), indent + "  " );
		}
	}
}
