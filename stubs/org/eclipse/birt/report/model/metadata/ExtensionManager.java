/*
 * Stand-in for the maker's modified BIRT ExtensionManager, which no registry serves. It replaces
 * only the thin public wrapper of stock BIRT 4.4.2 (compiled before the BIRT jar on the class
 * path) and adds the delta dictionaries of the registered ICommercialElementsFactory services:
 * each factory's loadDeltaROM() runs when BIRT's metadata starts, and the names BIRT does not
 * hold are looked up in the delta dictionaries.
 */
package org.eclipse.birt.report.model.metadata;

import com.obvivio.birt.report.model.api.extension.ICommercialElementsFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.function.Function;

import org.eclipse.birt.report.model.api.metadata.IChoiceSet;
import org.eclipse.birt.report.model.api.metadata.IClassInfo;
import org.eclipse.birt.report.model.api.metadata.IElementDefn;
import org.eclipse.birt.report.model.metadata.validators.IValueValidator;

public final class ExtensionManager extends ExtensionManagerImpl
{
	private static ExtensionManager instance;

	private final Map<String, DeltaMetaDataDictionary> deltaDictionaries = new LinkedHashMap<String, DeltaMetaDataDictionary>( );

	protected ExtensionManager( )
	{
		super( );
	}

	public static synchronized ExtensionManager getInstance( )
	{
		if ( instance == null )
			instance = new ExtensionManager( );
		return instance;
	}

	static void releaseInstance( )
	{
		instance = null;
	}

	/**
	 * Runs inside MetaDataDictionary.initialize, once rom.def is built.
	 */
	void initialize( )
	{
		super.initialize( );
		for ( ICommercialElementsFactory factory : ServiceLoader.load(
				ICommercialElementsFactory.class, ExtensionManager.class.getClassLoader( ) ) )
			factory.loadDeltaROM( );
	}

	public synchronized void addDeltaMetaDataDictionary( DeltaMetaDataDictionary dict )
	{
		deltaDictionaries.put( dict.getName( ), dict );
	}

	public synchronized void removeDeltaMetaDataDictionary( String name )
	{
		deltaDictionaries.remove( name );
	}

	public synchronized List<DeltaMetaDataDictionary> getDeltaMetaDataDictionaries( )
	{
		return new ArrayList<DeltaMetaDataDictionary>( deltaDictionaries.values( ) );
	}

	/**
	 * The factories of the registered delta dictionaries, each once.
	 */
	public List<ICommercialElementsFactory> getFactories( )
	{
		Set<ICommercialElementsFactory> factories = new LinkedHashSet<ICommercialElementsFactory>( );
		for ( DeltaMetaDataDictionary dict : getDeltaMetaDataDictionaries( ) )
			factories.add( dict.getFactory( ) );
		return new ArrayList<ICommercialElementsFactory>( factories );
	}

	/**
	 * MetaDataDictionary.getElement and getExtension both come here for a name BIRT does not hold;
	 * getExtension gets BIRT's own extensions only, as BIRT takes what it gives for an
	 * ExtensionElementDefn (ElementFactory.newElement casts it).
	 */
	public synchronized IElementDefn getElement( String name )
	{
		IElementDefn defn = super.getElement( name );
		if ( defn != null || StackWalker.getInstance( ).walk( frames -> frames.skip( 1 ).findFirst( ) )
				.get( ).getMethodName( ).equals( "getExtension" ) )
			return defn;
		return find( dict -> dict.getElement( name ) );
	}

	public synchronized IElementDefn getElementByXmlName( String name )
	{
		IElementDefn defn = super.getElementByXmlName( name );
		return defn != null ? defn : find( dict -> dict.getElementByXmlName( name ) );
	}

	public synchronized IChoiceSet getChoiceSet( String name )
	{
		IChoiceSet choiceSet = super.getChoiceSet( name );
		return choiceSet != null ? choiceSet : find( dict -> dict.getChoiceSet( name ) );
	}

	public synchronized IClassInfo getClassInfo( String name )
	{
		IClassInfo classInfo = super.getClassInfo( name );
		return classInfo != null ? classInfo : find( dict -> dict.getClassInfo( name ) );
	}

	public synchronized IValueValidator getValueValidator( String name )
	{
		IValueValidator validator = super.getValueValidator( name );
		return validator != null ? validator : find( dict -> dict.getValueValidator( name ) );
	}

	/**
	 * The first definition a delta dictionary holds, in the order they were added.
	 */
	private <T> T find( Function<DeltaMetaDataDictionary, T> lookup )
	{
		for ( DeltaMetaDataDictionary dict : deltaDictionaries.values( ) )
		{
			T found = lookup.apply( dict );
			if ( found != null )
				return found;
		}
		return null;
	}
}
