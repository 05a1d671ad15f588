package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.ImageResource;

import org.apache.commons.codec.binary.Base64;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.core.Module;

/**
 * Handle for an image resource. The image can be embedded as Base64 text in "data" or referenced
 * by file name.
 */
public class ImageResourceHandle extends ScreenElementHandle
{

	/**
	 * Constructor.
	 *
	 * @param module  Module
	 * @param element DesignElement
	 */
	public ImageResourceHandle(Module module, ImageResource element)
	{
		super(module, element);
	}

    /**
     * Sets the data of image.
     * 
     * @param data
     *            image data
     * @throws SemanticException
     *             if the property is locked.
     */

    public void setData( byte[] data ) throws SemanticException
    {
        // Null and zero-length arrays both clear the property, so an empty image is read back as
        // null, never as an empty array.
        if ( data == null || data.length == 0 )
        {
            setProperty( "data", null );
            return;
        }

        // The bytes are kept as Base64 text in a string property. For example, the bytes 1, 2, 3
        // are stored as "AQID".
        String value = new String( Base64.encodeBase64( data ) );
        setProperty( "data", value );
    }

    /**
     * Returns the data of image.
     * 
     * @return the data of image
     */

    public byte[] getData( )
    {
        String value = getStringProperty( "data" );
        // An unset or empty property gives null rather than an empty array.
        if ( value == null || value.length( ) == 0 )
            return null;
        // Base64 text is plain ASCII, so the default charset in getBytes does not change the
        // decoded bytes.
        return Base64.decodeBase64( value.getBytes( ) );
    }

    /**
     * Set the file name.
     * 
     * @param file
     *            the file name
     * @throws SemanticException
     *             if the property is locked.
     */
    public void setFile( String file ) throws SemanticException
    {
        setProperty( "file", file );
    }

    /**
     * Return the file name.
     * 
     * @return the file name.
     */

    public String getFile( )
    {
        return getStringProperty( "file" );
    }

    /**
     * Set the MIME type.
     * 
     * @param mimeType
     *            The value of mime type.
     * @throws SemanticException
     *             if the property is locked.
     */

    public void setMimeType( String mimeType ) throws SemanticException
    {
        setProperty( "mimeType", mimeType );
    }

    /**
     * Returns the MIME type.
     * 
     * @return the MIME type
     */

    public String getMimeType( )
    {
        return getStringProperty( "mimeType" );
    }
}
