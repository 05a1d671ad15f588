/*
 * Wraps a property-declaration element with the shared handle behaviour and adds no accessors of
 * its own.
 */
package com.obvivio.infoapp.model.api;

import com.obvivio.infoapp.model.elements.PropertyDeclaration;

import org.eclipse.birt.report.model.core.Module;

public class PropertyDeclarationHandle extends ScreenElementHandle
{

    public PropertyDeclarationHandle(Module module, PropertyDeclaration element) {
        super(module, element);
    }
}
