/*
 * Declares a variable as a property declaration with no added behaviour of its own.
 */
package com.obvivio.infoapp.model.elements;

public class VariableDeclaration extends PropertyDeclaration
{
}
