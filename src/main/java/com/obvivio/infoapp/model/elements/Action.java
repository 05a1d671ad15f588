package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.ActionHandle;

import java.util.List;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.Module;

/**
 * Represents an action.
 *
 */
public class Action extends ScreenElement
{
	/** Parameters of the action. */
public static final String PROP_PARAMETERS = "parameters";
	
	/**
	 * Returns the paramters of the action.
	 * 
	 * @return List of paramter bindings
	 */
	public List<ParameterBinding> getParameters( )
	{
		// The cast is unchecked, so a list of the wrong element type fails only when an element is
		// read. A missing value comes back as whatever propValues gives for an absent key.
		return (List<ParameterBinding>)propValues.get( PROP_PARAMETERS );
	}
	
	/**
	 * Sets the parameters of the action.
	 * 
	 * @param parameters List of parameter bindings
	 */
	public void setParameters( List<ParameterBinding> parameters )
	{
		// Replaces any earlier list under "parameters".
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
        return new ActionHandle( module, this );
    }

    /**
     * Returns the name of the element.
     * 
     * @return the XML element name
     */

    public String getElementName( )
    {
        // Used as the XML element name, so changing it changes how saved designs name this
        // element.
        return "screen.Action";
    }

}
