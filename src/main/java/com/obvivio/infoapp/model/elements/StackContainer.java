/*
 * Defines the stack container screen element, a container item that creates a StackContainerHandle
 * as its editing handle and reports the fixed element name returned below.
 */
package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.StackContainerHandle;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.Module;

public class StackContainer extends ContainerItem
{

    @Override
    protected DesignElementHandle createHandle( Module module )
    {
        return new StackContainerHandle( module, this );
    }

    @Override
    public String getElementName( )
    {
        return "screen.StackContainer"; //$NON-NLS-1$
    }

}
