/*
 * Holds a custom component's declared actions, events, properties and layout contents as lists in
 * the inherited propValues store, each under its PROP_ key. It also acts as a name container: each
 * instance builds its own ComponentNameHelper, which supplies the name contexts. Unique names for
 * held elements come from a NameExecutor run against the root of the design that owns this
 * declaration.
 */
package com.obvivio.infoapp.model.elements;

import com.obvivio.infoapp.model.api.ComponentDeclarationHandle;
import com.obvivio.infoapp.model.elements.namespace.ScreenElementNameContext;

import java.util.List;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.core.Module;
import org.eclipse.birt.report.model.core.namespace.AbstractNameHelper;
import org.eclipse.birt.report.model.core.namespace.INameContainer;
import org.eclipse.birt.report.model.core.namespace.INameContext;
import org.eclipse.birt.report.model.core.namespace.INameHelper;
import org.eclipse.birt.report.model.core.namespace.NameExecutor;

/**
 * Represents a declaration of a custom component.
 *
 */
public class ComponentDeclaration extends ScreenElement implements INameContainer
{
	public static final int NAMESPACE_LAYOUT = 0;
	
	/**
	 * Size of the helper's nameContexts array; with 1, initialize builds exactly one context.
	 */
	public static final int COMPONENT_DECLARATION_NAMESPACE_COUNT = 1;
    public static final String PROP_ACTIONS = "actions";
    public static final String PROP_EVENTS = "events";
    public static final String PROP_PROPERTIES = "properties";
    public static final String PROP_CONTENTS = "contents";
    
	/**
	 * Created per instance with this declaration as owner, so the contexts it builds are tied to
	 * this element.
	 */
	protected INameHelper nameHelper = new ComponentNameHelper( this );
	
	public List<ActionDeclaration> getActions( )
	{
		return (List<ActionDeclaration>)propValues.get( PROP_ACTIONS );
	}
	public List<EventDeclaration> getEvents( )
	{
		return (List<EventDeclaration>)propValues.get( PROP_EVENTS );
	}
	public List<PropertyDeclaration> getProperties( )
	{
		return (List<PropertyDeclaration>)propValues.get( PROP_PROPERTIES );
	}
	public void setActions( List<ActionDeclaration> actions )
	{
		propValues.put( PROP_ACTIONS, actions );
	}
	public void setEvents( List<EventDeclaration> events )
	{
		propValues.put( PROP_EVENTS, events );
	}
	public void setProperties( List<PropertyDeclaration> props )
	{
		propValues.put( PROP_PROPERTIES, props );
	}
	/**
	 * Uses the key "contents", the same key as ContainerItem.PROP_CONTENTS.
	 */
	public List<ScreenContent> getLayoutContents( )
	{
		return (List<ScreenContent>)propValues.get( PROP_CONTENTS);
	}
	public void setLayoutContents( List<ScreenContent> contents )
	{
		propValues.put( PROP_CONTENTS, contents);
	}
	@Override
	public String getElementName( )
	{
		return "screen.ComponentDeclaration";
	}
	@Override
	protected DesignElementHandle createHandle( Module module )
	{
		return new ComponentDeclarationHandle( module, this );
	}
	
	public INameHelper getNameHelper( )
	{
		return nameHelper;
	}
    /**
     * Pairs getRoot() with the given element in a NameExecutor so that the element ends up with a
     * unique name.
     */
    public void makeUniqueName( DesignElement element )
    {
        NameExecutor executor = new NameExecutor( getRoot( ), element );
        executor.makeUniqueName( );
    }
    
	/**
	 * Performs the same steps as makeUniqueName.
	 */
	public void rename( DesignElement element )
	{
		NameExecutor executor = new NameExecutor( getRoot(), element );
		executor.makeUniqueName();
	}
	/**
	 * Helper class for naming held elements
	 *
	 */	
	static class ComponentNameHelper extends AbstractNameHelper
    {
        protected ComponentDeclaration component;

        /**
         * Assigns the owner before calling initialize, so every context created there receives
         * this declaration rather than null.
         */
        public ComponentNameHelper( ComponentDeclaration component )
        {
            this.component = component;
            initialize( );
        }
        @Override
        protected int getNameSpaceCount( )
        {
            return COMPONENT_DECLARATION_NAMESPACE_COUNT;
        }
        @Override
        protected void initialize( )
        {
            // Builds COMPONENT_DECLARATION_NAMESPACE_COUNT contexts; with a count of 1 the loop
            // runs once and nameContexts[0] uses NAMESPACE_LAYOUT. A higher count would add
            // contexts that still all use namespace 0.
            int nsCount = getNameSpaceCount( );
            nameContexts = new INameContext[nsCount];
            for ( int i = 0; i < nsCount; i++ )
            {
                nameContexts[i] = new ScreenElementNameContext( component, NAMESPACE_LAYOUT );
            }
        }
		@Override
		public void addContentName( int nameSpaceID, String name )
		{
			// Records nothing, so this helper keeps no track of content names added in any
			// namespace.
			return; 
		}
		@Override
		public DesignElement getElement( )
		{
			return component;
		}
    }
}
