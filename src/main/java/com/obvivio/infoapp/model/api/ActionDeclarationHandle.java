/*
 * Wraps an action declaration so its parameter declarations can be read and edited, all kept in
 * the element's "parameters" property. Each method fetches that PropertyHandle anew, then reads
 * its contents, adds or drops one parameter, or clears the value.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.ActionDeclaration;

import java.util.List;

import org.eclipse.birt.report.model.api.PropertyHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.core.Module;

public class ActionDeclarationHandle extends ScreenElementHandle {

  public ActionDeclarationHandle(Module module, ActionDeclaration element) {
    super(module, element);
  }

  public List<ParameterDeclarationHandle> getParameters() {
    PropertyHandle propHandle = getPropertyHandle( "parameters" );
    return propHandle.getContents();
  }

  public void addParameter( ParameterDeclarationHandle param ) throws SemanticException {
    PropertyHandle propHandle = getPropertyHandle( "parameters" );
    propHandle.add( param );
  }

  public void removeParameter( ParameterDeclarationHandle param ) throws SemanticException {
    PropertyHandle propHandle = getPropertyHandle( "parameters" );
    // Drop takes out just the given parameter.
    propHandle.drop( param );
  }

  public void removeAllParameters() throws SemanticException {
    PropertyHandle propHandle = getPropertyHandle( "parameters" );
    // Clearing the value empties the whole list in one call, so the parameters need not be dropped
    // one by one.
    propHandle.clearValue();
  }
}
