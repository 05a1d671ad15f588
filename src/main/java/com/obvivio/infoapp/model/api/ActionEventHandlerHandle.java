/*
 * Wraps an action event handler that names a target object and action in the string properties
 * "object" and "action", with parameter bindings kept under "parameters". Reads go through
 * getStringProperty or the property's list value, and writes go through setProperty or the
 * PropertyHandle, which may throw SemanticException.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.ActionEventHandler;

import java.util.List;

import org.eclipse.birt.report.model.api.PropertyHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.core.Module;

public class ActionEventHandlerHandle extends EventHandlerHandle {

  public ActionEventHandlerHandle(Module module, ActionEventHandler element) {
    super(module, element);
  }

  public String getObjectName() {
    return getStringProperty( "object" );
  }

  public String getActionName() {
    return getStringProperty( "action" );
  }

  public void setActionName( String actionName ) throws SemanticException {
    setProperty( "action", actionName );
  }

  public void setObjectName( String objectName ) throws SemanticException {
    setProperty( "object", objectName );
  }

  public List<ParameterBindingHandle> getParameters() {
    PropertyHandle handle = getPropertyHandle( "parameters" );
    // Returns the property's stored list value for the bindings.
    return handle.getListValue();
  }

  public void addParameter( ParameterBindingHandle param ) throws SemanticException {
    PropertyHandle handle = getPropertyHandle( "parameters" );
    handle.add( param );
  }

  public void removeParameter( String name ) {
  }

  public void clearParameters() throws SemanticException {
    PropertyHandle handle = getPropertyHandle( "parameters" );
    // Clearing the value drops every binding at once.
    handle.clearValue();
  }

}
