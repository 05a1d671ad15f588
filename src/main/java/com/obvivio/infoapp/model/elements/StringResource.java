/*
 * Defines a screen element that holds one text value, kept in the inherited property map under
 * PROP_TEXT and read back from there with a cast to String.
 */
package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.StringResourceHandle;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.Module;

public class StringResource extends ScreenElement
{

    /**
     * Key that setText writes and getText reads in propValues.
     */
    public static final String PROP_TEXT = "text"; //$NON-NLS-1$

    @Override
    protected DesignElementHandle createHandle( Module module )
    {
        return new StringResourceHandle( module, this );
    }

    @Override
    public String getElementName( )
    {
        return "screen.StringResource"; //$NON-NLS-1$
    }

    public void setText( String text )
    {
        propValues.put( PROP_TEXT, text );
    }

    public String getText( )
    {
        return (String) propValues.get( PROP_TEXT );
    }

}
