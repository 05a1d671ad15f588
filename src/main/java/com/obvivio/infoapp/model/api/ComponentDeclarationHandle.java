/*
 * Wraps a component declaration that keeps four element lists in separate properties: layout
 * contents in "contents", property declarations in "properties", action declarations in "actions"
 * and event declarations in "events". Each list has the same four operations, and each fetches its
 * PropertyHandle by name on every call. They read the contents, add one element, drop one element,
 * or clear the value, and the three edits may throw SemanticException.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.ComponentDeclaration;

import java.util.List;

import org.eclipse.birt.report.model.api.PropertyHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.core.Module;

public class ComponentDeclarationHandle extends ScreenElementHandle {

  public ComponentDeclarationHandle(Module module, ComponentDeclaration element) {
    super(module, element);
  }

  @SuppressWarnings("unchecked")
  public List<ScreenContentHandle> getLayoutContents() {
    PropertyHandle property = getPropertyHandle("contents");
    return property.getContents();
  }

  /**
   * clearValue empties the whole contents list in one call, rather than dropping each item.
   */
  public void removeAllLayoutContent() throws SemanticException {
    PropertyHandle property = getPropertyHandle("contents");
    property.clearValue();
  }

  /**
   * Uses drop, which frees the content's name at once.
   */
  public void removeLayoutContent(ScreenContentHandle content) throws SemanticException {
    PropertyHandle property = getPropertyHandle("contents");
    property.drop(content);
  }

  /**
   * Adds the content to this declaration's layout; a SemanticException reports a change the model
   * refuses.
   */
  public void addLayoutContent(ScreenContentHandle content) throws SemanticException {
    PropertyHandle property = getPropertyHandle("contents");
    property.add(content);
  }

  public List<PropertyDeclarationHandle> getProperties() {
    PropertyHandle handle = getPropertyHandle("properties");
    return handle.getContents();
  }

  /**
   * The added declaration becomes part of what getProperties returns.
   */
  public void addProperty(PropertyDeclarationHandle property) throws SemanticException {
    PropertyHandle handle = getPropertyHandle("properties");
    handle.add(property);
  }

  public void removeProperty(PropertyDeclarationHandle property) throws SemanticException {
    PropertyHandle handle = getPropertyHandle("properties");
    handle.drop(property);
  }

  /**
   * Clears every property declaration at once.
   */
  public void removeAllProperties() throws SemanticException {
    PropertyHandle handle = getPropertyHandle("properties");
    handle.clearValue();
  }

  public List<ActionDeclarationHandle> getActions() {
    PropertyHandle handle = getPropertyHandle("actions");
    return handle.getContents();
  }

  /**
   * The added declaration becomes part of what getActions returns.
   */
  public void addAction(ActionDeclarationHandle action) throws SemanticException {
    PropertyHandle handle = getPropertyHandle("actions");
    handle.add(action);
  }

  public void removeAction(ActionDeclarationHandle action) throws SemanticException {
    PropertyHandle handle = getPropertyHandle("actions");
    handle.drop(action);
  }

  /**
   * Clears every action declaration at once.
   */
  public void removeAllActions() throws SemanticException {
    PropertyHandle handle = getPropertyHandle("actions");
    handle.clearValue();
  }

  public List<EventDeclarationHandle> getEvents() {
    PropertyHandle handle = getPropertyHandle("events");
    return handle.getContents();
  }

  /**
   * The added declaration becomes part of what getEvents returns.
   */
  public void addEvent(EventDeclarationHandle event) throws SemanticException {
    PropertyHandle handle = getPropertyHandle("events");
    handle.add(event);
  }

  public void removeEvent(EventDeclarationHandle event) throws SemanticException {
    PropertyHandle handle = getPropertyHandle("events");
    handle.drop(event);
  }

  /**
   * Clears every event declaration at once.
   */
  public void removeAllEvents() throws SemanticException {
    PropertyHandle handle = getPropertyHandle("events");
    handle.clearValue();
  }

}
