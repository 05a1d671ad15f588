/*
 * Keeps a single shared registry of widget names and resolves a name to its widget definition
 * through the global metadata dictionary. The name list and the definition lookup are independent,
 * so a widget can be found without being registered. getWidgets returns the live list itself, so
 * outside changes alter the registry.
 */
package com.obvivio.infoapp.model.api.widget;

import com.obvivio.infoapp.model.api.metadata.IWidgetDefn;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.birt.report.model.api.metadata.IElementDefn;
import org.eclipse.birt.report.model.metadata.MetaDataDictionary;

public class WidgetExtensionFactory {
  protected static WidgetExtensionFactory instance = new WidgetExtensionFactory();

  public static WidgetExtensionFactory getInstance() {
    return instance;
  }

  protected List<String> widgets;

  protected WidgetExtensionFactory() {
    widgets = new ArrayList<String>();
  }

  public List<String> getWidgets() {
    return widgets;
  }

  public IWidgetDefn getWidget(String name) {
    IElementDefn defn = MetaDataDictionary.getInstance().getElement(name);
    // A definition that exists but does not implement IWidgetDefn gives null, just as a missing
    // name does.
    if (defn instanceof IWidgetDefn)
      return (IWidgetDefn) defn;

    return null;
  }

  public void addWidget(String widget) {
    // Duplicate names are ignored, which keeps each name in the list once and in the order it was
    // first added.
    if (!widgets.contains(widget))
      widgets.add(widget);
  }
}
