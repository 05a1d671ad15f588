/*
 * Event handler whose behaviour is a script string stored under the "script" key; its handle type
 * is ScriptEventHandlerHandle.
 */
package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.ScriptEventHandlerHandle;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.Module;

public class ScriptEventHandler extends EventHandler
{
	public static final String PROP_SCRIPT = "script";
	
	public String getScript( )
	{
		// Null when no script was set.
		return (String) propValues.get( PROP_SCRIPT );
	}
	
	public void setScript( String script )
	{
		propValues.put( PROP_SCRIPT, script );
	}

	@Override
	protected DesignElementHandle createHandle( Module module )
	{
		return new ScriptEventHandlerHandle( module, this );
	}

	@Override
	public String getElementName( )
	{
		return "screen.ScriptEventHandler";
	}
}
