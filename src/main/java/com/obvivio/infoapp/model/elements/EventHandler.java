/*
 * Abstract base, with no members, for handlers held by an EventListener, such as
 * ActionEventHandler.
 */
package com.obvivio.infoapp.model.elements;

public abstract class EventHandler extends ScreenElement
{

}
