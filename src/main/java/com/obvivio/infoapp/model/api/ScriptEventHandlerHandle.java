/*
 * Gives a script event handler element a get and set pair for its one "script" text, using the
 * inherited string-property helpers, which can throw SemanticException.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.ScriptEventHandler;

import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.core.Module;

public class ScriptEventHandlerHandle extends EventHandlerHandle {
  public ScriptEventHandlerHandle(Module module, ScriptEventHandler element) {
    super(module, element);
  }

  public void setScript(String script) throws SemanticException {
    setStringProperty("script", script);
  }

  public String getScript() {
    return getStringProperty("script");
  }
}
