/*
 * Checks that every element kind read from the sample designs has the expected values, both as
 * first opened and after reopen, using open, reopen and errorsOf from ScreenDesignOpenTest. Each
 * assert helper joins several property values into one string, so a single assertEquals covers a
 * whole element and shows every value on failure. first also asserts that a list has exactly one
 * entry. The remaining tests walk a screen's layout tree with a visitor and feed small inline XML
 * to errorsOf to see which error codes reading reports.
 */
package com.obvivio.infoapp.model;

import static com.obvivio.infoapp.model.ScreenDesignOpenTest.errorsOf;
import static com.obvivio.infoapp.model.ScreenDesignOpenTest.open;
import static com.obvivio.infoapp.model.ScreenDesignOpenTest.reopen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvivio.infoapp.model.api.*;
import com.obvivio.infoapp.model.elements.ContainerItem;
import com.obvivio.infoapp.model.elements.ScreenDesignVisitor;
import com.obvivio.infoapp.model.elements.ScreenItem;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.birt.report.model.api.DesignElementHandle;
import org.eclipse.birt.report.model.api.command.NameException;
import org.eclipse.birt.report.model.util.XMLParserException;
import org.junit.Test;

/**
 * Opens, reads and saves designs holding every screen element, and both module kinds.
 */
public class CompleteDesignTest
{
	/**
	 * Joins handle names in list order through List.toString, e.g. "[home, details]"; an unnamed
	 * handle shows as "null".
	 */
	static String names( List<? extends DesignElementHandle> handles )
	{
		List<String> names = new ArrayList<String>( );
		for ( DesignElementHandle handle : handles )
			names.add( handle.getName( ) );
		return names.toString( );
	}

	/**
	 * Fails the test unless the list holds exactly one entry, so every call also checks a count.
	 */
	static <T> T first( List<T> list )
	{
		assertEquals( 1, list.size( ) );
		return list.get( 0 );
	}

	/**
	 * Checks the single component declaration "header", with its event, property, action,
	 * parameter and layout content, and the single resource.
	 */
	static void assertComponents( List<ComponentDeclarationHandle> components, List<ResourceHandle> resources )
	{
		ComponentDeclarationHandle header = first( components );
		assertEquals( "header", header.getName( ) );
		EventDeclarationHandle closed = first( header.getEvents( ) );
		// An event's properties sit in its "properties" property; they are read as generic
		// contents and cast, and exactly one is expected.
		PropertyDeclarationHandle reason = (PropertyDeclarationHandle) first( closed.getPropertyHandle( "properties" ).getContents( ) );
		// Expects event "closed" with property "reason" of type "string" and default "none".
		assertEquals( "closed reason string none", closed.getName( ) + " " + reason.getName( ) + " "
				+ reason.getStringProperty( "dataType" ) + " " + reason.getStringProperty( "defaultValue" ) );
		PropertyDeclarationHandle title = first( header.getProperties( ) );
		assertEquals( "title Hello", title.getName( ) + " " + title.getStringProperty( "defaultValue" ) );
		ActionDeclarationHandle reset = first( header.getActions( ) );
		ParameterDeclarationHandle hard = first( reset.getParameters( ) );
		assertEquals( "reset hard boolean false", reset.getName( ) + " " + hard.getName( ) + " "
				+ hard.getStringProperty( "dataType" ) + " " + hard.getStringProperty( "defaultValue" ) );
		assertEquals( "[logo]", names( header.getLayoutContents( ) ) );

		ResourceHandle resource = first( resources );
		ImageResourceHandle icon = first( resource.getImageResources( ) );
		StringResourceHandle greeting = first( resource.getStringResources( ) );
		// Expects locale "en", image "icon" from file "icon.png" with mime type "image/png", and
		// string "greeting" with text "Hi".
		assertEquals( "en icon icon.png image/png greeting Hi", resource.getLocale( ) + " " + icon.getName( ) + " "
				+ icon.getFile( ) + " " + icon.getMimeType( ) + " " + greeting.getName( ) + " " + greeting.getText( ) );
	}

	/**
	 * Checks the "home" screen's two event listeners and its nested layout tree.
	 */
	static void assertScreen( ScreenHandle home )
	{
		assertEquals( "home portrait dark", home.getName( ) + " " + home.getOrientation( ) + " " + home.getTheme( ) );
		List<EventListenerHandle> listeners = home.getEventListeners( );
		// Listeners are read by position: the first has a script handler and the second an action
		// handler.
		EventListenerHandle click = listeners.get( 0 );
		assertEquals( "ok click home x > 1 show();", click.getSource( ) + " " + click.getEvent( ) + " " + click.getTarget( )
				+ " " + click.getFilter( ) + " " + ( (ScriptEventHandlerHandle) click.getEventHandler( ) ).getScript( ) );
		ActionEventHandlerHandle open = (ActionEventHandlerHandle) listeners.get( 1 ).getEventHandler( );
		List<ParameterBindingHandle> parameters = open.getParameters( );
		// Parameter bindings keep their order: page=2, then size=3.
		assertEquals( "card open page 2 size 3", open.getObjectName( ) + " " + open.getActionName( ) + " "
				+ parameters.get( 0 ).getName( ) + " " + parameters.get( 0 ).getStringValue( ) + " "
				+ parameters.get( 1 ).getName( ) + " " + parameters.get( 1 ).getStringValue( ) );

		// outer is the screen's only top-level content; it holds the deck at index 0 and the
		// component at index 1.
		BoxContainerHandle outer = (BoxContainerHandle) first( home.getLayoutContents( ) );
		// X and width are compared through getStringValue, so the units "1px" and "50%" must come
		// back as written.
		assertEquals( "outer vertical 1px 50% main", outer.getName( ) + " " + outer.getBoxType( ) + " "
				+ outer.getX( ).getStringValue( ) + " " + outer.getWidth( ).getStringValue( ) + " " + outer.getCssClass( ) );
		DeckContainerHandle deck = (DeckContainerHandle) outer.getLayoutContents( ).get( 0 );
		StackContainerHandle stack = (StackContainerHandle) first( deck.getLayoutContents( ) );
		WidgetHandle banner = (WidgetHandle) first( stack.getLayoutContents( ) );
		assertEquals( "pages layers banner 2in", deck.getName( ) + " " + stack.getName( ) + " " + banner.getName( ) + " "
				+ banner.getHeight( ).getStringValue( ) );
		ComponentHandle hdr = (ComponentHandle) outer.getLayoutContents( ).get( 1 );
		PropertyBindingHandle welcome = first( hdr.getProperties( ) );
		assertEquals( "hdr header title Welcome", hdr.getName( ) + " " + hdr.getComponentName( ) + " "
				+ welcome.getName( ) + " " + welcome.getStringValue( ) );
	}

	static void assertFullDesign( ScreenDesignHandle design )
	{
		// An empty error list prints as "[]".
		assertEquals( "[]", design.getModule( ).getAllErrors( ).toString( ) );
		ImportScreenHandle lib = first( design.getImportScreens( ) );
		assertEquals( "lib lib.screenset home", lib.getNamespace( ) + " " + lib.getFileName( ) + " " + design.getMainScreen( ) );
		DeviceDeclarationHandle tablet = first( design.getDevices( ) );
		DeviceFilterHandle width = first( tablet.getFilters( ) );
		assertEquals( "tablet phone width 800", tablet.getName( ) + " " + tablet.getBaseDevice( ) + " " + width.getName( )
				+ " " + width.getValue( ) );
		assertEquals( "src people", design.getDataSources( ).get( 0 ).getName( ) + " " + design.getDataSets( ).get( 0 ).getName( ) );

		DataViewHandle staff = first( design.getDataViews( ) );
		DataViewGroupHandle byCity = first( staff.getGroups( ) );
		// Also checks that the data view's pushDown flag is true and that the byCity group has
		// exactly 1 sort.
		assertEquals( "staff people dept fullName gt desc true byCity row[\"city\"] 1", staff.getName( ) + " "
				+ staff.getDataSet( ).getName( ) + " " + first( staff.getParamBindings( ) ).getParamName( ) + " "
				+ first( staff.getColumnBindings( ) ).getName( ) + " " + first( staff.getFilters( ) ).getOperator( ) + " "
				+ first( staff.getSorts( ) ).getDirection( ) + " " + staff.pushDown( ) + " " + byCity.getName( ) + " "
				+ byCity.getKeyExpr( ) + " " + byCity.getSorts( ).size( ) );

		ScreenSetHandle phone = first( design.getScreenSets( ) );
		assertEquals( "phone default", phone.getDevice( ) + " " + phone.getBaseDevice( ) );
		assertScreen( phone.getScreen( "home" ) );
		// Component declarations and resources are checked at design level through the shared
		// helper, which the module kinds check through assertModuleParts.
		assertComponents( design.getComponentDeclarations( ), design.getResources( ) );
	}

	/**
	 * The same checks run on the opened design and on its reopen, so every value must survive
	 * writing and rereading.
	 */
	@Test
	public void opensReadsAndSavesACompleteDesign( ) throws Exception
	{
		ScreenDesignHandle design = (ScreenDesignHandle) open( "/designs/full.screendesign" );
		assertFullDesign( design );
		assertFullDesign( (ScreenDesignHandle) reopen( design ) );
	}

	/**
	 * "[header] en 0" means one declaration named header, a first resource with locale en, and no
	 * imports.
	 */
	static void assertModuleParts( List<ComponentDeclarationHandle> components, List<ResourceHandle> resources,
			List<ImportScreenHandle> imports )
	{
		assertEquals( "[header] en 0", names( components ) + " " + first( resources ).getLocale( ) + " " + imports.size( ) );
	}

	@Test
	public void opensReadsAndSavesBothModuleKinds( ) throws Exception
	{
		// Each module kind comes from its own file: one holds a single screen set, the other a
		// single screen.
		ScreenSetModuleHandle screenSetModule = (ScreenSetModuleHandle) open( "/designs/phone.screenset" );
		ScreenModuleHandle screenModule = (ScreenModuleHandle) open( "/designs/home.screen" );
		// Pass 0 checks the opened modules and then replaces both with their reopen; pass 1 checks
		// the reopened ones.
		for ( int i = 0; i < 2; i++ )
		{
			ScreenSetHandle phone = screenSetModule.getScreenSet( );
			assertEquals( "phone [home]", phone.getDevice( ) + " " + names( phone.getScreens( ) ) );
			ScreenHandle home = screenModule.getScreen( );
			assertEquals( "home [logo]", home.getName( ) + " " + names( home.getLayoutContents( ) ) );
			assertModuleParts( screenSetModule.getComponentDeclarations( ), screenSetModule.getResources( ),
					screenSetModule.getImportScreens( ) );
			assertModuleParts( screenModule.getComponentDeclarations( ), screenModule.getResources( ),
					screenModule.getImportScreens( ) );
			screenSetModule = (ScreenSetModuleHandle) reopen( screenSetModule );
			screenModule = (ScreenModuleHandle) reopen( screenModule );
		}
	}

	@Test
	public void visitorWalksNestedLayoutContents( ) throws Exception
	{
		ScreenDesignHandle design = (ScreenDesignHandle) open( "/designs/full.screendesign" );
		final List<String> visited = new ArrayList<String>( );
		// Records each container's name and then calls super to keep the base handling; plain
		// screen items are only recorded.
		ScreenDesignVisitor visitor = new ScreenDesignVisitor( )
		{
			public void visitContainerItem( ContainerItem container )
			{
				visited.add( container.getName( ) );
				super.visitContainerItem( container );
			}

			public void visitScreenItem( ScreenItem item )
			{
				visited.add( item.getName( ) );
			}
		};
		// The visitor is applied to the model element behind the handle, not to the handle.
		design.getScreenSets( ).get( 0 ).getScreen( "home" ).getElement( ).apply( visitor );
		// The order shows a container is recorded before its contents, and the whole deck branch
		// before its sibling hdr.
		assertEquals( "[outer, pages, layers, banner, hdr]", visited.toString( ) );

		// a new screen, container and component declaration have no contents list yet
		ScreenElementFactory elements = (ScreenElementFactory) design.getElementFactory( );
		ScreenHandle empty = elements.newScreen( );
		design.getScreenSets( ).get( 0 ).addScreen( empty );
		// Applying the visitor to a screen with no contents adds nothing and must not throw.
		empty.getElement( ).apply( visitor );
		StackContainerHandle pile = elements.newStackContainer( );
		pile.setName( "pile" );
		empty.addLayoutContent( pile );
		empty.getElement( ).apply( visitor );
		// The declaration is never added to the design; visiting it leaves the list unchanged.
		elements.newComponentDeclaration( "footer" ).getElement( ).apply( visitor );
		// Only "pile" has been added since the first walk.
		assertEquals( "[outer, pages, layers, banner, hdr, pile]", visited.toString( ) );
	}

	@Test
	public void reportsDuplicateAndForbiddenNamesAndUnknownTags( )
	{
		// head and tail wrap each snippet into a minimal design with one screen named "home".
		String head = "<screendesign version=\"3.2.23\"><screensets><screenset><screens><screen name=\"home\">";
		String tail = "</screen></screens></screenset></screensets></screendesign>";

		// The name "a" on a box and on a widget nested inside it is reported as a duplicate.
		String nested = errorsOf( head + "<contents><box name=\"a\"><contents><widget name=\"a\"/></contents></box></contents>" + tail );
		assertTrue( nested, nested.contains( NameException.DESIGN_EXCEPTION_DUPLICATE ) );
		String views = errorsOf( head + "<dataViews><dataView name=\"v\"/><dataView name=\"v\"/></dataViews>" + tail );
		assertTrue( views, views.contains( NameException.DESIGN_EXCEPTION_DUPLICATE ) );
		// An image and a string both named "x" in one resource produce no error, so those two
		// kinds do not clash.
		assertEquals( "[]", errorsOf( head + "<resources><resource><images><image name=\"x\"/></images><strings>"
				+ "<string name=\"x\">X</string></strings></resource></resources>" + tail ) );

		// A name attribute on a listener is reported as forbidden.
		String forbidden = errorsOf( head + "<event-listeners><listener name=\"l\"/></event-listeners>" + tail );
		assertTrue( forbidden, forbidden.contains( NameException.DESIGN_EXCEPTION_NAME_FORBIDDEN ) );
		// The "label" tag is not a known content element and is reported as an unknown tag.
		String unknown = errorsOf( head + "<contents><label/></contents>" + tail );
		assertTrue( unknown, unknown.contains( XMLParserException.DESIGN_EXCEPTION_UNKNOWN_TAG ) );
	}
}
