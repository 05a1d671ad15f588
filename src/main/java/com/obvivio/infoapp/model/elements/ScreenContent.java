/*
 * Base type for elements held in layout contents lists.
 */
package com.obvivio.infoapp.model.elements;

public abstract class ScreenContent extends ScreenElement
{
}
