package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.ActionEventHandlerHandle;

import java.util.Arrays;
import java.util.List;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.Module;

/**
 * Handler that runs a named action on a named object, passing values as ParameterBinding entries.
 */
public class ActionEventHandler extends EventHandler
{
	public ActionEventHandler( )
	{
		
	}
	
	/**
	 * Arrays.asList keeps the caller's array as backing store, and a null array throws
	 * NullPointerException.
	 */
	public ActionEventHandler( String objectName, String action, ParameterBinding [] parameters )
	{
		this( objectName, action, Arrays.asList( parameters ) );
	}	
	public ActionEventHandler( String objectName, String action, List<ParameterBinding> parameters)
	{
		setObjectName( objectName );
		setActionName( action );
		setParameters( parameters );
	}
	/** The name of the object to which the handler applies. */
	public static final String PROP_OBJECT_NAME = "object";
	
	/** The name of the action. */
	public static final String PROP_ACTION_NAME = "action";
	
	/** Action parameters. */
public static final String PROP_PARAMETERS = "parameters";
	
	/**
	 * Returns the name of the object to which the handler applies.
	 * 
	 * @return the object name
	 */
	public String getObjectName( )
	{
		return (String)propValues.get( PROP_OBJECT_NAME );
	}
	
	/**
	 * Returns the name of the action.
	 * 
	 * @return the action name
	 */
	public String getActionName( )
	{
		return (String)propValues.get( PROP_ACTION_NAME );
	}
	
	/**
	 * Sets the name of the action.
	 * 
	 * @param name the action name
	 */
	public void setActionName( String name )
	{
		propValues.put( PROP_ACTION_NAME, name );
	}
	
	/**
	 * Sets the name of the object to which the handler applies.
	 * 
	 * @param name the object name
	 */
	public void setObjectName( String name )
	{
		propValues.put( PROP_OBJECT_NAME, name );
	}
	/**
	 * Returns the paramters of the action.
	 * 
	 * @return List of paramter bindings
	 */
	public List<ParameterBinding> getParameters( )
	{
		// Unchecked cast: only reading an element reveals a list that holds something other than
		// ParameterBinding.
		return (List<ParameterBinding>)propValues.get( PROP_PARAMETERS );
	}
	
	/**
	 * Sets the parameters of the action.
	 * 
	 * @param parameters List of parameter bindings
	 */
	public void setParameters( List<ParameterBinding>  parameters )
	{
		propValues.put( PROP_PARAMETERS, parameters );
	}
	/**
     * Create a handle for each design element.
     * 
     * @param module
     *            root of the design tree
     * @return the handle of each design element
     */

    protected DesignElementHandle createHandle( Module module )
    {
        return new ActionEventHandlerHandle( module, this );
    }

    /**
     * Returns the name of the element.
     * 
     * @return the XML element name
     */

    public String getElementName( )
    {
        // XML element name for this handler kind.
        return "screen.ActionEventHandler";
    }	
}
