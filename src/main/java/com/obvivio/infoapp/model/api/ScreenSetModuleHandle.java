/*
 * Acts as the top-level handle of a screen-set module and gives access to its data slots and its
 * module-wide properties: the single screen set, the component declarations, the resources and the
 * imported screens. Data sets and data sources come from slots, and cubes yield no slot at all.
 * The list properties are edited through a PropertyHandle looked up by name on each call. New
 * elements are made through a ScreenElementFactory bound to this module.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.ScreenSetModule;

import java.util.List;

import org.eclipse.birt.report.model.api.ElementFactory;
import org.eclipse.birt.report.model.api.ModuleHandle;
import org.eclipse.birt.report.model.api.PropertyHandle;
import org.eclipse.birt.report.model.api.SlotHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.api.metadata.PropertyValueException;

/**
 * Module handle for a screen set; data sets and data sources are read from fixed slot IDs.
 */
public class ScreenSetModuleHandle extends ModuleHandle {

  //
  // ModuleHandle
  //

  public ScreenSetModuleHandle(ScreenSetModule module) {
    super(module);
  }

  @Override
  public SlotHandle getDataSets() {
    // The data set and data source slot IDs must match the ScreenSetModule slot definitions.
    return getSlot(DATA_SET_SLOT);
  }

  public SlotHandle getDataSources() {
    return getSlot(DATA_SOURCE_SLOT);
  }

  public SlotHandle getCubes() {
    // Callers get null instead of a slot handle, so any code that walks the module's cubes must
    // check for null first.
    return null;
  }

  //
  // ScreenSetModule
  //

  public void setScreenSet(ScreenSetHandle screenSet) throws SemanticException {
    setProperty("screenSet", screenSet);
  }

  public ScreenSetHandle getScreenSet() {
    // The stored value is cast straight to ScreenSetHandle, so whatever setScreenSet put under
    // "screenSet" must come back as that type.
    return (ScreenSetHandle) getProperty("screenSet");
  }

  public List<ComponentDeclarationHandle> getComponentDeclarations() {
    PropertyHandle propHandle = getPropertyHandle("components");

    return propHandle.getContents();
  }

  public void addComponentDeclaration(ComponentDeclarationHandle component) throws SemanticException {
    PropertyHandle propHandle = getPropertyHandle("components");

    propHandle.add(component);
  }

  public void removeComponentDeclaration(ComponentDeclarationHandle component) throws PropertyValueException {
    PropertyHandle propHandle = getPropertyHandle("components");

    // Removes by the wrapped element from getElement() rather than by handle, which is why it
    // throws PropertyValueException instead of SemanticException.
    propHandle.removeItem(component.getElement());
  }

  public void removeAllComponentDeclarations() throws SemanticException {
    PropertyHandle propHandle = getPropertyHandle("components");

    propHandle.clearValue();
  }

  public List<ResourceHandle> getResources() {
    PropertyHandle propHandle = getPropertyHandle("resources");

    return propHandle.getContents();
  }

  public void addResource(ResourceHandle resource) throws SemanticException {
    PropertyHandle propHandle = getPropertyHandle("resources");

    propHandle.add(resource);
  }

  public void removeResource(ResourceHandle resource) throws PropertyValueException {
    PropertyHandle propHandle = getPropertyHandle("resources");

    propHandle.removeItem(resource.getElement());
  }

  public void removeAllResources() throws SemanticException {
    PropertyHandle propHandle = getPropertyHandle("resources");

    propHandle.clearValue();
  }

  public List<ImportScreenHandle> getImportScreens() {
    PropertyHandle propHandle = getPropertyHandle("importScreens");

    // Imported screens can only be read here, because the handle has no add or remove methods for
    // them.
    return propHandle.getContents();
  }

  @Override
  public ElementFactory getElementFactory() {
    // Builds a new factory on every call, each bound to this handle's module.
    return new ScreenElementFactory(module);
  }

}
