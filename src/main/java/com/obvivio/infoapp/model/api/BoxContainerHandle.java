/*
 * Wraps a box container, a container item whose box type is the string property "boxType", read
 * with getStringProperty and written with setProperty, which may throw SemanticException.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.BoxContainer;

import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.core.Module;

public class BoxContainerHandle extends ContainerItemHandle {

  public BoxContainerHandle(Module module, BoxContainer element) {
    super(module, element);
  }

  public void setBoxType(String type) throws SemanticException {
    setProperty("boxType", type);
  }

  public String getBoxType() {
    return getStringProperty("boxType");
  }
}
