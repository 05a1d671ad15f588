/*
 * Gives access to a resource element's locale and its two lists of image and string resource
 * elements. Each list operation fetches the "images" or "strings" property handle anew and
 * delegates to it, so the element stays the only store.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.Resource;

import java.util.List;

import org.eclipse.birt.report.model.api.PropertyHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.core.Module;

public class ResourceHandle extends ScreenElementHandle
{

	public ResourceHandle(Module module, Resource resource) {
		super(module, resource);
	}

	  public String getLocale( )
	    {
	        return getStringProperty( "locale" );
	    }
	    
	    public void setLocale( String locale ) throws SemanticException
	    {
	        setStringProperty( "locale", locale );
	    }

	    /**
	     * Returns handles for the contained elements as the property handle provides them; the
	     * untyped list is returned as the typed one without any check.
	     */
	    public List<ImageResourceHandle> getImageResources( )
	    {
	        PropertyHandle propHandle = getPropertyHandle( "images" );
	        return propHandle.getContents( );
	    }

	    public void addImageResource( ImageResourceHandle image ) throws SemanticException
	    {
	        PropertyHandle propHandle = getPropertyHandle( "images" );
	        propHandle.add( image );
	    }

	    public void removeImageResource( ImageResourceHandle image ) throws SemanticException
	    {
	        PropertyHandle propHandle = getPropertyHandle( "images" );
	        propHandle.drop( image );
	    }

	    /**
	     * Clears the whole "images" value in one step instead of dropping items one by one.
	     */
	    public void removeAllImageResources( ) throws SemanticException
	    {
	        PropertyHandle propHandle = getPropertyHandle( "images" );
	        propHandle.clearValue( );
	    }
	    
	    public List<StringResourceHandle> getStringResources( )
	    {
	        PropertyHandle propHandle = getPropertyHandle( "strings" );
	        return propHandle.getContents( );
	    }

	    public void addStringResource( StringResourceHandle resource ) throws SemanticException
	    {
	        PropertyHandle propHandle = getPropertyHandle( "strings" );
	        propHandle.add( resource );
	    }

	    public void removeStringResource( StringResourceHandle resource ) throws SemanticException
	    {
	        PropertyHandle propHandle = getPropertyHandle( "strings" );
	        propHandle.drop( resource );
	    }

	    /**
	     * Clears the whole "strings" value in one step, like removeAllImageResources does for
	     * images.
	     */
	    public void removeAllStringResources( ) throws SemanticException
	    {
	        PropertyHandle propHandle = getPropertyHandle( "strings" );
	        propHandle.clearValue( );
	    }
	    
	    /**
	     * The cast holds because the constructor only receives a Resource.
	     */
	    protected Resource getResourceElement() {
	    	return (Resource)element;
	    }
}
