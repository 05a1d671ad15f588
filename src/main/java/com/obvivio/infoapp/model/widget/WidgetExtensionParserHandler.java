/*
 * Reads widget metadata XML through a chain of nested parse states and passes each definition to a
 * WidgetExtensionBuilder that wraps the given delta dictionary. Parsing begins in
 * WidgetMetaDataStartState, which opens WidgetMetaDataState for the root tag; that state hands
 * ChoiceType, element, widget and class tags to their own states, and a class state in turn hands
 * event tags to WidgetEventState. Element and widget states fill definitions from attributes,
 * while event states check attributes and add events to the enclosing class. Semantic errors go to
 * the shared error handler; endDocument raises them, and build delegates to the builder.
 */
package com.obvivio.infoapp.model.widget;

import org.eclipse.birt.report.model.metadata.DeltaMetaDataDictionary;
import org.eclipse.birt.report.model.metadata.ElementDefn;
import org.eclipse.birt.report.model.metadata.MetaDataErrorHandler;
import org.eclipse.birt.report.model.metadata.MetaDataException;
import org.eclipse.birt.report.model.metadata.MetaDataHandlerImpl;
import org.eclipse.birt.report.model.metadata.MetaDataParserException;
import org.eclipse.birt.report.model.util.AbstractParseState;
import org.eclipse.birt.report.model.util.XMLParserHandler;
import org.xml.sax.Attributes;

/**
 * 
 * Parses widget extension metadata into a delta data dictionary.
 * 
 */
public class WidgetExtensionParserHandler extends MetaDataHandlerImpl {

	static final String TAG_WIDGETMETADATA = "WidgetMetaData";
	static final String TAG_CHOICE_TYPE = "ChoiceType";

	static final String TAG_WIDGET = "widget";
	static final String TAG_EVENT = "event";
	static final String TAG_ELEMENT = "element";
	static final String TAG_CLASS = "class";

	/**
	 * Read on both element and widget tags, and only applied when the attribute is present.
	 */
	static final String ATTR_WIDGET_CLASS = "widgetClass";
	
	static final String ATTR_NAME = "name";
	static final String ATTR_DISPLAY_NAME_ID = "displayNameID";
	static final String ATTR_DISPLAY_NAME = "displayName";
	static final String ATTR_TOOL_TIP = "toolTip";
	static final String ATTR_TOOL_TIP_ID = "toolTipID";
	static final String ATTR_DATA_TYPE = "dataType";

	WidgetExtensionParserHandler( DeltaMetaDataDictionary deltaDict )
	{
		super( new MetaDataErrorHandler( ), new WidgetExtensionBuilder( deltaDict ) );
		// Clears the inherited checkDisplayNameID flag right after super, so the flag is set
		// before any parsing runs.
		checkDisplayNameID = false;
	}

	/** {@inheritDoc} */

	public AbstractParseState createStartState( )
	{
		return new WidgetMetaDataStartState( );
	}

	/**
	 * Start state.
	 */

	protected class WidgetMetaDataStartState extends XMLParserHandler.InnerParseState
	{

		protected WidgetMetaDataStartState( )
		{
		}

		public AbstractParseState startElement( String tagName )
		{
			// Tags match ignoring case, so "widgetmetadata" also opens the metadata state; any
			// other root tag gets the inherited handling.
			if ( TAG_WIDGETMETADATA.equalsIgnoreCase( tagName ) )
				return new WidgetMetaDataState( );
			return super.startElement( tagName );
		}
	}

	/**
	 * MetaData state.
	 */

	protected class WidgetMetaDataState extends XMLParserHandler.InnerParseState
	{

		protected WidgetMetaDataState( )
		{
		}

		public AbstractParseState startElement( String tagName )
		{
			// Four child tags are dispatched here, each ignoring case, so "Widget" and "widget"
			// both open WidgetDefnState.
			if ( TAG_CHOICE_TYPE.equalsIgnoreCase( tagName ) )
				return new ChoiceTypeState( );
			if ( TAG_ELEMENT.equalsIgnoreCase( tagName ) )
				return new WidgetElementDefnState( );
			if ( TAG_WIDGET.equalsIgnoreCase( tagName ) )
				return new WidgetDefnState( );
			if ( TAG_CLASS.equalsIgnoreCase( tagName ) )
				return new WidgetClassState( );
			return super.startElement( tagName );
		}
	}

	/**
	 * Element defn state.
	 */

	protected class WidgetElementDefnState extends ElementDefnState
	{

		protected WidgetElementDefnState( )
		{
		}

		/*
		 * @see
		 * org.eclipse.birt.report.model.metadata.MetaDataHandlerImpl.ElementDefnState
		 * #parseAttrs(org.xml.sax.Attributes)
		 */

		public void parseAttrs( Attributes attrs )
		{
			super.parseAttrs( attrs );
			// The cast to WidgetDefn requires the definition created for this tag to be a
			// WidgetDefn.
			String widgetClass = attrs.getValue( ATTR_WIDGET_CLASS );

			if ( widgetClass != null )
			{
				WidgetDefn widgetDefn = (WidgetDefn) elementDefn;
				widgetDefn.setWidgetClass( widgetClass );
			}
			// These run after super.parseAttrs, so the fixed Java class and the name-based XML
			// name and display key are the values left on every element and widget definition.
			elementDefn.setJavaClass( "com.obvivio.infoapp.model.elements.WidgetExtension" );
			elementDefn.setXmlName( elementDefn.getName( ) );
			elementDefn.setDisplayNameKey( elementDefn.getName( ) );
		}
	}

	/**
	 * Widget defn state.
	 */

	protected class WidgetDefnState extends WidgetElementDefnState
	{

		protected WidgetDefnState( )
		{

		}

		/*
		 * @see
		 * com.obvivio.infoapp.model.widget.WidgetExtensionParserHandler.WidgetElementDefnState
		 * #parseAttrs(org.xml.sax.Attributes)
		 */

		public void parseAttrs( Attributes attrs )
		{
			// super runs the element-level handling first, including the fixed Java class and
			// names, then widgetClass is set on the WidgetDefn.
			super.parseAttrs( attrs );
			String widgetClass = attrs.getValue( ATTR_WIDGET_CLASS );

			if ( widgetClass != null )
			{
				WidgetDefn widgetDefn = (WidgetDefn) elementDefn;
				widgetDefn.setWidgetClass( widgetClass );
			}
		}

		/*
		 * @see
		 * org.eclipse.birt.report.model.metadata.MetaDataHandlerImpl.ElementDefnState
		 * #createElementDefn()
		 */

		protected ElementDefn createElementDefn( )
		{
			// Makes widget tags produce a builder-made WidgetDefn, which is what the WidgetDefn
			// casts in both parseAttrs methods depend on.
			return ( (WidgetExtensionBuilder) builder ).createWidgetDefn( );
		}
	}

	/**
	 * Class state that also parses the events of a widget class.
	 */

	protected class WidgetClassState extends ClassState
	{

		/**
		 * Constructs a new widget class state.
		 */

		protected WidgetClassState( )
		{

		}

		/*
		 * @see
		 * org.eclipse.birt.report.model.util.XMLParserHandler.InnerParseState
		 * #startElement(java.lang.String)
		 */

		public AbstractParseState startElement( String tagName )
		{
			// The event state is bound to the class info of the class tag being parsed; the cast
			// requires that info to be a WidgetClassInfo.
			if ( TAG_EVENT.equalsIgnoreCase( tagName ) )
			{
				return new WidgetEventState( (WidgetClassInfo) classInfo );
			}

			return super.startElement( tagName );
		}
	}

	/**
	 * Event state. Adds a parsed event to its widget class.
	 */

	protected class WidgetEventState extends XMLParserHandler.InnerParseState
	{

		/**
		 * Set once at construction; every event this state parses is added here.
		 */
		protected WidgetClassInfo classInfo;

		/**
		 * Constructs a new event state for the given class info.
		 * 
		 * @param classInfo
		 */

		WidgetEventState( WidgetClassInfo classInfo )
		{
			this.classInfo = classInfo;
		}

		/*
		 * @see
		 * org.eclipse.birt.report.model.util.XMLParserHandler.InnerParseState
		 * #parseAttrs(org.xml.sax.Attributes)
		 */

		public void parseAttrs( Attributes attrs )
		{
			String name = attrs.getValue( ATTR_NAME );
			String displayNameID = attrs.getValue( ATTR_DISPLAY_NAME_ID );
			String toolTipID = attrs.getValue( ATTR_TOOL_TIP_ID );
			String dataType = attrs.getValue( ATTR_DATA_TYPE );

			// Both required attributes are checked before returning, so an event lacking name and
			// dataType reports two errors and adds nothing; displayNameID and toolTipID may be
			// null and are passed on as is.
			boolean ok = true;
			if ( name == null )
			{
				errorHandler.semanticError( new MetaDataParserException(
						"NAME_REQUIRED" ) );
				ok = false;
			}

			if ( dataType == null )
			{
				errorHandler.semanticError( new MetaDataParserException(
						"DATA_TYPE_REQUIRED" ) );
				ok = false;
			}

			if ( !ok )
				return;

			WidgetEventInfo eventDefn = ( (WidgetExtensionBuilder) builder )
					.createEventInfo( );
			eventDefn.setName( name );
			eventDefn.setDisplayNameKey( displayNameID );
			eventDefn.setToolTipKey( toolTipID );
			eventDefn.setDataType( dataType );

			// A failing addEvent is recorded as a BUILD_FAILED error wrapping the cause, so
			// parsing continues with the next tag.
			try {
				classInfo.addEvent(eventDefn);
			} catch (MetaDataException e) {
				errorHandler.semanticError( new MetaDataParserException(e, "BUILD_FAILED"));
			}
		}
	}


	public void endDocument( ) throws MetaDataParserException
	{
		// Errors from every state accumulate in one handler, so a document with any semantic error
		// ends in a single exception carrying all of them.
		if ( !errorHandler.getErrors( ).isEmpty( ) )
		{
			throw new MetaDataParserException( errorHandler.getErrors( ) );
		}
	}

	/**
	 * The constructor passes a WidgetExtensionBuilder as the builder, which the cast here relies
	 * on.
	 */
	public void build( ) throws MetaDataException
	{
		( (WidgetExtensionBuilder) builder ).build( );
	}
}
