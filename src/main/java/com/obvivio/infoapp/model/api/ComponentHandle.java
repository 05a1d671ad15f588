/*
 * Wraps a component placed on a screen. The referenced component's name is written to the
 * "component" string property but read back from the underlying Component element, and property
 * bindings are read as the contents of the property "properteis".
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.Component;

import java.util.List;

import org.eclipse.birt.report.model.api.PropertyHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.core.Module;

public class ComponentHandle extends ScreenItemHandle {

  public ComponentHandle(Module module, Component component) {
    super(module, component);
  }

  public void setComponentName(String component) throws SemanticException {
    setStringProperty("component", component);
  }

  public String getComponentName() {
    // Reads through the Component element itself rather than through a property lookup on the
    // handle.
    return ((Component)getElement()).getComponentName();
  }

  @SuppressWarnings("unchecked")
  public List<PropertyBindingHandle> getProperties() {
    PropertyHandle handle = getPropertyHandle("properteis");
    return handle.getContents();
  }

}
