/*
 * Shared string and integer constants naming module kinds, element types, name spaces and XML
 * Schema instance attributes for the screen-design model. The class holds only static fields and
 * no logic, so callers use them by direct reference. Several name-space constants are aliases of
 * element type names, so two differently named constants can hold the same value.
 */
package com.obvivio.infoapp.model.api;

public class ScreenDesignConstants
{

    /**
     * Names for the three module kinds: screen design, screen-set module and screen module.
     */
    public static final String MODULE_SCREENDESIGN = "screendesign";
    public static final String MODULE_SCREENSET = "screenset-module";
    public static final String MODULE_SCREEN = "screen-module";

    /**
     * Element type names, each formed as "screen." followed by the type name.
     */
    public static final String ELEMENT_SCREENDESIGN = "screen.ScreenDesign";
    public static final String ELEMENT_SCREEN_MODULE = "screen.ScreenModule";
    public static final String ELEMENT_SCREENSET_MODULE = "screen.ScreenSetModule";
    public static final String ELEMENT_SCREENSET = "screen.ScreenSet";
    public static final String ELEMENT_SCREEN = "screen.Screen";
    public static final String ELEMENT_DATAVIEW = "screen.DataView";
    public static final String ELEMENT_BOX = "screen.BoxContainer";
    public static final String ELEMENT_DECK = "screen.DeckContainer";
    public static final String ELEMENT_STACK = "screen.StackContainer";
    public static final String ELEMENT_WIDGET = "screen.Widget";
    public static final String ELEMENT_COMPONENT = "screen.Component";
    public static final String ELEMENT_COMPONENTDECLARATION = "screen.ComponentDeclaration";
    public static final String ELEMENT_RESOURCE = "screen.Resource";
    public static final String ELEMENT_IMAGERESOURCE = "screen.ImageResource";
    public static final String ELEMENT_STRINGRESOURCE = "screen.StringResource";
    public static final String ELEMENT_IMPORTSCREEN = "screen.ImportScreen";
    public static final String ELEMENT_PROPERTY_BINDING = "screen.PropertyBinding";
    public static final String ELEMENT_PARAMETER_BINDING = "screen.ParameterBinding";
    public static final String ELEMENT_DEVICE_DECLARATION = "screen.DeviceDeclaration";
    public static final String ELEMENT_DEVICE_FILTER = "screen.DeviceFilter";
    public static final String ELEMENT_SCRIPT_EVENT_HANDLER = "screen.ScriptEventHandler";
    public static final String ELEMENT_ACTION_EVENT_HANDLER = "screen.ActionEventHandler";
    public static final String ELEMENT_EVENT = "screen.Event";
    public static final String ELEMENT_ACTION = "screen.Action";
    public static final String ELEMENT_ACTION_DECLARATION = "screen.ActionDeclaration";
    public static final String ELEMENT_EVENT_DECLARATION = "screen.EventDeclaration";
    public static final String ELEMENT_EVENT_LISTENER = "screen.EventListener";
    public static final String ELEMENT_PROPERTY_DECLARATION = "screen.PropertyDeclaration";
    public static final String ELEMENT_DATAVIEW_GROUP = "screen.DataViewGroup";
    /**
     * Distinct consecutive integer codes from 0 to 10 for node kinds.
     */
    public static final int TYPE_SCREENDESIGN = 0;
    public static final int TYPE_SCREENSET = 1;
    public static final int TYPE_SCREEN = 2;
    public static final int TYPE_DATAOBJECT = 3;
    public static final int TYPE_BOX = 4;
    public static final int TYPE_DECK = 5;
    public static final int TYPE_STACK = 6;
    public static final int TYPE_WIDGET = 7;
    public static final int TYPE_COMPONENT = 8;
    public static final int TYPE_COMPONENTDECLARATION = 9;
    public static final int TYPE_RESOURCE = 10;
    
    /**
     * Most name-space constants alias an element type string, so NAMESPACE_HOLDER_SCREENSET,
     * NAMESPACE_NAME_SCREENSET and ELEMENT_SCREENSET all equal "screen.ScreenSet", and
     * NAMESPACE_HOLDER_SCREEN equals NAMESPACE_NAME_SCREEN.
     */
    public static final String NAMESPACE_HOLDER_SCREENDESIGN = ELEMENT_SCREENDESIGN;
    public static final String NAMESPACE_NAME_SCREENSET = ELEMENT_SCREENSET;
    public static final String NAMESPACE_NAME_COMPONENT_DECLARATION = ELEMENT_COMPONENTDECLARATION;

    /**
     * One of the name-space constants whose value is not an element type name.
     */
    public static final String NAMESPACE_NAME_DATAVIEWS = "dataViews";

    public static final String NAMESPACE_HOLDER_SCREENSET_MODULE = ELEMENT_SCREENSET_MODULE;

    public static final String NAMESPACE_HOLDER_SCREEN_MODULE = ELEMENT_SCREEN_MODULE;

    public static final String NAMESPACE_HOLDER_SCREENSET = ELEMENT_SCREENSET;
    
    public static final String NAMESPACE_NAME_SCREEN = ELEMENT_SCREEN;
    /**
     * The layout holder and name use type strings that no ELEMENT_ constant defines.
     */
    public static final String NAMESPACE_HOLDER_SCREEN_LAYOUT = "screen.LayoutContainer";
    public static final String NAMESPACE_NAME_SCREEN_LAYOUT = "screen.LayoutElement";
    
    public static final String NAMESPACE_HOLDER_SCREEN = ELEMENT_SCREEN;
    
    /**
     * The resource holder and its image and string names reuse the matching ELEMENT_ values.
     */
    public static final String NAMESPACE_HOLDER_RESOURCE = ELEMENT_RESOURCE;
    public static final String NAMESPACE_NAME_IMAGE = ELEMENT_IMAGERESOURCE;
    public static final String NAMESPACE_NAME_STRING = ELEMENT_STRINGRESOURCE;

    /**
     * Attribute and namespace strings of the XML Schema instance standard, where xsi:nil on an
     * element marks it as having no value.
     */
    public static final String XMLNS_XSI = "xmlns:xsi";
    public static final String XSI_URI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSI_NIL = "nil";
    public static final String ATTR_XSI_NIL = "xsi:nil";

  
}
