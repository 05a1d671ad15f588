/*
 * Wraps a screen set element so its settings can be read and edited through named properties: two
 * strings for the device and the base device, and three element lists for data views, screens and
 * resources. Each list method fetches a fresh PropertyHandle by property name on every call, then
 * reads, adds, drops or clears through it. The model library applies its property rules there, so
 * most mutators can throw SemanticException.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.ScreenSet;

import java.util.List;

import org.eclipse.birt.report.model.api.PropertyHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.api.metadata.PropertyValueException;
import org.eclipse.birt.report.model.core.Module;

public class ScreenSetHandle extends ScreenElementHandle {
	protected Application application;

	public ScreenSetHandle(Module module, ScreenSet screenset) {
		super(module, screenset);
	}

	public void setDevice(String device) throws SemanticException {
		setProperty("device", device);
	}

	public String getDevice() {
		return getStringProperty("device");
	}

	public void setBaseDevice(String device) throws SemanticException {
		setProperty("baseDevice", device);
	}

	public String getBaseDevice() {
		return getStringProperty("baseDevice");
	}

	//
	// Data views
	//
	public List<DataViewHandle> getDataViews() {
		PropertyHandle propHandle = getPropertyHandle("dataViews");

		return propHandle.getContents();
	}

	public void removeAllDataViews() throws SemanticException {
		PropertyHandle propHandle = getPropertyHandle("dataViews");

		propHandle.clearValue();
	}

	public void addDataView(DataViewHandle dataView) throws SemanticException {
		PropertyHandle propHandle = getPropertyHandle("dataViews");

		propHandle.add(dataView);
	}

	public void removeDataView(DataViewHandle dataView) throws SemanticException {
		PropertyHandle propHandle = getPropertyHandle("dataViews");

		propHandle.drop(dataView);
	}

	//
	// Screens
	//
	public List<ScreenHandle> getScreens() {
		PropertyHandle propHandle = getPropertyHandle("screens");

		return propHandle.getContents();
	}

	public ScreenHandle getScreen(String name) {
		// Finds a screen by name within the screens property only, then casts the result, which
		// assumes every content of that property has a ScreenHandle as its handle.
		return (ScreenHandle) findContent("screens", name);
	}

	public void removeAllScreens() throws SemanticException {
		PropertyHandle propHandle = getPropertyHandle("screens");

		propHandle.clearValue();
	}

	public void addScreen(ScreenHandle screen) throws SemanticException {
		PropertyHandle propHandle = getPropertyHandle("screens");

		propHandle.add(screen);
	}

	public void removeScreen(ScreenHandle screen) throws SemanticException {
		PropertyHandle propHandle = getPropertyHandle("screens");

		propHandle.drop(screen);
	}

	//
	// Resources
	//
	public List<ResourceHandle> getResources() {
		PropertyHandle propHandle = getPropertyHandle("resources");

		return propHandle.getContents();
	}

	public void addResource(ResourceHandle resource) throws SemanticException {
		PropertyHandle propHandle = getPropertyHandle("resources");

		propHandle.add(resource);
	}

	/**
	 * Unlike removeDataView and removeScreen, which drop by handle, this removes the wrapped
	 * element taken from getElement(), and its checked failure is PropertyValueException.
	 */
	public void removeResource(ResourceHandle resource) throws PropertyValueException {
		PropertyHandle propHandle = getPropertyHandle("resources");

		propHandle.removeItem(resource.getElement());
	}

	public void removeAllResources() throws SemanticException {
		PropertyHandle propHandle = getPropertyHandle("resources");

		// Clears the whole resources list in one step instead of removing the items one at a time.
		propHandle.clearValue();
	}

	//
	// Element accessors
	//
	protected ScreenSet getScreenSet() {
		// The cast holds because the constructor only ever receives a ScreenSet as the wrapped
		// element.
		return (ScreenSet) getElement();
	}

}
