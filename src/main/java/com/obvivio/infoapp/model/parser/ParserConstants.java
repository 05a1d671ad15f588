package com.obvivio.infoapp.model.parser;

/**
 * Attribute and tag names used across the screen parser; the names must match the XML exactly,
 * case included.
 */
public interface ParserConstants
{
	/*Attributes */
	
	String ATTR_ID = "ID"; //$NON-NLS-1$
	
	/**
	 * Some names, such as action and event, appear both as an attribute and as a tag; the two uses
	 * are kept in separate constants.
	 */
	String ATTR_ACTION = "action"; //$NON-NLS-1$
	String ATTR_BASE_DEVICE = "baseDevice"; //$NON-NLS-1$
	String ATTR_EVENT = "event"; //$NON-NLS-1$
	String ATTR_FILENAME = "filename"; //$NON-NLS-1$
	String ATTR_LOCALE = "locale"; //$NON-NLS-1$
	String ATTR_NAME = "name"; //$NON-NLS-1$
	String ATTR_NAMESPACE = "namespace"; //$NON-NLS-1$
	String ATTR_SOURCE = "source"; //$NON-NLS-1$
	String ATTR_TARGET = "target"; //$NON-NLS-1$
	String ATTR_TYPE = "type"; //$NON-NLS-1$
	
	String ATTR_CSS_CLASS = "cssClass"; //$NON-NLS-1$
	String ATTR_X = "x"; //$NON-NLS-1$
	String ATTR_Y = "y"; //$NON-NLS-1$
	String ATTR_WIDTH = "width"; //$NON-NLS-1$
	String ATTR_HEIGHT = "height"; //$NON-NLS-1$
	
	String ATTR_DATA_TYPE = "dataType"; //$NON-NLS-1$
	String ATTR_WIDGET_TYPE = "widgetType"; //$NON-NLS-1$
	
	/* Tags */
	
	String TAG_ACTION = "action"; //$NON-NLS-1$
	String TAG_ACTIONS = "actions"; //$NON-NLS-1$
	String TAG_BOX = "box"; //$NON-NLS-1$
	String TAG_COMPONENT = "component"; //$NON-NLS-1$
	String TAG_COMPONENTS = "components"; //$NON-NLS-1$
	String TAG_CONTENTS = "contents"; //$NON-NLS-1$
	String TAG_DATA_VIEWS = "dataViews";//$NON-NLS-1$
	String TAG_DATA_VIEW = "dataView";//$NON-NLS-1$
	/**
	 * Data set and data source tags are hyphenated, whereas dataViews and dataView are camel case.
	 */
	String TAG_DATASETS = "data-sets"; //$NON-NLS-1$
	String TAG_DATASOURCES = "data-sources"; //$NON-NLS-1$
	String TAG_DECK = "deck"; //$NON-NLS-1$
	String TAG_DEVICE = "device"; //$NON-NLS-1$
	String TAG_DEVICES = "devices"; //$NON-NLS-1$
	String TAG_EVENT = "event"; //$NON-NLS-1$
	String TAG_EVENTS = "events"; //$NON-NLS-1$
	String TAG_EVENT_LISTENERS = "event-listeners"; //$NON-NLS-1$
	String TAG_FILTER = "filter"; //$NON-NLS-1$
	String TAG_FILTERS = "filters"; //$NON-NLS-1$
	String TAG_IMAGE = "image"; //$NON-NLS-1$
	String TAG_IMAGES = "images"; //$NON-NLS-1$
	String TAG_IMPORTSCREENS = "import-screens"; //$NON-NLS-1$
	String TAG_IMPORT_SCREEN = "import-screen"; //$NON-NLS-1$
	String TAG_LISTENER = "listener"; //$NON-NLS-1$
	String TAG_PARAMETER = "parameter"; //$NON-NLS-1$
	String TAG_PARAMETERS = "parameters"; //$NON-NLS-1$
	String TAG_PROPERTIES = "properties"; //$NON-NLS-1$
	String TAG_PROPERTY = "property"; //$NON-NLS-1$
	String TAG_RESOURCE = "resource"; //$NON-NLS-1$
	String TAG_RESOURCES = "resources"; //$NON-NLS-1$
	String TAG_SCREEN = "screen"; //$NON-NLS-1$
	String TAG_SCREENDESIGN = "screendesign"; //$NON-NLS-1$
	String TAG_SCREENSET_MODULE = "screenset-module"; //$NON-NLS-1$
	String TAG_SCREEN_MODULE = "screen-module"; //$NON-NLS-1$
	String TAG_SCREENS = "screens"; //$NON-NLS-1$
	String TAG_SCREENSET = "screenset"; //$NON-NLS-1$
	String TAG_SCREENSETS = "screensets"; //$NON-NLS-1$
	String TAG_SCRIPT = "script"; //$NON-NLS-1$
	String TAG_STACK = "stack"; //$NON-NLS-1$
	String TAG_STRING = "string"; //$NON-NLS-1$
	String TAG_STRINGS = "strings"; //$NON-NLS-1$
	String TAG_WIDGET = "widget"; //$NON-NLS-1$
	
	
	String TAG_ELEMENT = "element"; //$NON-NLS-1$
	String TAG_GROUP = "group"; //$NON-NLS-1$

}
