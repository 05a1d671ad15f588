/*
 * Serializes an in-memory screen design model into nested XML elements, building on the base
 * module writer's inherited `writer` output and `markLineNumber` flag. visitDesignElement picks a
 * write method by Java type or by element name, and each write method opens one element, writes
 * attributes, then child sections, then closes it. Layout contents of screens, containers and
 * component declarations are fed back through visitDesignElement, so the output nests exactly as
 * the model tree does. Each list section gets a wrapper tag only when its list is non-null and
 * non-empty. Elements with no match here fall back to the base class's handling.
 */
package com.obvivio.infoapp.model.writer;

import com.obvivio.infoapp.model.elements.ActionDeclaration;
import com.obvivio.infoapp.model.elements.ActionEventHandler;
import com.obvivio.infoapp.model.elements.BoxContainer;
import com.obvivio.infoapp.model.elements.Component;
import com.obvivio.infoapp.model.elements.ComponentDeclaration;
import com.obvivio.infoapp.model.elements.DataView;
import com.obvivio.infoapp.model.elements.DataViewGroup;
import com.obvivio.infoapp.model.elements.DeckContainer;
import com.obvivio.infoapp.model.elements.DeviceDeclaration;
import com.obvivio.infoapp.model.elements.DeviceFilter;
import com.obvivio.infoapp.model.elements.EventDeclaration;
import com.obvivio.infoapp.model.elements.EventHandler;
import com.obvivio.infoapp.model.elements.EventListener;
import com.obvivio.infoapp.model.elements.ImageResource;
import com.obvivio.infoapp.model.elements.ImportScreen;
import com.obvivio.infoapp.model.elements.ParameterBinding;
import com.obvivio.infoapp.model.elements.ParameterDeclaration;
import com.obvivio.infoapp.model.elements.PropertyBinding;
import com.obvivio.infoapp.model.elements.PropertyDeclaration;
import com.obvivio.infoapp.model.elements.Resource;
import com.obvivio.infoapp.model.elements.Screen;
import com.obvivio.infoapp.model.elements.ScreenContent;
import com.obvivio.infoapp.model.elements.ScreenDesign;
import com.obvivio.infoapp.model.elements.ScreenItem;
import com.obvivio.infoapp.model.elements.ScreenModule;
import com.obvivio.infoapp.model.elements.ScreenSet;
import com.obvivio.infoapp.model.elements.ScreenSetModule;
import com.obvivio.infoapp.model.elements.ScriptEventHandler;
import com.obvivio.infoapp.model.elements.StackContainer;
import com.obvivio.infoapp.model.elements.StringResource;
import com.obvivio.infoapp.model.elements.Widget;
import com.obvivio.infoapp.model.elements.WidgetExtension;
import com.obvivio.infoapp.model.parser.ParserConstants;

import java.util.List;

import org.eclipse.birt.report.model.api.core.IModuleModel;
import org.eclipse.birt.report.model.api.metadata.IElementPropertyDefn;
import org.eclipse.birt.report.model.api.metadata.IPropertyType;
import org.eclipse.birt.report.model.core.DesignElement;
import org.eclipse.birt.report.model.core.Module;
import org.eclipse.birt.report.model.writer.ModuleWriter;

/**
 * Subclass of the base module writer. Only the element kinds listed in visitDesignElement get
 * custom output; all other elements are left to the inherited visit logic.
 */
public class ScreenDesignWriter extends ModuleWriter implements ParserConstants
{
    /**
     * The module passed to the constructor, returned unchanged by getModule for code that asks
     * this writer which module it is writing.
     */
    private Module module;

    /**
     * Constructs the writer with the given parameter.
     * 
     * @param module
     *            the module to write
     */
    public ScreenDesignWriter(Module module)
    {
        // Only stores the module; nothing is written until an element is visited.
        this.module = module;
    }

    protected Module getModule()
    {
        return module;
    }

    /**
     * Dispatch order matters: widget extensions and their nested elements are matched by Java type
     * first, because their element names vary per extension and would miss every fixed name below.
     * The three module names are checked only when the object really is a Module, so a non-module
     * carrying one of those names falls through to the general chain. Every cast trusts that the
     * element name matches the class; a mismatch would throw ClassCastException.
     */
    public void visitDesignElement(DesignElement obj)
    {
        if (obj instanceof WidgetExtension)
        {
            writeWidgetExtension((WidgetExtension) obj);
            return;
        }

        if (obj instanceof WidgetExtension.Element)
        {
            writeWidgetElement((WidgetExtension.Element) obj);
            return;
        }

        String name = obj.getElementName();
        if (obj instanceof Module)
        {
            // For example, a ScreenModule object whose element name is "screen.ScreenModule" ends
            // here at writeScreenModule and never reaches the content-name chain.
            if ("screen.ScreenModule".equals(name))
            {
                writeScreenModule((ScreenModule) obj);
                return;
            }

            if ("screen.ScreenDesign".equals(name))
            {
                writeScreenDesignModule((ScreenDesign) obj);
                return;
            }

            if ("screen.ScreenSetModule".equals(name))
            {
                writeScreenSetModule((ScreenSetModule) obj);
                return;
            }
        }

        // Names must match exactly; an element type with any other name, including a subtype with
        // its own name, is not handled by this chain.
        if ("screen.ScreenSet".equals(name))
        {
            writeScreenSet((ScreenSet) obj);
        }
        else if ("screen.Screen".equals(name))
        {
            writeScreen((Screen) obj);
        }
        else if ("screen.ComponentDeclaration".equals(name))
        {
            writeComponentDeclaration((ComponentDeclaration) obj);
        }
        else if ("screen.DataView".equals(name))
        {
            writeDataView((DataView) obj);
        }
        else if ("screen.DeckContainer".equals(name))
        {
            writeDeckContainer((DeckContainer) obj);
        }
        else if ("screen.StackContainer".equals(name))
        {
            writeStackContainer((StackContainer) obj);
        }
        else if ("screen.BoxContainer".equals(name))
        {
            writeBoxContainer((BoxContainer) obj);

        }
        else if ("screen.Widget".equals(name))
        {
            writeWidget((Widget) obj);
        }
        else if ("screen.Component".equals(name))
        {
            writeComponent((Component) obj);
        }
        else if ("screen.Resource".equals(name))
        {
            writeResource((Resource) obj);
        }
        else if ("screen.ImageResource".equals(name))
        {
            writeImageResource((ImageResource) obj);
        }
        else if ("screen.StringResource".equals(name))
        {
            writeStringResource((StringResource) obj);
        }
        else if ("screen.ImportScreen".equals(name))
        {
            writeImportScreen((ImportScreen) obj);
        }
        else if ("screen.DataViewGroup".equals(name))
        {
            writeDataViewGroup((DataViewGroup) obj);
        }
        else
        {
            // Any element whose name matches none of the cases above, such as a module with an
            // unrecognised name, gets the base writer's default output.
            super.visitDesignElement(obj);
        }
    }

    /**
     * Writes the root element of a full screen design. When line marking is on, the line-number
     * map is initialised before markLineNumber so that call has a map to record into. All
     * attributes are written straight after startElement, before any child element. Sections then
     * follow in a fixed order: import-screens, mainScreen, devices, data-sets, data-sources,
     * dataViews, screensets, components and resources.
     */
    public void writeScreenDesignModule(ScreenDesign screenDesign)
    {
        writer.startElement("screendesign");
        if (markLineNumber)
            screenDesign.initLineNoMap();
        markLineNumber(screenDesign);
        // write xmlns default namespace
        writer.attribute("xmlns", "http://www.eclipse.org/birt/2005/design");
        writer.attribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        // The same namespace and version attributes are written by all three module writers, so a
        // change here must be made in each of them.
        writer.attribute("version", "3.2.23");

        // The numeric element id is written as decimal text, so an id of 42 becomes id="42".
        writer.attribute("id", Long.toString(screenDesign.getID()));
        writeSimpleProperties(screenDesign);

        List<ImportScreen> imports = screenDesign.getImportScreens();
        // A null list and an empty list give the same output: no import-screens wrapper at all.
        if (imports != null && !imports.isEmpty())
        {
            writer.startElement("import-screens");
            for (ImportScreen impt : imports)
            {
                writeImportScreen(impt);
            }
            writer.endElement();
        }

        // Written after the imports and before the devices, which fixes where the mainScreen value
        // appears among the root's children.
        property(screenDesign, "mainScreen");

        List<DeviceDeclaration> devices = screenDesign.getDeviceDeclarations();
        if (devices != null && !devices.isEmpty())
        {
            writer.startElement("devices");
            for (DeviceDeclaration device : devices)
            {
                writeDeviceDeclaration(device);
            }
            writer.endElement();
        }

        // Data sets and data sources are written from the module's standard slots by the base
        // writer, each under its own wrapper tag.
        writeContents(screenDesign, IModuleModel.DATA_SET_SLOT, "data-sets");
        writeContents(screenDesign, IModuleModel.DATA_SOURCE_SLOT, "data-sources");

        List<DataView> dataViews = screenDesign.getDataViews();
        if (dataViews != null && !dataViews.isEmpty())
        {
            writer.startElement("dataViews");
            for (DataView dataView : dataViews)
            {
                writeDataView(dataView);
            }
            writer.endElement();
        }

        List<ScreenSet> screenSets = screenDesign.getScreenSets();
        if (screenSets != null && !screenSets.isEmpty())
        {
            writer.startElement("screensets");
            for (ScreenSet screenSet : screenSets)
            {
                writeScreenSet(screenSet);
            }
            writer.endElement();
        }

        List<ComponentDeclaration> components = screenDesign.getComponentDeclarations();
        if (components != null && !components.isEmpty())
        {
            writer.startElement("components");
            for (ComponentDeclaration component : components)
            {
                writeComponentDeclaration(component);
            }
            writer.endElement();
        }

        List<Resource> resources = screenDesign.getResources();
        if (resources != null && !resources.isEmpty())
        {
            writer.startElement("resources");
            for (Resource resource : resources)
            {
                writeResource(resource);
            }
            writer.endElement();
        }
        writer.endElement();
    }

    /**
     * Writes a module that holds a single screen set, with the same root attributes as a full
     * design. There are no imports, devices or top-level dataViews here; the one screen set, if
     * present, is written directly under the root with no wrapper.
     */
    public void writeScreenSetModule(ScreenSetModule module)
    {
        writer.startElement("screenset-module");
        if (markLineNumber)
            module.initLineNoMap();
        markLineNumber(module);
        // write xmlns default namespace
        writer.attribute("xmlns", "http://www.eclipse.org/birt/2005/design");
        writer.attribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        writer.attribute("version", "3.2.23");

        writer.attribute("id", Long.toString(module.getID()));
        writeSimpleProperties(module);

        writeContents(module, IModuleModel.DATA_SET_SLOT, "data-sets");
        writeContents(module, IModuleModel.DATA_SOURCE_SLOT, "data-sources");

        ScreenSet screenSet = module.getScreenSet();
        // A missing screen set is skipped, so the module can still be written with only its data,
        // components and resources.
        if (screenSet != null)
        {
            writeScreenSet(screenSet);
        }

        List<ComponentDeclaration> components = module.getComponentDeclarations();
        if (components != null && !components.isEmpty())
        {
            writer.startElement("components");
            for (ComponentDeclaration component : components)
            {
                writeComponentDeclaration(component);
            }
            writer.endElement();
        }

        List<Resource> resources = module.getResources();
        if (resources != null && !resources.isEmpty())
        {
            writer.startElement("resources");
            for (Resource resource : resources)
            {
                writeResource(resource);
            }
            writer.endElement();
        }
        writer.endElement();
    }

    /**
     * Writes a module that holds a single screen. It follows the same layout as the screen-set
     * module but has a screen in place of the screen set; a null screen is skipped.
     */
    public void writeScreenModule(ScreenModule module)
    {
        writer.startElement("screen-module");
        if (markLineNumber)
            module.initLineNoMap();
        markLineNumber(module);
        // write xmlns default namespace
        writer.attribute("xmlns", "http://www.eclipse.org/birt/2005/design");
        writer.attribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        writer.attribute("version", "3.2.23");

        writer.attribute("id", Long.toString(module.getID()));
        writeSimpleProperties(module);

        writeContents(module, IModuleModel.DATA_SET_SLOT, "data-sets");
        writeContents(module, IModuleModel.DATA_SOURCE_SLOT, "data-sources");

        Screen screen = module.getScreen();
        if (screen != null)
        {
            writeScreen(screen);
        }

        List<ComponentDeclaration> components = module.getComponentDeclarations();
        if (components != null && !components.isEmpty())
        {
            writer.startElement("components");
            for (ComponentDeclaration component : components)
            {
                writeComponentDeclaration(component);
            }
            writer.endElement();
        }

        List<Resource> resources = module.getResources();
        if (resources != null && !resources.isEmpty())
        {
            writer.startElement("resources");
            for (Resource resource : resources)
            {
                writeResource(resource);
            }
            writer.endElement();
        }
        writer.endElement();
    }

    /**
     * A screen set is written with only its id attribute and no name. Its device and baseDevice
     * properties come first, then its dataViews, screens and resources sections, each only when
     * non-empty.
     */
    public void writeScreenSet(ScreenSet screenSet)
    {
        writer.startElement("screenset");
        writer.attribute("id", Long.toString(screenSet.getID()));

        property(screenSet, "device");
        property(screenSet, "baseDevice");

        List<DataView> dataViews = screenSet.getDataViews();
        if (dataViews != null && !dataViews.isEmpty())
        {
            writer.startElement("dataViews");
            for (DataView dataView : dataViews)
            {
                writeDataView(dataView);
            }
            writer.endElement();
        }

        List<Screen> screens = screenSet.getScreens();
        if (screens != null && !screens.isEmpty())
        {
            writer.startElement("screens");
            for (Screen screen : screens)
            {
                writeScreen(screen);
            }
            writer.endElement();
        }

        List<Resource> resources = screenSet.getResources();
        if (resources != null && !resources.isEmpty())
        {
            writer.startElement("resources");
            for (Resource resource : resources)
            {
                writeResource(resource);
            }
            writer.endElement();
        }

        writer.endElement();
    }

    /**
     * Writes a screen's name and id attributes, then orientation and theme, then event listeners,
     * dataViews and layout contents, in that order.
     */
    public void writeScreen(Screen screen)
    {
        writer.startElement("screen");
        writer.attribute("name", screen.getName());
        writer.attribute("id", Long.toString(screen.getID()));

        property(screen, "orientation");
        property(screen, "theme");

        List<EventListener> listeners = screen.getEventListeners();
        if (listeners != null && !listeners.isEmpty())
        {
            writer.startElement("event-listeners");
            for (EventListener listener : listeners)
            {
                writeEventListener(listener);
            }
            writer.endElement();
        }

        List<DataView> dataViews = screen.getDataViews();
        if (dataViews != null && !dataViews.isEmpty())
        {
            writer.startElement("dataViews");
            for (DataView dataView : dataViews)
            {
                writeDataView(dataView);
            }
            writer.endElement();
        }

        List<ScreenContent> contents = screen.getLayoutContents();
        if (contents != null && !contents.isEmpty())
        {
            writer.startElement("contents");
            for (ScreenContent content : contents)
            {
                // Each content goes back through visitDesignElement, so it is matched by its
                // element name. A box container reached here is sent to writeBoxContainer, which
                // sends its own contents through the same dispatch, so nesting can go as deep as
                // the model does.
                this.visitDesignElement(content);
            }
            writer.endElement();
        }
        writer.endElement();
    }

    /**
     * Source, event and target are attributes of the listener element. The optional filter becomes
     * a text child element, followed by the optional handler.
     */
    protected void writeEventListener(EventListener listener)
    {
        writer.startElement("listener");
        writer.attribute("source", listener.getSource());
        writer.attribute("event", listener.getEvent());
        writer.attribute("target", listener.getTarget());

        String filter = listener.getFilter();
        // A null filter writes no filter element at all. A non-null empty string still writes an
        // empty filter element.
        if (filter != null)
        {
            writer.startElement("filter");
            writer.text(filter);
            writer.endElement();
        }

        EventHandler handler = listener.getEventHandler();
        if (handler != null)
        {
            writeEventHandler(handler);
        }
        writer.endElement();
    }

    /**
     * Action handlers are tested first, then script handlers. A handler of any other type writes
     * nothing, so its listener is closed with no handler child.
     */
    protected void writeEventHandler(EventHandler handler)
    {
        if (handler instanceof ActionEventHandler)
        {
            writeActionEventHandler((ActionEventHandler) handler);
        }
        else if (handler instanceof ScriptEventHandler)
        {
            writeScriptEventHandler((ScriptEventHandler) handler);
        }
    }

    /**
     * Writes an action element whose name and action attributes come from the handler, followed by
     * its parameter bindings under a "parameters" wrapper.
     */
    protected void writeActionEventHandler(ActionEventHandler handler)
    {
        writer.startElement("action");
        writer.attribute("name", handler.getObjectName());
        writer.attribute("action", handler.getActionName());
        writeParameters(handler.getParameters(), "parameters");
        writer.endElement();
    }

    /**
     * The wrapper tag is chosen by the caller. Nothing is written, not even the wrapper, when the
     * list is null or empty.
     */
    protected void writeParameters(List<ParameterBinding> params, String tagName)
    {
        if (params != null && !params.isEmpty())
        {
            writer.startElement(tagName);
            for (ParameterBinding param : params)
            {
                writeParameter(param);
            }
            writer.endElement();
        }
    }

    /**
     * Each binding is written as a parameter element with a name attribute and its value property
     * as a child.
     */
    protected void writeParameter(ParameterBinding param)
    {
        writer.startElement("parameter");
        writer.attribute("name", param.getName());
        property(param, "value");
        writer.endElement();
    }

    protected void writeScriptEventHandler(ScriptEventHandler handler)
    {
        writer.startElement("script");
        // The script is written as a CDATA section, so characters such as < and & inside the
        // script are not parsed as markup.
        writer.textCDATA(handler.getScript());
        writer.endElement();
    }

    /**
     * Writes a reusable component definition. Its name attribute is followed by the events,
     * properties, actions and layout-contents sections, each only when non-empty. It shares the
     * tag "component" with placed component instances written by writeComponent; only its content
     * and position in the output tell the two apart.
     */
    public void writeComponentDeclaration(ComponentDeclaration component)
    {
        writer.startElement("component");
        writer.attribute("name", component.getName());

        List<EventDeclaration> events = component.getEvents();
        if (events != null && !events.isEmpty())
        {
            writer.startElement("events");
            for (EventDeclaration event : events)
            {
                writeEventDeclaration(event);
            }
            writer.endElement();
        }

        List<PropertyDeclaration> properties = component.getProperties();
        if (properties != null && !properties.isEmpty())
        {
            writer.startElement("properties");
            for (PropertyDeclaration property : properties)
            {
                writePropertyDeclaration(property);
            }
            writer.endElement();
        }

        List<ActionDeclaration> actions = component.getActions();
        if (actions != null && !actions.isEmpty())
        {
            writer.startElement("actions");
            for (ActionDeclaration action : actions)
            {
                writeActionDeclaration(action);
            }
            writer.endElement();
        }

        List<ScreenContent> contents = component.getLayoutContents();
        if (contents != null && !contents.isEmpty())
        {
            writer.startElement("contents");
            for (ScreenContent content : contents)
            {
                // Declaration contents use the same name-based dispatch as screen contents, so any
                // supported layout element can appear inside a component.
                this.visitDesignElement(content);
            }
            writer.endElement();
        }

        writer.endElement();
    }

    /**
     * An event declaration carries its name plus an optional properties section, written with the
     * same format as component properties.
     */
    protected void writeEventDeclaration(EventDeclaration event)
    {
        writer.startElement("event");
        writer.attribute("name", event.getName());
        List<PropertyDeclaration> properties = event.getProperties();
        if (properties != null && !properties.isEmpty())
        {
            writer.startElement("properties");
            for (PropertyDeclaration property : properties)
            {
                writePropertyDeclaration(property);
            }
            writer.endElement();
        }
        writer.endElement();
    }

    /**
     * An action declaration carries its name plus an optional parameters section. This "action"
     * tag describes a declaration and is separate from the action handler written by
     * writeActionEventHandler.
     */
    protected void writeActionDeclaration(ActionDeclaration action)
    {
        writer.startElement("action");
        writer.attribute("name", action.getName());
        List<ParameterDeclaration> parameters = action.getParameters();
        if (parameters != null && !parameters.isEmpty())
        {
            writer.startElement("parameters");
            for (ParameterDeclaration parameter : parameters)
            {
                writeParameterDeclaration(parameter);
            }
            writer.endElement();
        }
        writer.endElement();
    }

    /**
     * Property and parameter declarations have the same shape: a name attribute, then dataType and
     * defaultValue, differing only in tag name.
     */
    protected void writePropertyDeclaration(PropertyDeclaration property)
    {
        writer.startElement("property");
        writer.attribute("name", property.getName());

        property(property, "dataType");
        property(property, "defaultValue");

        writer.endElement();
    }

    protected void writeParameterDeclaration(ParameterDeclaration parameter)
    {
        writer.startElement("parameter");
        writer.attribute("name", parameter.getName());

        property(parameter, "dataType");
        property(parameter, "defaultValue");

        writer.endElement();
    }

    /**
     * The grouping properties are written first, in a fixed order, and then the sort and filter
     * structure lists for the group.
     */
    protected void writeDataViewGroup(DataViewGroup group)
    {
        writer.startElement("group");

        property(group, "groupName");
        property(group, "keyExpr");
        property(group, "intervalBase");
        property(group, "interval");
        property(group, "intervalRange");
        property(group, "sortType");
        property(group, "sortDirection");

        writeStructureList(group, "sort");
        writeStructureList(group, "filter");

        writer.endElement();
    }

    /**
     * Writes a dataView's name, its dataSet reference and its binding, column, filter and sort
     * structure lists. Groups come next, written directly inside the dataView with no wrapper, and
     * pushDown comes last.
     */
    protected void writeDataView(DataView dataView)
    {
        writer.startElement("dataView");
        writer.attribute("name", dataView.getName());

        property(dataView, "dataSet");
        writeStructureList(dataView, "paramBindings");
        writeStructureList(dataView, "boundDataColumns");
        writeStructureList(dataView, "filter");
        writeStructureList(dataView, "sort");

        // Groups are written in list order, and each opens its own group element inside this
        // dataView.
        List<DataViewGroup> groups = dataView.getGroups();
        if (groups != null && !groups.isEmpty())
        {
            for (DataViewGroup group : groups)
            {
                writeDataViewGroup(group);
            }
        }
        property(dataView, "pushDown");

        writer.endElement();
    }

    /**
     * Writes only the attributes and common layout properties shared by all placed items; it never
     * opens or closes an element. Callers must call it right after their own startElement, before
     * any child element, so that name and id are still written as attributes of that element.
     */
    protected void writeScreenItem(ScreenItem item)
    {
        writer.attribute("name", item.getName());
        writer.attribute("id", Long.toString(item.getID()));
        property(item, "x");
        property(item, "y");
        property(item, "width");
        property(item, "height");
        property(item, "cssClass");
        property(item, "theme");
    }

    /**
     * A deck container is written as a deck element: the shared item data, then its contents sent
     * through name-based dispatch.
     */
    protected void writeDeckContainer(DeckContainer container)
    {
        writer.startElement("deck");
        writeScreenItem(container);
        List<ScreenContent> contents = container.getLayoutContents();
        if (contents != null && !contents.isEmpty())
        {
            writer.startElement("contents");
            for (ScreenContent content : contents)
            {
                this.visitDesignElement(content);
            }
            writer.endElement();
        }
        writer.endElement();
    }

    /**
     * A stack container has the same shape as a deck but is written under the stack tag.
     */
    protected void writeStackContainer(StackContainer container)
    {
        writer.startElement("stack");
        writeScreenItem(container);
        List<ScreenContent> contents = container.getLayoutContents();
        if (contents != null && !contents.isEmpty())
        {
            writer.startElement("contents");
            for (ScreenContent content : contents)
            {
                this.visitDesignElement(content);
            }
            writer.endElement();
        }
        writer.endElement();
    }

    /**
     * A box container adds the boxType property after the shared item data and before its
     * contents, so this order is fixed in the output.
     */
    protected void writeBoxContainer(BoxContainer container)
    {
        writer.startElement("box");
        writeScreenItem(container);

        property(container, "boxType");

        List<ScreenContent> contents = container.getLayoutContents();
        if (contents != null && !contents.isEmpty())
        {
            writer.startElement("contents");
            for (ScreenContent content : contents)
            {
                this.visitDesignElement(content);
            }
            writer.endElement();
        }
        writer.endElement();
    }

    /**
     * A widget element holds the shared item data and then, if one is attached, its extension
     * nested inside it.
     */
    protected void writeWidget(Widget widget)
    {
        writer.startElement("widget");
        writeScreenItem(widget);

        WidgetExtension extension = widget.getWidgetExtension();
        if (extension != null)
        {
            writeWidgetExtension(extension);
        }

        writer.endElement();
    }

    /**
     * The extension's own element name is used as the tag, so the output tag changes with the
     * extension type. Every property definition is visited in the order the definitions are
     * returned. Definitions of element type are written as contained elements through
     * writeContents; all others are written as plain properties.
     */
    protected void writeWidgetExtension(WidgetExtension extension)
    {
        writer.startElement(extension.getElementName());
        List<IElementPropertyDefn> propDefns = extension.getPropertyDefns();
        for (IElementPropertyDefn prop : propDefns)
        {
            // Checking the type code sends nested element values to writeContents and keeps all
            // other values to the plain property output.
            if (prop.getTypeCode() == IPropertyType.ELEMENT_TYPE)
            {
                writeContents(extension, prop.getName());
            }
            else
            {
                property(extension, prop.getName());
            }
        }

        writer.endElement();
    }

    /**
     * Nested extension elements follow the same rule as the extension itself, so element-typed
     * properties may nest further, as deep as the extension model goes.
     */
    protected void writeWidgetElement(WidgetExtension.Element element)
    {
        writer.startElement(element.getElementName());
        List<IElementPropertyDefn> propDefns = element.getPropertyDefns();
        for (IElementPropertyDefn prop : propDefns)
        {
        	 String propName = prop.getName();
            if (prop.getTypeCode() == IPropertyType.ELEMENT_TYPE)
            {
                writeContents(element, propName);
            }
            else
            {
                property(element, propName);
            }
        }
        writer.endElement();
    }

    /**
     * A property binding on a placed component has the same shape as a parameter binding: a name
     * attribute and a value child.
     */
    protected void writePropertyBinding(PropertyBinding binding)
    {
        writer.startElement("property");
        writer.attribute("name", binding.getName());
        property(binding, "value");
        writer.endElement();
    }

    /**
     * A placed component writes the shared item data, then its component property, then its
     * property bindings under a "properties" wrapper when any exist.
     */
    protected void writeComponent(Component component)
    {
        writer.startElement("component");
        writeScreenItem(component);
        property(component, "component");
        List<PropertyBinding> properties = component.getProperties();
        if (properties != null && !properties.isEmpty())
        {
            writer.startElement("properties");
            for (PropertyBinding property : properties)
            {
                writePropertyBinding(property);
            }
            writer.endElement();
        }
        writer.endElement();
    }

    /**
     * A resource is tagged with its locale as an attribute, followed by its images section and
     * then its strings section, each only when non-empty.
     */
    protected void writeResource(Resource resource)
    {
        writer.startElement("resource");
        writer.attribute("locale", resource.getLocale());
        List<ImageResource> images = resource.getImages();
        if (images != null && !images.isEmpty())
        {
            writer.startElement("images");
            for (ImageResource image : images)
            {
                writeImageResource(image);
            }
            writer.endElement();
        }

        List<StringResource> strings = resource.getStrings();
        if (strings != null && !strings.isEmpty())
        {
            writer.startElement("strings");
            for (StringResource str : strings)
            {
                writeStringResource(str);
            }
            writer.endElement();
        }
        writer.endElement();
    }

    /**
     * Each image carries its name attribute and then its file, mimeType and data properties, in
     * that order.
     */
    protected void writeImageResource(ImageResource resource)
    {
        writer.startElement("image");
        writer.attribute("name", resource.getName());
        property(resource, "file");
        property(resource, "mimeType");
        property(resource, "data");
        writer.endElement();
    }

    /**
     * The string's text is written as the element's text content rather than as an attribute.
     */
    protected void writeStringResource(StringResource resource)
    {
        writer.startElement("string");
        writer.attribute("name", resource.getName());
        writer.text(resource.getText());
        writer.endElement();
    }

    /**
     * An import is written as a single empty element with filename and namespace attributes.
     */
    protected void writeImportScreen(ImportScreen screen)
    {
        writer.startElement("import-screen");
        writer.attribute("filename", screen.getFileName());
        writer.attribute("namespace", screen.getNamespace());
        writer.endElement();
    }

    /**
     * A device carries its name attribute, then its baseDevice property, then its filters section
     * when any exist.
     */
    protected void writeDeviceDeclaration(DeviceDeclaration device)
    {
        writer.startElement("device");
        writer.attribute("name", device.getName());
        property(device, "baseDevice");
        List<DeviceFilter> filters = device.getFilters();
        if (filters != null && !filters.isEmpty())
        {
            writer.startElement("filters");
            for (DeviceFilter filter : filters)
            {
                writeDeviceFilter(filter);
            }
            writer.endElement();
        }

        writer.endElement();
    }

    /**
     * Each filter's name is an attribute and its value is the element's text content.
     */
    protected void writeDeviceFilter(DeviceFilter filter)
    {
        writer.startElement("filter");
        writer.attribute("name", filter.getName());
        writer.text(filter.getValue());
        writer.endElement();
    }
}
