/*
 * Abstract base handle for container items whose layout contents are held in the "contents"
 * property. Subclasses such as the box container inherit listing those contents, adding one,
 * dropping one and clearing them all, and each call fetches the PropertyHandle by name.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.ContainerItem;

import java.util.List;

import org.eclipse.birt.report.model.api.PropertyHandle;
import org.eclipse.birt.report.model.api.activity.SemanticException;
import org.eclipse.birt.report.model.core.Module;

public abstract class ContainerItemHandle extends ScreenItemHandle {

  public ContainerItemHandle(Module module, ContainerItem element) {
    super(module, element);
  }

  @SuppressWarnings("unchecked")
  public List<ScreenContentHandle> getLayoutContents() {
    PropertyHandle property = getPropertyHandle("contents");
    return property.getContents();
  }

  /**
   * clearValue empties the whole contents list in one call.
   */
  public void removeAllLayoutContent() throws SemanticException {
    PropertyHandle property = getPropertyHandle("contents");
    property.clearValue();
  }

  /**
   * Removal goes through drop, which frees the content's name at once.
   */
  public void removeLayoutContent(ScreenContentHandle content) throws SemanticException {
    PropertyHandle property = getPropertyHandle("contents");
    property.drop(content);
  }

  /**
   * Adds the content to this container's layout; a SemanticException reports a change the model
   * refuses.
   */
  public void addLayoutContent(ScreenContentHandle content) throws SemanticException {
    PropertyHandle property = getPropertyHandle("contents");
    property.add(content);
  }
}
