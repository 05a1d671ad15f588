/*
 * Wraps an action element as a screen element handle and adds no members of its own.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.Action;

import org.eclipse.birt.report.model.core.Module;

public class ActionHandle extends ScreenElementHandle {

  public ActionHandle(Module module, Action element) {
    super(module, element);
  }

}
