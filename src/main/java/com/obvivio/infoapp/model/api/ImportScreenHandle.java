package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.ImportScreen;

import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.core.Module;

/**
 * Handle for an import screen, which records a file name and the namespace it is imported under.
 */
public class ImportScreenHandle extends ScreenElementHandle
{

	/**
	 * Constructor.
	 *
	 * @param module  Module
	 * @param element DesignElement
	 */
	public ImportScreenHandle(Module module, ImportScreen element)
	{
		super(module, element);
	}

    /**
     * Returns the file name, or null when no element is attached.
     */
    public String getFileName( )
    {
        ImportScreen importScreen = getImportScreen( );
        // This null guard is the only difference from reading the element directly.
        if ( importScreen != null )
        {
            return importScreen.getFileName( );
        }
        return null;
    }

    /**
     * Sets the input file name.
     *
     * @param fileName input file name
     * @throws SemanticException if file property is locked
     */

    public void setFileName( String fileName ) throws SemanticException
    {
        // Null clears the file name.
        setStringProperty( "fileName", fileName );
    }

    /**
     * Returns the namespace name.
     *
     * @return the namespace name.
     */

    public String getNamespace( )
    {
        ImportScreen importScreen = getImportScreen( );
        if ( importScreen != null )
        {
            return importScreen.getNamespace( );
        }
        // Null means either no element is attached or no namespace is set.
        return null;
    }

    /**
     * Sets the namespace name.
     *
     * @param namespace the namespace name
     * @throws SemanticException if namespace property is locked
     */

    public void setNamespace( String namespace ) throws SemanticException
    {
        // Null clears the namespace.
        setStringProperty( "namespace", namespace );
    }

    /**
     * @return the importScreen
     */

    protected ImportScreen getImportScreen( )
    {
        // The cast relies on the constructor, which only accepts an ImportScreen.
        return (ImportScreen) getElement( );
    }
}
