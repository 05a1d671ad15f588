package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.ImportScreenHandle;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.Module;

/**
 * Refers to another screen file by file name and gives it a namespace.
 */
public class ImportScreen extends ScreenElement
{

	/**
	 * Name of the file name property.
	 */
	public static final String PROP_FILE_NAME = "fileName";

	/**
	 * Name of the namespace property.
	 */
	public static final String PROP_NAMESPACE = "namespace";

	@Override
	protected DesignElementHandle createHandle( Module module )
	{
		return new ImportScreenHandle( module, this );
	}

	/**
	 * Returns the name of the element.
	 * 
	 * @return the XML element name
	 */

	public String getElementName( )
	{
		return "screen.ImportScreen";
	}

	public String getFileName( )
	{
		// The file name is stored as a plain string and is not resolved here.
		return (String) propValues.get( PROP_FILE_NAME );
	}

	public void setFileName( String fileName )
	{
		propValues.put( PROP_FILE_NAME, fileName );
	}
	public String getNamespace( )
	{
		return (String) propValues.get( PROP_NAMESPACE );
	}

	public void setNamespace( String namespace )
	{
		// Stored as given, with no check on the namespace string.
		propValues.put( PROP_NAMESPACE, namespace );
	}
}
