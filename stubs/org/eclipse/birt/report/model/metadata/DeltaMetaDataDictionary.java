/*
 * Stand-in for the maker's DeltaMetaDataDictionary, part of its modified BIRT model, which no
 * registry serves: a named set of element, class, choice-set and value-validator definitions that
 * a plug-in adds to BIRT's metadata. ExtensionManager searches it for the names MetaDataDictionary
 * does not hold.
 */
package org.eclipse.birt.report.model.metadata;

import com.obvivio.birt.report.model.api.extension.ICommercialElementsFactory;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import javax.xml.parsers.SAXParserFactory;

import org.eclipse.birt.report.model.api.extension.IMessages;
import org.eclipse.birt.report.model.api.metadata.IChoiceSet;
import org.eclipse.birt.report.model.api.metadata.IClassInfo;
import org.eclipse.birt.report.model.api.metadata.IElementDefn;
import org.eclipse.birt.report.model.api.util.StringUtil;
import org.eclipse.birt.report.model.metadata.validators.IValueValidator;

public class DeltaMetaDataDictionary
{
	protected String name;

	protected ICommercialElementsFactory factory;

	protected Map<String, IElementDefn> elements = new LinkedHashMap<String, IElementDefn>( );

	protected Map<String, IElementDefn> xmlNames = new HashMap<String, IElementDefn>( );

	protected Map<String, IClassInfo> classes = new LinkedHashMap<String, IClassInfo>( );

	protected Map<String, IChoiceSet> choiceSets = new HashMap<String, IChoiceSet>( );

	protected Map<String, IValueValidator> valueValidators = new HashMap<String, IValueValidator>( );

	public DeltaMetaDataDictionary( String name, ICommercialElementsFactory factory )
	{
		this.name = name;
		this.factory = factory;
	}

	public String getName( )
	{
		return name;
	}

	public ICommercialElementsFactory getFactory( )
	{
		return factory;
	}

	/**
	 * A name already known to BIRT or to any delta dictionary is refused.
	 */
	public void addElementDefn( ElementDefn defn ) throws MetaDataException
	{
		add( elements, defn.getName( ), defn, MetaDataDictionary.getInstance( )::getElement,
				MetaDataException.DESIGN_EXCEPTION_MISSING_ELEMENT_NAME,
				MetaDataException.DESIGN_EXCEPTION_DUPLICATE_ELEMENT_NAME );
	}

	public void addClassInfo( ClassInfo classInfo ) throws MetaDataException
	{
		add( classes, classInfo.getName( ), classInfo, MetaDataDictionary.getInstance( )::getClass,
				MetaDataException.DESIGN_EXCEPTION_MISSING_CLASS_NAME,
				MetaDataException.DESIGN_EXCEPTION_DUPLICATE_CLASS_NAME );
	}

	public void addChoiceSet( ChoiceSet choiceSet ) throws MetaDataException
	{
		add( choiceSets, choiceSet.getName( ), choiceSet, MetaDataDictionary.getInstance( )::getChoiceSet,
				MetaDataException.DESIGN_EXCEPTION_MISSING_CHOICE_SET_NAME,
				MetaDataException.DESIGN_EXCEPTION_DUPLICATE_CHOICE_SET_NAME );
	}

	public void addValueValidator( IValueValidator validator ) throws MetaDataException
	{
		add( valueValidators, validator.getName( ), validator,
				MetaDataDictionary.getInstance( )::getValueValidator,
				MetaDataException.DESIGN_EXCEPTION_MISSING_VALIDATOR_NAME,
				MetaDataException.DESIGN_EXCEPTION_DUPLICATE_VALIDATOR_NAME );
	}

	/**
	 * Puts a definition under its name, refusing a blank name or one that known finds.
	 */
	private static <T> void add( Map<String, T> definitions, String name, T definition,
			Function<String, ?> known, String missingCode, String duplicateCode ) throws MetaDataException
	{
		if ( StringUtil.isBlank( name ) )
			throw new MetaDataException( missingCode );
		if ( known.apply( name ) != null )
			throw new MetaDataException( new String[]{name}, duplicateCode );
		definitions.put( name, definition );
	}

	public IElementDefn getElement( String elementName )
	{
		return elements.get( elementName );
	}

	public IElementDefn getElementByXmlName( String xmlName )
	{
		return xmlNames.get( xmlName );
	}

	public IClassInfo getClassInfo( String className )
	{
		return classes.get( className );
	}

	public IChoiceSet getChoiceSet( String setName )
	{
		return choiceSets.get( setName );
	}

	public IValueValidator getValueValidator( String validatorName )
	{
		return valueValidators.get( validatorName );
	}

	/**
	 * Builds the element definitions of this dictionary only; BIRT's own are built already.
	 */
	public void build( ) throws MetaDataException
	{
		for ( IElementDefn element : elements.values( ) )
		{
			ElementDefn defn = (ElementDefn) element;
			defn.build( );
			if ( defn.getXmlName( ) != null )
				xmlNames.put( defn.getXmlName( ), defn );
		}
	}

	/**
	 * Reads a delta ROM in the format of BIRT's rom.def into a new dictionary of the given name.
	 * The dictionary is registered before the parse, so that name-space holders defined earlier in
	 * the file are found, and removed again when loading fails.
	 */
	public static void loadDeltaMetaData( ICommercialElementsFactory factory, String name,
			InputStream input ) throws Exception
	{
		DeltaMetaDataDictionary dict = new DeltaMetaDataDictionary( name, factory );
		ExtensionManager.getInstance( ).addDeltaMetaDataDictionary( dict );
		boolean loaded = false;
		try
		{
			SAXParserFactory parserFactory = SAXParserFactory.newInstance( );
			parserFactory.setFeature( "http://xml.org/sax/features/external-general-entities", false ); //$NON-NLS-1$
			parserFactory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false ); //$NON-NLS-1$
			parserFactory.newSAXParser( ).parse( input, new DeltaHandler( dict ) );
			loaded = true;
		}
		finally
		{
			if ( !loaded )
				ExtensionManager.getInstance( ).removeDeltaMetaDataDictionary( name );
		}
	}

	/**
	 * BIRT's ROM reader, adding into the delta and building only the delta at the end.
	 */
	static class DeltaHandler extends MetaDataHandlerImpl
	{
		protected DeltaMetaDataDictionary dict;

		DeltaHandler( DeltaMetaDataDictionary dict )
		{
			super( new MetaDataErrorHandler( ), new DeltaBuilder( dict ) );
			this.dict = dict;
		}

		public void endDocument( ) throws MetaDataParserException
		{
			if ( !errorHandler.getErrors( ).isEmpty( ) )
				throw new MetaDataParserException( errorHandler.getErrors( ) );
			try
			{
				dict.build( );
			}
			catch ( MetaDataException e )
			{
				errorHandler.semanticError( new MetaDataParserException( e,
						MetaDataParserException.DESIGN_EXCEPTION_BUILD_FAILED ) );
				throw new MetaDataParserException( errorHandler.getErrors( ) );
			}
		}
	}

	/**
	 * Creates definitions that take their display names from the factory's messages and adds them
	 * to the delta.
	 */
	static class DeltaBuilder extends MetaDataBuilder
	{
		protected DeltaMetaDataDictionary dict;

		protected IMessages messages;

		DeltaBuilder( DeltaMetaDataDictionary dict )
		{
			this.dict = dict;
			this.messages = dict.getFactory( ).getMessages( );
		}

		public Choice createChoice( )
		{
			Choice choice = super.createChoice( );
			choice.setMessages( messages );
			return choice;
		}

		public ElementDefn createElementDefn( )
		{
			ElementDefn defn = super.createElementDefn( );
			defn.setMessages( messages );
			return defn;
		}

		public SystemPropertyDefn createPropertyDefn( )
		{
			SystemPropertyDefn defn = super.createPropertyDefn( );
			defn.setMessages( messages );
			return defn;
		}

		public void addElementDefn( ElementDefn defn ) throws MetaDataException
		{
			dict.addElementDefn( defn );
		}

		public void addClassInfo( ClassInfo classInfo ) throws MetaDataException
		{
			dict.addClassInfo( classInfo );
		}

		public void addChoiceSet( ChoiceSet choiceSet ) throws MetaDataException
		{
			dict.addChoiceSet( choiceSet );
		}

		public void addValueValidator( IValueValidator validator ) throws MetaDataException
		{
			dict.addValueValidator( validator );
		}
	}
}
