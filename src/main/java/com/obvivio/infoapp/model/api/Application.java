/*
 * Finds screen designs, screen sets, screens, components, data views and localized resources for a
 * project, opening each design file once through the BIRT session and caching the module by file
 * name. Lookups go from design to the screen set for a device to a screen. When the nearer level
 * has no match, they fall back along a set's base-device chain or out to the enclosing set and
 * design. Resource queries feed a ResourceMap from the screen, then the screen set, then the
 * design, and string queries also merge the properties files the design includes, from the default
 * up to the full locale.
 */
package com.obvivio.infoapp.model.api;

import com.ibm.icu.text.MessageFormat;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.api.DesignFileException;
import org.eclipse.birt.report.model.api.ModuleHandle;
import org.eclipse.birt.report.model.api.ModuleOption;
import org.eclipse.birt.report.model.api.SessionHandle;

public class Application {

  protected static Logger logger = Logger.getLogger( Application.class.getName() );

  protected SessionHandle session;
  protected ModuleOption options;
  protected Project project;
  /**
   * Opened modules keyed by the file name given to getScreenDesign or addModule; only addModule
   * replaces an entry, so a file that changes on disk is not read again.
   */
  protected HashMap<String, ModuleHandle> modules = new HashMap<String, ModuleHandle>();

  public Application( SessionHandle session, ModuleOption options, Project project ) {
    this.project = project;
    this.session = session;
    this.options = options;
  }

  public Application( SessionHandle session, ModuleOption options, String systemId ) {
    this.session = session;
    this.options = options;
  }

  /**
   * Registers a module under a file name, replacing any earlier one; getScreenDesign casts cached
   * entries to ScreenDesignHandle, so storing a module of another type makes that lookup throw
   * ClassCastException.
   */
  public void addModule( String fileName, ModuleHandle module ) {
    ModuleHandle oldHandle = modules.get( fileName );
    if( oldHandle != null ) {
      modules.remove( fileName );
    }
    modules.put( fileName, module );
  }

  public ScreenDesignHandle getScreenDesign( String fileName ) throws DesignFileException,
    IOException
  {
    // A null name selects the project's first listed design; an empty list, or a first entry with
    // no file, yields null.
    if( fileName == null ) {
      // Determine default screen design: pick the first one in the list
      String[] designs = project.getScreenDesignList();
      if( designs == null || designs.length <= 0 ) {
        return null;
      } else {
        fileName = project.getScreenDesignFile( designs[ 0 ] );
        if( fileName == null ) {
          return null;
        }
      }
    }
    ScreenDesignHandle design = ( ScreenDesignHandle )modules.get( fileName );
    // On a cache miss the stream is opened under the file's absolute path. A null stream returns
    // null without caching, and the finally block closes the stream even when openModule throws,
    // in which case nothing is cached.
    if( design == null ) {
      InputStream in = project.getInputStream( fileName );
      if( in != null ) {
        try {
          design
            = ( ScreenDesignHandle )session.openModule( project.getAbsolutedPath( fileName ),
                                                        in,
                                                        options );
          modules.put( fileName, design );
        } finally {
          in.close();
        }
      }
    }
    return design;
  }

  public ScreenDesignHandle getScreenDesign() throws DesignFileException, IOException {
    // The cast selects the String overload, since a bare null would be ambiguous with the
    // ScreenSetHandle and ScreenHandle versions.
    return getScreenDesign( ( String )null );
  }

  public List<ScreenSetHandle> getAllScreenSets( ScreenDesignHandle screenDesign ) {
    return screenDesign.getScreenSets();
  }

  /**
   * With sets for "phone" then "tablet", device "tablet" returns the second set, while null or
   * "watch" returns the "phone" set; null comes back only when the design has no sets.
   */
  public ScreenSetHandle getScreenSet( ScreenDesignHandle screenDesign, String device ) {
    List<ScreenSetHandle> screenSets = screenDesign.getScreenSets();
    if( !screenSets.isEmpty() ) {
      if( device == null ) {
        return screenSets.get( 0 );
      } else {
        for( ScreenSetHandle screenSet : screenSets ) {
          if( device.equals( screenSet.getDevice() ) ) {
            return screenSet;
          }
        }
        // No matching device, fall back to the first screen set
        return screenSets.get( 0 );
      }
    }
    return null;
  }

  public ScreenSetHandle getScreenSet( ScreenDesignHandle screenDesign ) {
    return getScreenSet( screenDesign, null );
  }

  /**
   * The screen set of a base device, or null when no set has that device: a base-device chain
   * ends there rather than falling back to the first screen set.
   */
  protected ScreenSetHandle getBaseScreenSet( ScreenDesignHandle screenDesign, String baseDevice ) {
    ScreenSetHandle screenSet = getScreenSet( screenDesign, baseDevice );
    // The device check undoes getScreenSet's first-set fallback: with a single set "phone" whose
    // base device is "tablet", getScreenSet returns "phone" again, and handing that back would
    // make chain walks revisit "phone" endlessly.
    return screenSet != null && baseDevice.equals( screenSet.getDevice() ) ? screenSet : null;
  }

  /**
   * Collects this set's screens, then recurses into its base-device set; the chain stops when a
   * set has no base device, its root is not a ScreenDesignHandle, or no set carries that device.
   */
  public List<ScreenHandle> getAllScreens( ScreenSetHandle screenSet ) {
    ArrayList<ScreenHandle> screens = new ArrayList<ScreenHandle>();
    screens.addAll( screenSet.getScreens() );
    // Next check base device
    String baseDevice = screenSet.getBaseDevice();
    if( baseDevice != null ) {
      ScreenDesignHandle screenDesign = getScreenDesign( screenSet );
      if( screenDesign != null ) {
        ScreenSetHandle baseScreenSet = getBaseScreenSet( screenDesign, baseDevice );
        if( baseScreenSet != null ) {
          screens.addAll( getAllScreens( baseScreenSet ) );
        }
      }
    }
    return screens;
  }

  /**
   * A null name returns the first screen. If the set has no screens or none by that name, the
   * lookup moves to its base-device set: a "phone" set without "home" returns the "tablet" set's
   * "home" when "phone" has base device "tablet". Null comes back once the chain ends.
   */
  public ScreenHandle getScreen( ScreenSetHandle screenSet, String screenName ) {
    List<ScreenHandle> screens = screenSet.getScreens();
    if( !screens.isEmpty() ) {
      if( screenName == null ) {
        return screens.get( 0 );
      } else {
        for( ScreenHandle screen : screens ) {
          if( screenName.equals( screen.getName() ) ) {
            return screen;
          }
        }
      }
    }
    // Else, check base device
    String baseDevice = screenSet.getBaseDevice();
    if( baseDevice != null ) {
      ScreenDesignHandle screenDesign = getScreenDesign( screenSet );
      if( screenDesign != null ) {
        ScreenSetHandle baseScreenSet = getBaseScreenSet( screenDesign, baseDevice );
        if( baseScreenSet != null ) {
          return getScreen( baseScreenSet, screenName );
        }
      }
    }
    return null;
  }

  public ScreenHandle getScreen( ScreenSetHandle screenSet ) {
    return getScreen( screenSet, null );
  }

  /**
   * Components are declared on the screen's root design, so every screen of one design gets the
   * same list; a root that is not a ScreenDesignHandle gives an empty list.
   */
  public List<ComponentDeclarationHandle> getAllComponents( ScreenHandle screen ) {
    ArrayList<ComponentDeclarationHandle> results = new ArrayList<ComponentDeclarationHandle>();
    ScreenDesignHandle screenDesign = getScreenDesign( screen );
    if( screenDesign != null ) {
      results.addAll( screenDesign.getComponentDeclarations() );
    }
    return results;
  }

  /**
   * component must be non-null, as it is the receiver of equals; the first declaration with that
   * name is returned.
   */
  public ComponentDeclarationHandle getComponent( ScreenHandle screen, String component ) {
    ScreenDesignHandle screenDesign = getScreenDesign( screen );
    if( screenDesign != null ) {
      for( ComponentDeclarationHandle comp : screenDesign.getComponentDeclarations() ) {
        if( component.equals( comp.getName() ) ) {
          return comp;
        }
      }
    }
    return null;
  }

  /**
   * Same-named views from several levels are all kept, and only the immediate screen set is
   * visited, not its base-device chain.
   */
  public List<DataViewHandle> getAllDataView( ScreenHandle screen ) {
    ArrayList<DataViewHandle> dvs = new ArrayList<DataViewHandle>();
    // Add from most (to least) derived
    List<DataViewHandle> dataViews = screen.getDataViews();
    if( dataViews != null && !dataViews.isEmpty() ) {
      dvs.addAll( dataViews );
    }
    // Next, check the screen set
    ScreenSetHandle screenSet = getScreenSet( screen );
    if( screenSet != null ) {
      dataViews = screenSet.getDataViews();
      if( dataViews != null && !dataViews.isEmpty() ) {
        dvs.addAll( dataViews );
      }
    }
    ScreenDesignHandle screenDesign = getScreenDesign( screen );
    if( screenDesign != null ) {
      dataViews = screenDesign.getDataViews();
      if( dataViews != null && !dataViews.isEmpty() ) {
        dvs.addAll( dataViews );
      }
    }
    return dvs;
  }

  /**
   * dataViewName must be non-null. For a screen held by a ScreenSetHandle, the set's lookup
   * already falls through to the design, so the design branch below runs only for a screen held by
   * some other container.
   */
  public DataViewHandle getDataView( ScreenHandle screen, String dataViewName ) {
    List<DataViewHandle> dataViews = screen.getDataViews();
    for( DataViewHandle dataView : dataViews ) {
      if( dataViewName.equals( dataView.getName() ) ) {
        return dataView;
      }
    }
    ScreenSetHandle screenSet = getScreenSet( screen );
    if( screenSet != null ) {
      return getDataView( screenSet, dataViewName );
    }
    ScreenDesignHandle screenDesign = getScreenDesign( screen );
    if( screenDesign != null ) {
      return getDataView( screenDesign, dataViewName );
    }
    return null;
  }

  /**
   * Searches this set alone, not its base-device sets, then the root design.
   */
  public DataViewHandle getDataView( ScreenSetHandle screenSet, String dataViewName ) {
    List<DataViewHandle> dataViews = screenSet.getDataViews();
    for( DataViewHandle dataView : dataViews ) {
      if( dataViewName.equals( dataView.getName() ) ) {
        return dataView;
      }
    }
    ScreenDesignHandle screenDesign = getScreenDesign( screenSet );
    if( screenDesign != null ) {
      return getDataView( screenDesign, dataViewName );
    }
    return null;
  }

  /**
   * Searches only the design's own data views, returning null when none matches.
   */
  public DataViewHandle getDataView( ScreenDesignHandle screenDesign, String dataViewName ) {
    List<DataViewHandle> dataViews = screenDesign.getDataViews();
    for( DataViewHandle dataView : dataViews ) {
      if( dataViewName.equals( dataView.getName() ) ) {
        return dataView;
      }
    }
    return null;
  }

  /**
   * The string resources visible to the screen for the locale, one per name, the most specific
   * first found in the screen, the screen set and its base-device chain, then the design.
   */
  public List<StringResourceHandle> getAllStringResources( ScreenHandle screen, Locale locale ) {
    ArrayList<StringResourceHandle> results = new ArrayList<StringResourceHandle>();
    for( ResourceMap<StringResourceHandle>.ResourceEntry entry : getStringResourceMap( screen,
                                                                                       locale ).entries.values() )
    {
      results.add( entry.resource );
    }
    return results;
  }

  /**
   * Builds the same map that getAllStringResources lists, afresh on each call, and looks up the
   * name in it.
   */
  public StringResourceHandle getStringResources( ScreenHandle screen,
                                                  String name,
                                                  Locale locale )
  {
    return getStringResourceMap( screen, locale ).getResource( name );
  }

  /**
   * The map is tagged with locale.toString(), e.g. "en_US", or with null when no locale is given;
   * entries go in from the screen, each set of the base-device chain, then the design.
   */
  protected ResourceMap<StringResourceHandle> getStringResourceMap( ScreenHandle screen, Locale locale ) {
    ResourceMap<StringResourceHandle> maps
      = new ResourceMap<StringResourceHandle>( locale == null ? null : locale.toString() );
    ScreenDesignHandle screenDesign = getScreenDesign( screen );
    ScreenSetHandle screenSet = getScreenSet( screen );
    loadStringResourceHandles( maps, screen.getResources() );
    while( screenSet != null ) {
      loadStringResourceHandles( maps, screenSet.getResources() );
      String baseDevice = screenSet.getBaseDevice();
      // The walk ends when a set has no base device, the screen has no design root to search, or
      // getBaseScreenSet finds no set with that device.
      screenSet = baseDevice == null || screenDesign == null ? null : getBaseScreenSet( screenDesign, baseDevice );
    }
    if( screenDesign != null ) {
      loadStringResourceHandles( maps, screenDesign.getResources() );
    }
    return maps;
  }

  /**
   * Strings without a name are skipped because the name is the map key; each one is added under
   * the locale of the ResourceHandle that holds it.
   */
  protected void loadStringResourceHandles( ResourceMap<StringResourceHandle> maps,
                                            List<ResourceHandle> resources )
  {
    for( ResourceHandle resource : resources ) {
      for( StringResourceHandle str : resource.getStringResources() ) {
        if( str.getName() != null ) {
          maps.addResource( str.getName(), resource.getLocale(), str );
        }
      }
    }
  }

  /**
   * Returns the set's root module when it is a screen design, otherwise null, which callers take
   * as having no design to search.
   */
  protected ScreenDesignHandle getScreenDesign( ScreenSetHandle screenSet ) {
    ModuleHandle root = screenSet.getRoot();
    if( root instanceof ScreenDesignHandle ) {
      return ( ScreenDesignHandle )root;
    }
    return null;
  }

  /**
   * Returns the screen's root module when it is a screen design, otherwise null.
   */
  protected ScreenDesignHandle getScreenDesign( ScreenHandle screen ) {
    ModuleHandle root = screen.getRoot();
    if( root instanceof ScreenDesignHandle ) {
      return ( ScreenDesignHandle )root;
    }
    return null;
  }

  /**
   * Only a screen held directly by a ScreenSetHandle has a set; otherwise null comes back and
   * set-level lookups are skipped.
   */
  protected ScreenSetHandle getScreenSet( ScreenHandle screen ) {
    DesignElementHandle container = screen.getContainer();
    if( container instanceof ScreenSetHandle ) {
      return ( ScreenSetHandle )container;
    }
    return null;
  }

  /**
   * If getScreenDesignFile returns null, getScreenDesign picks the project's first listed design,
   * and null device and screen names likewise select the first set and the first screen.
   */
  public Map<String, String> getLocalizedStrings( String designName,
                                                  String deviceName,
                                                  String screenName,
                                                  String locale )
    throws DesignFileException, IOException
  {
    ScreenDesignHandle screenDesign = getScreenDesign( project.getScreenDesignFile( designName ) );
    ScreenSetHandle screenSet = getScreenSet( screenDesign, deviceName );
    ScreenHandle screen = getScreen( screenSet, screenName );
    ResourceMap<String> resources = new ResourceMap<String>( locale );
    // First, take string resources defined in screen
    loadStringResources( resources, screen.getResources() );
    // Next, take string resources defined in screen set
    loadStringResources( resources, screenDesign, screenSet );
    // Next, take string resources defined in screen design
    loadStringResources( resources, screenDesign.getResources() );
    // Next, take properties files defined in screen design
    loadPropertyResources( resources, screenDesign, locale );
    return resources.getResources();
  }

  /**
   * Does nothing when the design includes no resource files; otherwise each include is a base name
   * loaded at every locale level.
   */
  protected void loadPropertyResources( ResourceMap<String> maps,
                                        ScreenDesignHandle screenDesign,
                                        String locale )
  {
    List<String> resources = screenDesign.getIncludeResources();
    if( resources == null || resources.isEmpty() ) {
      return;
    }
    for( String resource : resources ) {
      loadPropertyResource( maps, screenDesign, resource, locale );
    }
  }

  /**
   * For file "msgs" and locale "en_US" this loads msgs.properties tagged "", then
   * msgs_en.properties tagged "en", then msgs_en_US.properties tagged "en_US"; a null or empty
   * locale stops after the default.
   */
  protected void loadPropertyResource( ResourceMap<String> maps,
                                       ScreenDesignHandle screenDesign,
                                       String file,
                                       String locale )
  {
    // First, load the default
    loadProperties( maps, screenDesign, file, "" );
    if( locale == null || locale.length() == 0 ) {
      return;
    }
    String[] tokens = locale.split( "_" );
    String fileName = file;
    String loadLocale = null;
    for( int i = 0; i < tokens.length; i++ ) {
      // Empty tokens are skipped, so "en__POSIX" loads msgs_en then msgs_en_POSIX, tagged "en" and
      // "en_POSIX".
      if( tokens[ i ] == null || tokens[ i ].length() == 0 ) {
        continue;
      }
      loadLocale = loadLocale == null ? tokens[ i ] : loadLocale + "_" + tokens[ i ];
      // As the locale is built up, each locale is tried in order
      // e.g., first lang, then lang_country, followed by lang_country_variant
      fileName += "_" + tokens[ i ];
      loadProperties( maps, screenDesign, fileName, loadLocale );
    }
  }

  /**
   * A file that findResource cannot locate is skipped silently. An IOException is logged as a
   * warning and swallowed, so the other files of the sequence still load.
   */
  protected void loadProperties( ResourceMap<String> maps,
                                 ScreenDesignHandle screenDesign,
                                 String fileName,
                                 String locale )
  {
    fileName += ".properties";
    try {
      URL url = screenDesign.findResource( fileName, 2 );
      if( url != null ) {
        InputStream input = url.openStream();
        try {
          Properties properties = new Properties();
          properties.load( input );
          Enumeration<Object> keyIter = properties.keys();
          while( keyIter.hasMoreElements() ) {
            // Properties.load stores only String keys, so the cast holds for keys read from the
            // file.
            String key = ( String )keyIter.nextElement();
            String value = properties.getProperty( key );
            maps.addResource( key, locale, value );
          }
        } finally {
          input.close();
        }
      }
    } catch( IOException ex ) {
      logger.log( Level.WARNING,
                  MessageFormat.format( "Failed to load properties file {0}", new Object[]{ fileName } ),
                  ex );
    }
  }

  /**
   * screenSet must be non-null, since the do-while reads it before any check; each pass loads one
   * set's strings, then moves to the set for its base device until none is found.
   */
  protected void loadStringResources( ResourceMap<String> maps,
                                      ScreenDesignHandle screenDesign,
                                      ScreenSetHandle screenSet )
  {
    // Walk up to the initial base
    do {
      loadStringResources( maps, screenSet.getResources() );
      String baseDevice = screenSet.getBaseDevice();
      if( baseDevice == null ) {
        screenSet = null;
      } else {
        screenSet = getBaseScreenSet( screenDesign, baseDevice );
      }
    } while( screenSet != null );
  }

  /**
   * A null name skips the entry, while null text is added as it is.
   */
  protected void loadStringResources( ResourceMap<String> maps, List<ResourceHandle> resources )
  {
    for( ResourceHandle resource : resources ) {
      String locale = resource.getLocale();
      List<StringResourceHandle> strings = resource.getStringResources();
      for( StringResourceHandle str : strings ) {
        String key = str.getName();
        String text = str.getText();
        if( key == null ) {
          continue;
        }
        maps.addResource( key, locale, text );
      }
    }
  }

  /**
   * Unlike getLocalizedStrings, only the immediate screen set is searched, not its base-device
   * chain, and no properties files are read; the same null defaults pick the design, set and
   * screen.
   */
  public ImageResourceHandle getImageResource( String designName,
                                               String deviceName,
                                               String screenName,
                                               String locale,
                                               String imageName )
    throws DesignFileException, IOException
  {
    ScreenDesignHandle screenDesign = getScreenDesign( project.getScreenDesignFile( designName ) );
    ScreenSetHandle screenSet = getScreenSet( screenDesign, deviceName );
    ScreenHandle screen = getScreen( screenSet, screenName );
    ResourceMap<ImageResourceHandle> resources = new ResourceMap<ImageResourceHandle>( locale );
    // First, take image resources defined in screen
    loadImageResources( resources, screen.getResources() );
    // Next, take image resources defined in screen set
    loadImageResources( resources, screenSet.getResources() );
    // Lastly, take image resources defined in screen design
    loadImageResources( resources, screenDesign.getResources() );
    return resources.getResource( imageName );
  }

  /**
   * Images without a name are skipped; the others are keyed by name under their resource's locale.
   */
  protected void loadImageResources( ResourceMap<ImageResourceHandle> maps,
                                     List<ResourceHandle> resources )
  {
    for( ResourceHandle resource : resources ) {
      String locale = resource.getLocale();
      List<ImageResourceHandle> images = resource.getImageResources();
      for( ImageResourceHandle image : images ) {
        String key = image.getName();
        if( key == null ) {
          continue;
        }
        maps.addResource( key, locale, image );
      }
    }
  }
}
