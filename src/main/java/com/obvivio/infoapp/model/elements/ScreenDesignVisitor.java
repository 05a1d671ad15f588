/*
 * Walks screen element trees by dispatching on each element's name string rather than its class.
 * ScreenElement.apply and the modules' apply call visitDesignElement, which casts the element to
 * the matching type and routes it to a visit method. Screens, containers and component
 * declarations call apply on each layout item, so the walk recurses down the layout. Names with no
 * branch, such as "screen.ScreenModule" or "screen.Resource", and leaf items fall back to the base
 * ElementVisitor.
 */
package com.obvivio.infoapp.model.elements;

import java.util.List;

import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.elements.ElementVisitor;

public class ScreenDesignVisitor extends ElementVisitor
{
	@Override
	public void visitDesignElement( DesignElement obj )
	{
		String name = obj.getElementName( );
		
		// The cast follows the name, so an element whose getElementName matches a branch must be
		// of that class or the cast throws ClassCastException.
		if ( "screen.Screen".equals(name) )
		{
			visitScreen( (Screen) obj );
			return;
		}
		else if ( "screen.ScreenSet".equals(name) )
		{
			visitScreenSet( (ScreenSet) obj );
			return;
		}
		else if ( "screen.ScreenDesign".equals(name) )
		{
			visitScreenDesign( (ScreenDesign) obj );
			return;
		}
		else if ( "screen.BoxContainer".equals(name) )
		{
			visitBoxContainer( (BoxContainer) obj );
			return;
		}
		else if ( "screen.DeckContainer".equals(name) )
		{
			visitDeckContainer( (DeckContainer) obj );
			return;
		}
		else if ( "screen.StackContainer".equals(name) )
		{
			visitStackContainer( (StackContainer) obj );
			return;
		}
		else if ( "screen.Widget".equals(name) )
		{
			visitWidget( (Widget) obj );
			return;
		}
		else if ( "screen.Component".equals(name) )
		{
			visitComponent( (Component) obj );
			return;
		}
		else if ( "screen.ComponentDeclaration".equals(name) )
		{
			visitComponentDeclaration( (ComponentDeclaration) obj );
			return;
		}
			
		super.visitDesignElement( obj );
	}
	
	public void visitScreen( Screen screen )
	{
		List<ScreenContent> contents = screen.getLayoutContents( );
		// A screen whose contents were never set has none to visit.
		if ( contents == null )
			return;
		for ( ScreenContent content: contents )
		{
			content.apply( this );
		}
	}
	
	/**
	 * Hands the design to the base visitor without walking its screen sets or other lists.
	 */
	public void visitScreenDesign( ScreenDesign screenDesign )
	{
		super.visitDesignElement( screenDesign );
	}
	
	public void visitScreenSet( ScreenSet screenSet )
	{
		super.visitDesignElement( screenSet );
	}
	
	public void visitBoxContainer( BoxContainer box )
	{
		visitContainerItem( box );
	}
	
	public void visitDeckContainer( DeckContainer container )
	{
		visitContainerItem( container );
	}
	
	public void visitStackContainer( StackContainer container )
	{
		visitContainerItem( container );
	}
	
	/**
	 * Shared by all three container kinds: null contents mean nothing to walk, and each item goes
	 * back through apply, so nested containers recurse.
	 */
	public void visitContainerItem( ContainerItem container )
	{
		List<ScreenContent> contents = container.getLayoutContents( );
		if ( contents == null )
			return;
		for ( ScreenContent content: contents )
		{
			content.apply( this );
		}
	}
	
	public void visitComponent( Component item )
	{
		visitScreenItem( item );
	}
	
	public void visitWidget( Widget item )
	{
		visitScreenItem( item );
	}
	
	/**
	 * Items are leaves here; nothing below them is walked.
	 */
	public void visitScreenItem( ScreenItem item )
	{
		super.visitDesignElement( item );
	}

	public void visitComponentDeclaration( ComponentDeclaration component )
	{
		// Same null rule as visitScreen: a declaration without contents has none to visit.
		List<ScreenContent> contents = component.getLayoutContents( );
		if ( contents == null )
			return;
		for ( ScreenContent content: contents )
		{
			content.apply( this );
		}
	}
}
