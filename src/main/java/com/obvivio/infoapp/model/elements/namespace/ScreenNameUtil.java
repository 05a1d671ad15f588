package com.obvivio.infoapp.model.elements.namespace;

/**
 * Name rules of screen elements: a name is a Java identifier.
 */
public class ScreenNameUtil
{

    /**
     * True when the name starts with a Java identifier start and goes on with identifier parts,
     * e.g. "_row1"; "1st screen" is not a Java name.
     */
    public static boolean isJavaName( String name )
    {
        // Null and empty names are both not Java names.
        if ( name == null || name.length( ) == 0
                || !Character.isJavaIdentifierStart( name.charAt( 0 ) ) )
            return false;
        for ( int i = 1; i < name.length( ); i++ )
            if ( !Character.isJavaIdentifierPart( name.charAt( i ) ) )
                return false;
        return true;
    }

    /**
     * Drops the characters a Java name can't hold, e.g. "NewBar Chart" gives "NewBarChart", and
     * puts "_" before a name that can't start one.
     */
    public static String toJavaName( String name )
    {
        StringBuilder javaName = new StringBuilder( );
        // A null name throws NullPointerException here.
        for ( int i = 0; i < name.length( ); i++ )
            if ( Character.isJavaIdentifierPart( name.charAt( i ) ) )
                javaName.append( name.charAt( i ) );
        // A name with no kept character, e.g. "  ", gives "_"; a digit start, e.g. "1st", gives
        // "_1st".
        if ( javaName.length( ) == 0
                || !Character.isJavaIdentifierStart( javaName.charAt( 0 ) ) )
            javaName.insert( 0, '_' );
        return javaName.toString( );
    }
}
