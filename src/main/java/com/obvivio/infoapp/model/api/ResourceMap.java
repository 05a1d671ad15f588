/*
 * Collects resources per key for one requested locale, keeping for each key the most specific
 * locale that still applies. addResource filters and replaces entries, and getResource and
 * getResources read the result.
 */
package com.obvivio.infoapp.model.api;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ResourceMap<T>
{

    class ResourceEntry
    {
        String name;
        String locale;
        T resource;
    }

    boolean isSameLocale( String locale1, String locale2 )
    {
        assert ( locale1 != null );
        assert ( locale2 != null );

        if ( locale1 == locale2 )
        {
            return true;
        }
        if ( locale1.equals( locale2 ) )
        {
            return true;
        }
        return false;
    }

    /**
     * True when locale is a prefix of request, e.g. "en" or "" for "en_US", but not "en_US" for
     * "en".
     */
    boolean canUsedAs( String locale, String request )
    {
        int len1 = locale.length( );
        int len2 = request.length( );
        if ( len1 <= len2 && request.substring( 0, len1 ).equals( locale ) )
            return true;
        return false;
    }

    /**
     * Insertion-ordered, with one entry per key.
     */
    Map<String, ResourceEntry> entries;
    String locale;

    public ResourceMap( String locale )
    {
        this.entries = new LinkedHashMap<String, ResourceEntry>( );
        // A null locale becomes "", which accepts only resources whose locale is empty or null.
        this.locale = ( locale == null ) ? "" : locale;
    }

    /**
     * Copies into a new HashMap, so the insertion order of entries is not kept.
     */
    public Map<String, T> getResources( )
    {
        Map<String, T> map = new HashMap<String, T>( );
        for ( Map.Entry<String, ResourceEntry> entry : entries.entrySet( ) )
        {
            String key = entry.getKey( );
            T resource = entry.getValue( ).resource;
            map.put( key, resource ); 
        }
        return map;
    }
    
    public T getResource( String key )
    {
        ResourceEntry entry = entries.get( key );
        if ( entry != null )
            return entry.resource;
        return null;
    }

    /**
     * Rejects resources whose locale is not a prefix of the map's. Because every accepted locale
     * is such a prefix, any two for one key are nested and the longer one wins. For map locale
     * "en_US", adding "", then "en", then "en_US" ends with "en_US", while adding "en_US" then
     * "en" keeps "en_US".
     */
    public void addResource( String key, String locale, T resource )
    {
        if ( locale == null )
            locale = "";

        if ( !canUsedAs( locale, this.locale ) )
            return;
        
        if ( !this.locale.startsWith(locale) )
            return;
        
        ResourceEntry entry = this.entries.get( key );
        if ( entry == null )
        {
            entry = new ResourceEntry( );
            entry.name = key;
            entry.locale = locale;
            entry.resource = resource;
            this.entries.put( key, entry );
            return;
        }

        // An equal locale keeps the resource that was added first.
        if ( isSameLocale( entry.locale, locale ) )
            return;

        // a more specific locale replaces the existing one
        if ( canUsedAs( entry.locale, locale ) )
        {
            entry.locale = locale;
            entry.resource = resource;
        }
    }
}
