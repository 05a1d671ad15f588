/*
 * Edits opened designs in memory and then checks what reopen gives back. The edits add, rename and
 * remove screen sets, screens, layout contents, component declarations, resources, devices,
 * imports, event listeners and data views. New elements come from two factories: the shared
 * ScreenDesignElementFactory and the design's own ScreenElementFactory. refused runs an edit that
 * must throw NameException and returns its error code, so a test can assert which name rule was
 * broken. Most tests end by asserting that the reopened module has no errors and that the joined
 * names and values match the edits.
 */
package com.obvivio.infoapp.model;

import static com.obvivio.infoapp.model.CompleteDesignTest.first;
import static com.obvivio.infoapp.model.CompleteDesignTest.names;
import static com.obvivio.infoapp.model.ScreenDesignOpenTest.open;
import static com.obvivio.infoapp.model.ScreenDesignOpenTest.reopen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.obvivio.infoapp.model.api.*;
import com.obvivio.infoapp.model.elements.Component;
import com.obvivio.infoapp.model.elements.DataViewGroup;
import com.obvivio.infoapp.model.plugin.ScreenDesignElementFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.api.command.NameException;
import org.junit.Test;

/**
 * Changes opened designs through the element factories and the handles, saves and reopens them.
 */
public class EditDesignTest
{
	/**
	 * Raw bytes set as image data; assertArrayEquals checks them unchanged both before and after
	 * reopen.
	 */
	static final byte[] PNG = { (byte) 0x89, 'P', 'N', 'G', 0, -1 };

	/**
	 * Lets a test pass a lambda that throws checked exceptions, which Runnable does not allow.
	 */
	interface Edit
	{
		void run( ) throws Exception;
	}

	/**
	 * The error code of the NameException the edit is refused with.
	 */
	static String refused( Edit edit ) throws Exception
	{
		// Only NameException is caught; any other exception propagates and fails the test.
		try
		{
			edit.run( );
		}
		catch ( NameException e )
		{
			return e.getErrorCode( );
		}
		// If the edit succeeds, fail throws AssertionError; the return null after it is there only
		// to satisfy the compiler.
		fail( "not refused" );
		return null;
	}

	/**
	 * Renders each screen set as its device followed by its screen names, e.g. "watch[main,
	 * NewScreen1]".
	 */
	static String devices( ScreenDesignHandle design )
	{
		List<String> devices = new ArrayList<String>( );
		for ( ScreenSetHandle screenSet : design.getScreenSets( ) )
			devices.add( screenSet.getDevice( ) + names( screenSet.getScreens( ) ) );
		return devices.toString( );
	}

	@Test
	public void createsScreenSetsAndScreensWithUniqueDefaultNames( ) throws Exception
	{
		ScreenDesignHandle design = (ScreenDesignHandle) open( "/designs/basic.screendesign" );
		ScreenDesignElementFactory factory = ScreenDesignElementFactory.getInstance( );
		ScreenElementFactory elements = (ScreenElementFactory) design.getElementFactory( );
		// The shared factory returns null for the data object type and for a null design.
		assertNull( factory.createElement( design, ScreenDesignConstants.TYPE_DATAOBJECT, null, null ) );
		assertNull( factory.createElement( null, ScreenDesignConstants.TYPE_SCREENSET, null, null ) );

		// The shared factory names its screen sets "NewScreenSet", then "NewScreenSet1"; the
		// design factory's newScreenSet leaves the name null, as the assertion shows.
		ScreenSetHandle watch = (ScreenSetHandle) factory.createElement( design, ScreenDesignConstants.TYPE_SCREENSET, null, null );
		ScreenSetHandle tv = (ScreenSetHandle) factory.createElement( design, ScreenDesignConstants.TYPE_SCREENSET, null, null );
		ScreenSetHandle car = elements.newScreenSet( );
		assertEquals( "NewScreenSet NewScreenSet1 null", watch.getName( ) + " " + tv.getName( ) + " " + car.getName( ) );
		watch.setDevice( "watch" );
		tv.setDevice( "tv" );
		car.setDevice( "car" );
		design.addScreenSet( watch );
		design.addScreenSet( tv );
		design.addScreenSet( car );

		// A screen from the shared factory has no name until it is added to a screen set.
		ScreenHandle main = (ScreenHandle) factory.createElement( design, ScreenDesignConstants.TYPE_SCREEN, null, null );
		assertNull( main.getName( ) );
		watch.addScreen( main );
		watch.addScreen( elements.newScreen( ) );
		ScreenHandle home = elements.newScreen( );
		home.setName( "home" );
		watch.addScreen( home );
		car.addScreen( elements.newScreen( ) );
		tv.addScreen( elements.newScreen( ) );
		// The expected string shows watch's unnamed screens become NewScreen and NewScreen1 in the
		// order they were added, while tv and car each get their own NewScreen, so default names
		// are unique only within a screen set.
		assertEquals( "[phone[home, details], tablet[], watch[NewScreen, NewScreen1, home], tv[NewScreen], car[NewScreen]]",
				devices( design ) );

		ScreenHandle twin = elements.newScreen( );
		twin.setName( "home" );
		// phone already holds "home", so adding a second screen with that name is refused.
		assertEquals( NameException.DESIGN_EXCEPTION_DUPLICATE, refused( ( ) -> design.getScreenSet( "phone" ).addScreen( twin ) ) );
		assertEquals( NameException.DESIGN_EXCEPTION_DUPLICATE, refused( ( ) -> main.setName( "NewScreen1" ) ) );
		// "main.screen" is refused as invalid because "." cannot appear in a Java identifier.
		assertEquals( NameException.DESIGN_EXCEPTION_INVALID_NAME, refused( ( ) -> main.setName( "main.screen" ) ) );
		main.setName( "main" );
		// After these removals, the reopened string shows watch without home, tv gone and car with
		// no screens.
		watch.removeScreen( home );
		design.removeScreenSet( tv );
		design.getScreenSet( "car" ).removeAllScreens( );

		ScreenDesignHandle reopened = (ScreenDesignHandle) reopen( design );
		assertEquals( "[phone[home, details], tablet[], watch[main, NewScreen1], car[]]", devices( reopened ) );
		assertEquals( "[]", reopened.getModule( ).getAllErrors( ).toString( ) );
		// Removing every screen set must still save and reopen, as "[]".
		reopened.removeAllScreenSets( );
		assertEquals( "[]", devices( (ScreenDesignHandle) reopen( reopened ) ) );
	}

	@Test
	public void editsLayoutContentsComponentsAndBindings( ) throws Exception
	{
		ScreenDesignHandle design = (ScreenDesignHandle) open( "/designs/full.screendesign" );
		ScreenElementFactory elements = (ScreenElementFactory) design.getElementFactory( );
		ScreenHandle home = design.getScreenSet( "phone" ).getScreen( "home" );
		BoxContainerHandle outer = (BoxContainerHandle) home.getLayoutContent( "outer" );

		// newElement takes the element name and the new element's name.
		BoxContainerHandle row = (BoxContainerHandle) elements.newElement( "screen.BoxContainer", "row" );
		row.setBoxType( "horizontal" );
		row.setX( "2px" );
		row.setCssClass( "bar" );
		home.addLayoutContent( row );
		DeckContainerHandle cards = (DeckContainerHandle) elements.newElement( "screen.DeckContainer", "cards" );
		row.addLayoutContent( cards );
		StackContainerHandle pile = elements.newStackContainer( );
		pile.setName( "pile" );
		cards.addLayoutContent( pile );
		ComponentHandle footer = elements.newComponent( );
		footer.setName( "ftr" );
		footer.setComponentName( "header" );
		pile.addLayoutContent( footer );
		PropertyBindingHandle title = elements.newPropertyBinding( );
		title.setName( "title" );
		title.setValue( "Bye" );
		// Property bindings are added through the component's properties list handle rather than a
		// dedicated adder.
		footer.getPropertyHandle( Component.PROP_PROPERTIES ).add( title );
		PropertyBindingHandle size = elements.newPropertyBinding( );
		size.setName( "size" );
		size.setValue( "2" );
		footer.getPropertyHandle( Component.PROP_PROPERTIES ).add( size );
		// The value is changed after the add, and the reopened design shows "3"; dropping title
		// leaves size as the only binding.
		size.setValue( "3" );
		footer.getPropertyHandle( Component.PROP_PROPERTIES ).drop( title );

		// a layout element's name is unique in its screen, at any depth
		BoxContainerHandle pages = (BoxContainerHandle) elements.newElement( "screen.BoxContainer", "pages" );
		// "pages" is already used deeper in home, under outer, and row also sits in home, so the
		// add is refused.
		assertEquals( NameException.DESIGN_EXCEPTION_DUPLICATE, refused( ( ) -> row.addLayoutContent( pages ) ) );
		pages.setName( "more" );
		row.addLayoutContent( pages );
		// Removes the deck "pages" together with its stack and banner, leaving outer with only
		// hdr.
		outer.removeLayoutContent( outer.getLayoutContents( ).get( 0 ) );

		ComponentDeclarationHandle bar = elements.newComponentDeclaration( "bar" );
		design.addComponentDeclaration( bar );
		// A declaration created with a null name comes back as "NewComponentDeclaration" after
		// reopen.
		design.addComponentDeclaration( elements.newComponentDeclaration( null ) );
		StackContainerHandle layers = elements.newStackContainer( );
		layers.setName( "layers" );
		bar.addLayoutContent( layers );
		bar.addLayoutContent( elements.newStackContainer( ) );
		// Removes the unnamed stack at index 1, so bar keeps only "layers".
		bar.removeLayoutContent( bar.getLayoutContents( ).get( 1 ) );
		ComponentDeclarationHandle header = design.getComponentDeclarations( ).get( 0 );
		// header loses its only layout content and all its events, which the reopened design shows
		// as "[]" and "[]".
		header.removeLayoutContent( first( header.getLayoutContents( ) ) );
		header.removeAllEvents( );

		ScreenDesignHandle reopened = (ScreenDesignHandle) reopen( design );
		assertEquals( "[]", reopened.getModule( ).getAllErrors( ).toString( ) );
		ScreenHandle again = reopened.getScreenSet( "phone" ).getScreen( "home" );
		assertEquals( "[outer, row]", names( again.getLayoutContents( ) ) );
		assertEquals( "[hdr]", names( ( (BoxContainerHandle) again.getLayoutContent( "outer" ) ).getLayoutContents( ) ) );
		BoxContainerHandle row2 = (BoxContainerHandle) again.getLayoutContent( "row" );
		assertEquals( "horizontal 2px bar [cards, more]", row2.getBoxType( ) + " " + row2.getX( ).getStringValue( ) + " "
				+ row2.getCssClass( ) + " " + names( row2.getLayoutContents( ) ) );
		StackContainerHandle pile2 = (StackContainerHandle) first( ( (DeckContainerHandle) row2.getLayoutContents( ).get( 0 ) )
				.getLayoutContents( ) );
		ComponentHandle footer2 = (ComponentHandle) first( pile2.getLayoutContents( ) );
		PropertyBindingHandle size2 = first( footer2.getProperties( ) );
		assertEquals( "pile ftr header size 3", pile2.getName( ) + " " + footer2.getName( ) + " " + footer2.getComponentName( )
				+ " " + size2.getName( ) + " " + size2.getStringValue( ) );
		List<ComponentDeclarationHandle> components = reopened.getComponentDeclarations( );
		assertEquals( "[header, bar, NewComponentDeclaration] [] [] [layers]", names( components ) + " "
				+ components.get( 0 ).getEvents( ) + " " + names( components.get( 0 ).getLayoutContents( ) ) + " "
				+ names( components.get( 1 ).getLayoutContents( ) ) );
	}

	@Test
	public void editsResourcesDevicesImportsListenersAndDataViews( ) throws Exception
	{
		ScreenDesignHandle design = (ScreenDesignHandle) open( "/designs/full.screendesign" );
		ScreenElementFactory elements = (ScreenElementFactory) design.getElementFactory( );
		ScreenHandle home = design.getScreenSet( "phone" ).getScreen( "home" );

		ResourceHandle en = first( design.getResources( ) );
		// Empties the "en" resource of its image and strings; the reopened design shows both lists
		// as "[]".
		en.removeImageResource( first( en.getImageResources( ) ) );
		en.removeAllStringResources( );
		ResourceHandle de = elements.newResource( );
		de.setLocale( "de" );
		design.addResource( de );
		ImageResourceHandle logo = elements.newImageResource( );
		logo.setName( "logo" );
		logo.setMimeType( "image/png" );
		logo.setData( PNG );
		// The bytes are compared here in memory, and again at the end after reopen.
		assertArrayEquals( PNG, logo.getData( ) );
		de.addImageResource( logo );
		// Adds strings logo, hello and bye with upper-cased text; removing index 2 then drops
		// "bye".
		for ( String name : new String[]{ "logo", "hello", "bye" } )
		{
			StringResourceHandle text = elements.newStringResource( );
			text.setName( name );
			text.setText( name.toUpperCase( ) );
			de.addStringResource( text );
		}
		de.removeStringResource( de.getStringResources( ).get( 2 ) );
		StringResourceHandle twin = elements.newStringResource( );
		twin.setName( "hello" );
		// "hello" already exists in "de", so the second one is refused.
		assertEquals( NameException.DESIGN_EXCEPTION_DUPLICATE, refused( ( ) -> de.addStringResource( twin ) ) );
		ResourceHandle fr = elements.newResource( );
		// Adding and then removing "fr" leaves only "en" and "de".
		design.addResource( fr );
		design.removeResource( fr );

		DeviceDeclarationHandle tablet = first( design.getDevices( ) );
		// tablet loses its only filter, which shows as "[]" after reopen.
		tablet.removeFilter( first( tablet.getFilters( ) ) );
		DeviceDeclarationHandle watch = elements.newDeviceDeclaration( );
		watch.setName( "watch" );
		watch.setBaseDevice( "phone" );
		design.addDevice( watch );
		for ( String name : new String[]{ "width", "height" } )
		{
			DeviceFilterHandle filter = elements.newDeviceFilter( );
			filter.setName( name );
			filter.setValue( "300" );
			watch.addFilter( filter );
		}
		// Only the second filter changes, so the reopened values are "300 200".
		watch.getFilters( ).get( 1 ).setValue( "200" );

		design.removeImportScreen( first( design.getImportScreens( ) ) );
		ImportScreenHandle common = elements.newImportScreen( );
		common.setFileName( "common.screenset" );
		common.setNamespace( "common" );
		design.addImportScreen( common );

		// Removes the script listener; the remaining action listener's parameters are then cleared
		// and count 0 after reopen.
		home.removeEventListener( home.getEventListeners( ).get( 0 ) );
		ActionEventHandlerHandle open = (ActionEventHandlerHandle) first( home.getEventListeners( ) ).getEventHandler( );
		open.clearParameters( );
		EventListenerHandle swipe = elements.newEventListener( );
		swipe.setSource( "list" );
		swipe.setEvent( "swipe" );
		swipe.setTarget( "home" );
		swipe.setFilter( "dx < 0" );
		ScriptEventHandlerHandle script = elements.newScriptEventHandler( );
		script.setScript( "next();" );
		swipe.setEventHandler( script );
		home.addEventListener( swipe );
		// tap is added with only a handler, with no source, event, target or filter set.
		EventListenerHandle tap = elements.newEventListener( );
		ActionEventHandlerHandle show = elements.newActionEventHandler( );
		show.setObjectName( "card" );
		show.setActionName( "show" );
		ParameterBindingHandle page = elements.newParameterBinding( );
		page.setName( "page" );
		page.setValue( "3" );
		show.addParameter( page );
		tap.setEventHandler( show );
		home.addEventListener( tap );

		DataViewHandle people = elements.newDataViewItem( );
		people.setName( "people" );
		// pushDown is set to true, and the reopened data view reports it.
		people.setPushDown( true );
		home.addDataView( people );
		for ( String name : new String[]{ "byAge", "byName" } )
		{
			DataViewGroupHandle group = elements.newDataViewGroup( );
			group.setName( name );
			group.setKeyExpr( "row[\"" + name + "\"]" );
			people.addGroup( group );
		}
		// removeGroup takes the model element, so the handle's element is cast; only byName
		// remains.
		people.removeGroup( (DataViewGroup) people.getGroups( ).get( 0 ).getElement( ) );
		DataViewHandle again = elements.newDataViewItem( );
		again.setName( "people" );
		// A second "people" on the same screen is refused, yet the next line adds it to screen set
		// phone without error.
		assertEquals( NameException.DESIGN_EXCEPTION_DUPLICATE, refused( ( ) -> home.addDataView( again ) ) );
		design.getScreenSet( "phone" ).addDataView( again );
		// Removes the design-level data view, so the reopened design's list prints as "[]".
		design.removeDataView( first( design.getDataViews( ) ) );

		ScreenDesignHandle reopened = (ScreenDesignHandle) reopen( design );
		assertEquals( "[]", reopened.getModule( ).getAllErrors( ).toString( ) );
		List<ResourceHandle> resources = reopened.getResources( );
		ImageResourceHandle logo2 = first( resources.get( 1 ).getImageResources( ) );
		assertEquals( "en [] [] de logo image/png [logo, hello]", resources.get( 0 ).getLocale( ) + " "
				+ resources.get( 0 ).getImageResources( ) + " " + resources.get( 0 ).getStringResources( ) + " "
				+ resources.get( 1 ).getLocale( ) + " " + logo2.getName( ) + " " + logo2.getMimeType( ) + " "
				+ names( resources.get( 1 ).getStringResources( ) ) );
		assertArrayEquals( PNG, logo2.getData( ) );
		// Index 1 is "hello" once "bye" is gone, so its text is "HELLO".
		assertEquals( "HELLO", resources.get( 1 ).getStringResources( ).get( 1 ).getText( ) );

		List<DeviceDeclarationHandle> devices = reopened.getDevices( );
		DeviceDeclarationHandle watch2 = devices.get( 1 );
		assertEquals( "[tablet, watch] [] phone 300 200", names( devices ) + " " + devices.get( 0 ).getFilters( ) + " "
				+ watch2.getBaseDevice( ) + " " + watch2.getFilters( ).get( 0 ).getValue( ) + " "
				+ watch2.getFilters( ).get( 1 ).getValue( ) );
		ImportScreenHandle common2 = first( reopened.getImportScreens( ) );
		assertEquals( "common common.screenset", common2.getNamespace( ) + " " + common2.getFileName( ) );

		ScreenHandle home2 = reopened.getScreenSet( "phone" ).getScreen( "home" );
		List<EventListenerHandle> listeners = home2.getEventListeners( );
		EventListenerHandle swipe2 = listeners.get( 1 );
		ActionEventHandlerHandle show2 = (ActionEventHandlerHandle) listeners.get( 2 ).getEventHandler( );
		assertEquals( "3 0 list swipe home dx < 0 next(); card show page 3", listeners.size( ) + " "
				+ ( (ActionEventHandlerHandle) listeners.get( 0 ).getEventHandler( ) ).getParameters( ).size( ) + " "
				+ swipe2.getSource( ) + " " + swipe2.getEvent( ) + " " + swipe2.getTarget( ) + " " + swipe2.getFilter( ) + " "
				+ ( (ScriptEventHandlerHandle) swipe2.getEventHandler( ) ).getScript( ) + " " + show2.getObjectName( ) + " "
				+ show2.getActionName( ) + " " + first( show2.getParameters( ) ).getName( ) + " "
				+ first( show2.getParameters( ) ).getStringValue( ) );

		DataViewHandle people2 = first( home2.getDataViews( ) );
		DataViewGroupHandle byName = first( people2.getGroups( ) );
		assertEquals( "[] people true byName row[\"byName\"] [people]", reopened.getDataViews( ) + " " + people2.getName( ) + " "
				+ people2.pushDown( ) + " " + byName.getName( ) + " " + byName.getKeyExpr( ) + " "
				+ names( reopened.getScreenSet( "phone" ).getDataViews( ) ) );
	}

	@Test
	public void freesTheNameOfARemovedElementAtOnce( ) throws Exception
	{
		ScreenDesignHandle design = (ScreenDesignHandle) open( "/designs/full.screendesign" );
		ScreenElementFactory elements = (ScreenElementFactory) design.getElementFactory( );
		ScreenHandle home = design.getScreenSet( "phone" ).getScreen( "home" );
		DeckContainerHandle pages = (DeckContainerHandle) ( (BoxContainerHandle) home.getLayoutContent( "outer" ) )
				.getLayoutContents( ).get( 0 );
		StackContainerHandle layers = (StackContainerHandle) first( pages.getLayoutContents( ) );
		// banner is removed and a new widget with the same name is added in the same screen before
		// any reopen, so the removal frees the name at once.
		layers.removeLayoutContent( first( layers.getLayoutContents( ) ) );
		layers.addLayoutContent( (ScreenContentHandle) elements.newElement( "screen.Widget", "banner" ) );
		ComponentDeclarationHandle header = first( design.getComponentDeclarations( ) );
		// The same applies to a component declaration's layout content "logo".
		header.removeLayoutContent( first( header.getLayoutContents( ) ) );
		header.addLayoutContent( (ScreenContentHandle) elements.newElement( "screen.BoxContainer", "logo" ) );
		ResourceHandle en = first( design.getResources( ) );
		// And to a string resource name, "greeting".
		en.removeStringResource( first( en.getStringResources( ) ) );
		StringResourceHandle greeting = elements.newStringResource( );
		greeting.setName( "greeting" );
		en.addStringResource( greeting );

		ScreenDesignHandle reopened = (ScreenDesignHandle) reopen( design );
		assertEquals( "[]", reopened.getModule( ).getAllErrors( ).toString( ) );
		assertEquals( "[logo] [greeting]", names( first( reopened.getComponentDeclarations( ) ).getLayoutContents( ) ) + " "
				+ names( first( reopened.getResources( ) ).getStringResources( ) ) );
	}

	@Test
	public void refusesANameTheReaderRefuses( ) throws Exception
	{
		ScreenDesignHandle design = (ScreenDesignHandle) open( "/designs/full.screendesign" );
		ScreenSetHandle phone = design.getScreenSet( "phone" );
		ScreenHandle home = phone.getScreen( "home" );
		// Covers four named kinds: a screen, a screen set, a layout content and a string resource.
		for ( DesignElementHandle named : new DesignElementHandle[]{ home, phone, home.getLayoutContent( "outer" ),
				first( first( design.getResources( ) ).getStringResources( ) ) } )
		{
			// A space cannot appear in a Java identifier, so "two words" is refused.
			assertEquals( NameException.DESIGN_EXCEPTION_INVALID_NAME, refused( ( ) -> named.setName( "two words" ) ) );
			// For example, "home" becomes "_home$1", a valid Java name, and the reopen check shows
			// the reader accepts every such rename.
			named.setName( "_" + named.getName( ) + "$1" );
		}
		assertEquals( "[]", reopen( design ).getModule( ).getAllErrors( ).toString( ) );
	}

	@Test
	public void editsBothModuleKinds( ) throws Exception
	{
		ScreenSetModuleHandle screenSetModule = (ScreenSetModuleHandle) open( "/designs/phone.screenset" );
		ScreenModuleHandle screenModule = (ScreenModuleHandle) open( "/designs/home.screen" );
		ScreenElementFactory setElements = (ScreenElementFactory) screenSetModule.getElementFactory( );
		ScreenElementFactory screenElements = (ScreenElementFactory) screenModule.getElementFactory( );

		// A new unnamed screen is added to the only screen set and comes back as "NewScreen".
		screenSetModule.getScreenSet( ).addScreen( setElements.newScreen( ) );
		screenSetModule.addComponentDeclaration( setElements.newComponentDeclaration( "footer" ) );
		// Index 0 is still the original header here, because the new footer was appended after it.
		screenSetModule.removeComponentDeclaration( screenSetModule.getComponentDeclarations( ).get( 0 ) );
		ResourceHandle de = setElements.newResource( );
		de.setLocale( "de" );
		screenSetModule.addResource( de );
		// Removes the original resource at index 0, leaving only "de".
		screenSetModule.removeResource( screenSetModule.getResources( ).get( 0 ) );

		StackContainerHandle pile = screenElements.newStackContainer( );
		pile.setName( "pile" );
		screenModule.getScreen( ).addLayoutContent( pile );
		// Removes "logo", so pile is the screen's only layout content after reopen.
		screenModule.getScreen( ).removeLayoutContent( screenModule.getScreen( ).getLayoutContent( "logo" ) );
		screenModule.removeAllComponentDeclarations( );
		screenModule.addComponentDeclaration( screenElements.newComponentDeclaration( "footer" ) );
		// With every resource removed, the reopened list prints as "[]".
		screenModule.removeAllResources( );

		screenSetModule = (ScreenSetModuleHandle) reopen( screenSetModule );
		screenModule = (ScreenModuleHandle) reopen( screenModule );
		assertEquals( "[home, NewScreen] [footer] de", names( screenSetModule.getScreenSet( ).getScreens( ) ) + " "
				+ names( screenSetModule.getComponentDeclarations( ) ) + " " + first( screenSetModule.getResources( ) ).getLocale( ) );
		assertEquals( "[pile] [footer] []", names( screenModule.getScreen( ).getLayoutContents( ) ) + " "
				+ names( screenModule.getComponentDeclarations( ) ) + " " + screenModule.getResources( ) );
	}
}
