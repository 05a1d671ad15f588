package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.ActionDeclarationHandle;

import java.util.Arrays;
import java.util.List;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.Module;

/**
 * Declares an action by its name and the parameters it accepts, each as a ParameterDeclaration.
 */
public class ActionDeclaration extends ScreenElement
{
	/**
	 * Leaves name and parameters unset for later setters.
	 */
	public ActionDeclaration( )
	{
		
	}
	public ActionDeclaration( String name, ParameterDeclaration [] parameters )
	{
		// Arrays.asList wraps the array without copying. The list is fixed-size and writes through
		// to the array, and a null array throws NullPointerException.
		this( name, Arrays.asList( parameters ) );
	}	
	public ActionDeclaration( String name, List<ParameterDeclaration> parameters)
	{
		setName( name );
		setParameters( parameters );
	}
	/** Parameters of the action. */
public static final String PROP_PARAMETERS = "parameters";
	
	/**
	 * Returns the paramters of the action.
	 * 
	 * @return List of parameter declarations
	 */
	public List<ParameterDeclaration> getParameters( )
	{
		return (List<ParameterDeclaration>)propValues.get( PROP_PARAMETERS );
	}
	
	/**
	 * Sets the parameters of the action.
	 * 
	 * @param parameters List of parameter declarations
	 */
	public void setParameters( List<ParameterDeclaration> parameters )
	{
		propValues.put( PROP_PARAMETERS, parameters );
	}
	
	/**
     * Create a handle for each design element.
     * 
     * @param module root of the design tree
     * @return the handle of each design element
     */

    protected DesignElementHandle createHandle( Module module )
    {
        return new ActionDeclarationHandle( module, this );
    }

    /**
     * Returns the name of the element.
     * 
     * @return the XML element name
     */

    public String getElementName( )
    {
        // XML element name for an action declaration.
        return "screen.ActionDeclaration";
    }

}
