/*
 * Indexes a set of relative screen-design paths into a three-level tree of screen designs, screen
 * sets and screens, and opens their contents through a pluggable handle. The paths come from a zip
 * archive, a single file or a folder tree. Each factory method lists the paths and builds an
 * EntryHandle. The constructor then sorts the paths and passes each to addEntry, which picks the
 * level from the number of '/' separators, links the node to its parent, and creates parents that
 * have no file of their own. All nodes share one name-keyed map that the lookup methods read,
 * while the modules list keeps top-level order.
 */
package com.obvivio.infoapp.model.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Project
{

    /**
     * Extension for screen-design files; isScreenExtension compares it case-sensitively.
     */
    static final String SCRDESIGN_EXT = ".scrdesign";
    
    /**
     * Common node data: name is the relative path without its extension, and file is the relative
     * path with it, or null for a parent created only because a child needed it.
     */
    protected static class Entry
    {
        int type;
        String name;
        String file;
    }
    
    /**
     * Top-level node from a path with no '/'; screenSets stays null until its first screen set is
     * added.
     */
    protected static class ModuleEntry extends Entry
    {
        List<ScreenSetEntry> screenSets;
    }
    
    /**
     * Node from a path with exactly one '/', e.g. "a/phone.xml" gives name "a/phone" under module
     * "a".
     */
    protected static class ScreenSetEntry extends Entry
    {
        ModuleEntry parent;
        String device;
        List<ScreenEntry> screens;
    }
    
    /**
     * Node from a path with exactly two '/', e.g. "a/phone/home.xml" gives name "a/phone/home"
     * under screen set "a/phone".
     */
    protected static class ScreenEntry extends Entry
    {
        ScreenSetEntry parent;
    }
    
    /**
     * Prefix joined to relative paths: it ends with '/' for file and folder projects and is the
     * archive name for zip projects.
     */
    protected String root;
    
    /**
     * Relative, '/'-separated paths; loadEntries sorts this array in place, so the caller's array
     * is reordered too.
     */
    protected String[] files;
    
    /**
     * Source of entry streams; null with the two-argument constructor, in which case
     * getInputStream returns null.
     */
    protected EntryHandle handle;

    /**
     * Holds nodes of every level keyed by extension-less name; each getter casts the looked-up
     * node to the level it expects.
     */
    protected HashMap<String, Entry> entries = new HashMap<String, Entry>( );
    
    /**
     * Modules in the order they were added, which after sorting is path order; placeholder modules
     * are included.
     */
    protected ArrayList<ModuleEntry> modules = new ArrayList<ModuleEntry>( );
    
    public Project( String root, String[] files )
    {
        this( root, files, null );
    }
    
    /**
     * Indexes immediately, so lookups work as soon as construction returns.
     */
    public Project( String root, String[] files, EntryHandle handle )
    {
        this.root = root;
        this.files = files;
        this.handle = handle;
        loadEntries( );
    }
    
    public String getRoot( )
    {
        return root;
    }
    
    /**
     * Plain concatenation with no separator added, so it relies on root already ending with '/';
     * e.g. root "/p/" and "a/phone.xml" give "/p/a/phone.xml".
     */
    public String getAbsolutedPath( String filePath )
    {
        return this.root + filePath;
    }
    
    protected void loadEntries( )
    {
        // Sorting puts a parent's own file before its children because '.' sorts before '/', e.g.
        // "a.xml" before "a/phone.xml". The module is therefore created with its file before any
        // child looks it up, instead of a file-less placeholder being made first.
        Arrays.sort( files );
        
        // Clearing first lets a repeated call rebuild the index from files alone.
        modules.clear( );
        entries.clear( );
        
        for ( String file : files )
        {
            addEntry( file );
        }
    }
    
    /**
     * Accepts ".scrdesign" and ".screendesign" only in that exact case and ".xml" in any case, so
     * ".XML" passes but ".SCRDESIGN" does not.
     */
    protected boolean isScreenExtension( String ext )
    {
        if ( SCRDESIGN_EXT.equals( ext )
                || ".xml".equalsIgnoreCase( ext )
                || ".screendesign".equals( ext ) )
            return true;
        return false;
    }
    
    /**
     * Classifies one path by where its '/' separators fall. It returns the node it created or the
     * node already stored under that exact string. It returns null for a directory, a path with no
     * extension or a non-screen extension, or one nested three or more levels deep, e.g.
     * "a/b/c/d.xml".
     */
    protected Entry addEntry( String filePath )
    {
        Entry entry = entries.get( filePath );
        if ( entry != null )
            return entry;
        
        // directory entry, ignored
        if ( filePath.charAt( filePath.length( ) - 1 ) == '/' )
            return null;
        
        // Takes the last dot anywhere in the path; a dot inside a folder name, as in "v1.0/x",
        // yields an extension containing '/' that isScreenExtension rejects.
        int dotIndex = filePath.lastIndexOf( '.' );
        if ( dotIndex == -1 )
            return null;
        
        String fileExt = filePath.substring( dotIndex );
        
        // not screen extension, ignored
        if ( !isScreenExtension( fileExt ) )
            return null;
        
        // Keeps the folder part, so names are full paths such as "a/phone/home".
        String name = filePath.substring( 0, dotIndex );
        
        // The first '/' splits the module name from the rest.
        int moduleIndex = filePath.indexOf( '/' );
        
        // screen design
        if ( moduleIndex == -1 )
            return addModuleEntry( name, filePath );
        
        String moduleName = filePath.substring( 0, moduleIndex );
        
        // A second '/' marks a screen; without it the path is a screen set.
        int deviceIndex = filePath.indexOf( '/', moduleIndex + 1 );

        // screen set
        if ( deviceIndex == -1 )
            return addScreenSetEntry( moduleName, name, filePath );
        
        // The screen-set name includes the module prefix so it matches the key addScreenSetEntry
        // stores, e.g. "a/phone".
        String screenSetName = filePath.substring( 0, deviceIndex );
        
        // A third '/' means the path is deeper than a screen, so it is dropped.
        int screenIndex = filePath.indexOf( '/', deviceIndex + 1 );
        
        // screen
        if ( screenIndex == -1 )
            return addScreenEntry( moduleName, screenSetName, name, filePath );
        
        // invalid entry, ignored
        return null;
    }
    
    /**
     * Creates a module, appends it to modules and maps it by name; fileName is null for
     * placeholders.
     */
    protected ModuleEntry addModuleEntry( String moduleName, String fileName )
    {
        ModuleEntry module = new ModuleEntry( );
        module.name = moduleName;
        module.file = fileName;
        modules.add( module );
        entries.put( module.name, module );
        return module;
    }
    
    /**
     * Returns the stored module, or creates a file-less placeholder so a screen set can attach to
     * it when no module file has been seen.
     */
    protected ModuleEntry getModuleEntry( String moduleName )
    {
        ModuleEntry module = (ModuleEntry) entries.get( moduleName );
        if ( module != null )
            return module;
        return addModuleEntry( moduleName, null );
    }
    
    /**
     * Attaches a new screen set to its module, creating a placeholder module when needed; fileName
     * is null when the set exists only as a parent of screens.
     */
    protected ScreenSetEntry addScreenSetEntry( String moduleName, String screenSetName, String fileName )
    {
        ModuleEntry module = getModuleEntry( moduleName );
        
        ScreenSetEntry screenSet = new ScreenSetEntry( );
        
        screenSet.name = screenSetName;
        screenSet.file = fileName;
        screenSet.parent = module;
        
        // Child lists are created on first use, which is why the list getters treat null as no
        // children.
        if ( module.screenSets == null )
            module.screenSets = new ArrayList<ScreenSetEntry>( );
        
        module.screenSets.add( screenSet );
        
        entries.put(screenSet.name, screenSet);
        
        return screenSet;
    }
    
    /**
     * Looks up the set by its full name and falls back to creating a file-less set under
     * moduleName.
     */
    protected ScreenSetEntry getScreenSetEntry( String moduleName, String screenSetName )
    {
        ScreenSetEntry screenSet = (ScreenSetEntry) entries.get( screenSetName );
        if ( screenSet != null )
            return screenSet;
        return addScreenSetEntry( moduleName, screenSetName, null );
    }
    
    /**
     * Adds a screen under its set, creating the set and module as placeholders when their files
     * are absent; e.g. "a/phone/home.xml" alone yields module "a" and set "a/phone", both with
     * null files.
     */
    protected ScreenEntry addScreenEntry( String moduleName, String screenSetName, String screenName, String fileName )
    {
        ScreenSetEntry screenSet = getScreenSetEntry( moduleName, screenSetName );
        
        ScreenEntry screen = new ScreenEntry( );
        
        screen.name = screenName;
        screen.file = fileName;
        screen.parent = screenSet;
        
        if ( screenSet.screens == null )
            screenSet.screens = new ArrayList<ScreenEntry>( );
        
        screenSet.screens.add( screen );
        
        entries.put( screen.name, screen );
        
        return screen;
    }
    
    /**
     * Returns module names in modules order, placeholders included.
     */
    public String[] getScreenDesignList( )
    {
        String[] result = new String[this.modules.size( )];
        for ( int i = 0; i < modules.size( ); i++ )
        {
            ModuleEntry module = modules.get( i );
            result[i] = module.name; 
        }
        return result;
    }
    
    /**
     * Returns null for an unknown name and also for a placeholder module, whose file is null.
     */
    public String getScreenDesignFile( String screenDesign )
    {
        ModuleEntry module = (ModuleEntry) entries.get( screenDesign );
        if ( module != null )
            return module.file;
        return null;
    }
    
    /**
     * Set names carry the module prefix, e.g. "a/phone"; an unknown module or one without sets
     * gives an empty array, not null.
     */
    public String[] getScreenSetList( String screenDesign )
    {
        ModuleEntry module = (ModuleEntry) entries.get( screenDesign );
        if ( module != null )
        {
            List<ScreenSetEntry> screenSets = module.screenSets;
            if ( screenSets != null )
            {
                String[] result = new String[screenSets.size( )];
                for ( int i = 0; i < screenSets.size( ); i++ )
                {
                    ScreenSetEntry screenSet = screenSets.get( i );
                    result[i] = screenSet.name;
                }
                return result;
            }
        }
        return new String[0];
    }
    
    public String getScreenSetFile(String screenSetName)
    {
        ScreenSetEntry screenSet = (ScreenSetEntry ) entries.get(screenSetName);
        if (screenSet != null)
            return screenSet.file;
        return null;
    }
    
    /**
     * Takes the full set name, such as "a/phone"; returns an empty array when the set is unknown
     * or has no screens.
     */
    public String[] getScreenList( String screenSet )
    {
        ScreenSetEntry set = (ScreenSetEntry) entries.get( screenSet );
        if ( set != null )
        {
            List<ScreenEntry> screens = set.screens;
            if ( screens != null )
            {
                String[] result = new String[screens.size( )];
                for ( int i = 0; i < screens.size( ); i++ )
                {
                    ScreenEntry screen = screens.get( i );
                    result[i] = screen.name;
                }
                return result;
            }
        }
        return new String[0];
    }

    public String getScreenFile(String screenName)
    {
        ScreenEntry screen = (ScreenEntry) entries.get(screenName);
        if ( screen != null )
            return screen.file;
        return null;
    }
    
    /**
     * Maps a full screen name back to its set name, e.g. "a/phone/home" to "a/phone"; returns null
     * when the screen is unknown.
     */
    public String getScreenSet( String screenName )
    {
        ScreenEntry screen = (ScreenEntry) entries.get( screenName );
        if ( screen != null && screen.parent != null )
            return screen.parent.name;
        return null;
    }
    
    /**
     * Maps a full set name back to its module name, e.g. "a/phone" to "a"; returns null when the
     * set is unknown.
     */
    public String getScreenDesign(String screenSetName)
    {
        ScreenSetEntry screenSet = (ScreenSetEntry ) entries.get(screenSetName);
        if (screenSet != null && screenSet.parent != null)
            return screenSet.parent.name;
        return null;
    }
    
    /**
     * Passes the name to the handle unchanged, so it must be a relative path with its extension,
     * as stored in a node's file.
     */
    public InputStream getInputStream(String fileName) throws IOException
    {

        if ( handle != null )
        {
            return handle.getInputStream( fileName );
        }
        return null;
    }
    
    /**
     * Root is the archive's name, and the listed entries include directory entries, which addEntry
     * skips by their trailing '/'. The handle reads from the open archive, so the archive must
     * stay open while the project is used.
     */
    public static Project createZipProject( ZipFile zipFile ) throws IOException
    {
        return new Project( zipFile.getName( ), listZipEntry( zipFile ), new ZipHandle( zipFile ) );
    }

    /**
     * Builds a one-file project: "/p/d/a.xml" gives root "/p/d/" and the single path "a.xml",
     * which becomes module "a".
     */
    public static Project createFileProject( String filePath ) throws IOException
    {

        File file = new File( filePath );
        if ( !file.isFile( ) )
        {
            throw new IOException( filePath + " is not a screen design file" );
        }

        // For a bare name with no separator, root is empty and the file is later opened relative
        // to the working directory.
        filePath = file.getPath( );
        
        // root keeps the trailing separator so root + fileName rebuilds the path.
        int separatorIndex = filePath.lastIndexOf( File.separatorChar );
        
        String root = ( separatorIndex == -1 ) ? "" : filePath.substring( 0, separatorIndex + 1 );
        
        String fileName = ( separatorIndex == -1 ) ? filePath : filePath.substring( separatorIndex + 1 );

        // Root uses '/' so it matches the relative paths; fileName holds no separator, so only
        // root needs converting.
        if ( File.separatorChar != '/' )
        {
            root = root.replace( File.separatorChar, '/' );
        }
        return new Project( root, new String[] {
            fileName
        }, new FileHandle( root ) );
    }

    /**
     * Builds a project from a folder tree: "/p" gives root "/p/" and paths such as "a.xml" and
     * "a/phone.xml" relative to it.
     */
    public static Project createFolderProject( String folderName ) throws IOException
    {

        File file = new File( folderName );

        if ( !file.isDirectory( ) )
        {
            throw new IOException( folderName + " is not a directory" );
        }

        // Root keeps a trailing separator and listed paths are relative to it, so root + path
        // forms a full path and a file at the top is a screen design.
        String root = file.getPath( ) + File.separator;
        String[] files = listFileEntry( file );

        if ( File.separatorChar != '/' )
        {
            root = root.replace( File.separatorChar, '/' );
            // Converts each listed path as well, since addEntry only splits on '/'.
            for ( int i = 0; i < files.length; i++ )
            {
                files[i] = files[i].replace( File.separatorChar, '/' );
            }
        }
        return new Project( root, files, new FileHandle( root ) );
    }

    /**
     * Returns entry names in archive order, including directory entries; loadEntries does the
     * ordering.
     */
    public static String[] listZipEntry( ZipFile zipFile ) throws IOException
    {

        ArrayList<String> files = new ArrayList<String>( );
        Enumeration<? extends ZipEntry> entries = zipFile.entries( );
        while ( entries.hasMoreElements( ) ) 
        {
            ZipEntry entry = entries.nextElement( );
            files.add( entry.getName( ) );
        }
        return files.toArray( new String[files.size( )] );

    }

    /**
     * Walks the tree under folder and returns paths relative to it, in File.listFiles order.
     */
    public static String[] listFileEntry( File folder ) throws IOException
    {

        String root = folder.getPath( );
        ArrayList<String> files = new ArrayList<String>( );
        listFiles( root, folder, files );

        return files.toArray( new String[files.size( )] );
    }
    
    /**
     * Depth-first walk that adds only non-directories; a directory whose listing returns null is
     * skipped.
     */
    static protected void listFiles( String root, File file, List<String> files ) throws IOException
    {
        if ( file.isDirectory( ) )
        {
            File[] children = file.listFiles( );
            if ( children != null )
            {
                for ( File child : children )
                {
                    listFiles( root, child, files );
                }
            }
        }
        else
        {
            String path = file.getPath( );
            // Strips the root prefix and its separator, e.g. root "/p" and "/p/a.xml" give
            // "a.xml".
            path = path.substring( root.length( ) + 1 );
            if ( path.length( ) > 0 )
                files.add( path );
        }
    }
    
    /**
     * Opens the contents of one relative entry name.
     */
    public interface EntryHandle
    {
        InputStream getInputStream(String entry) throws IOException; 
    }
    
    /**
     * Reads entries from an open archive; a missing entry raises IOException instead of returning
     * null.
     */
    static protected class ZipHandle implements EntryHandle
    {
        ZipFile zipFile;

        ZipHandle(ZipFile zipFile)
        {
            this.zipFile = zipFile;
        }

        public InputStream getInputStream( String entry ) throws IOException
        {
            ZipEntry zipEntry = zipFile.getEntry( entry );
            if ( zipEntry != null )
            {
                return zipFile.getInputStream( zipEntry );
            }
            throw new IOException( "can not find entry " + entry );
        }
        
    }
    
    /**
     * Opens root + entry as a file, so root must end with '/' or be empty.
     */
    static protected class FileHandle implements EntryHandle
    {
        String root;
        
        FileHandle(String root)
        {
            this.root = root;
        }

        public InputStream getInputStream( String entry ) throws IOException
        {
            return new FileInputStream( root + entry );
        }
        
    }
    
    /**
     * Returns the one stream it was given for every name, ignoring the name, so reads by one
     * caller advance it for the next.
     */
    static protected class StreamHandle implements EntryHandle
    {

        InputStream input;
        
        public StreamHandle( InputStream input )
        {
            this.input = input;
        }
        
        public InputStream getInputStream( String name )
        {
            return input;
        }
    }
}
