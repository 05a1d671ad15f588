/*
 * Supplies the metadata for the screen design extension: its messages, its parser and element
 * factories, its delta ROM and a map of namespace names to IDs. loadDeltaROM reads the base
 * definition file and then loads every widget definition found in the plugin bundle's widgets
 * folder. Each widget file goes through WidgetExtensionLoader into its own dictionary. Widgets are
 * loaded only after the base file has been read without an exception, and any failure is logged as
 * a warning rather than thrown.
 */
package com.obvivio.infoapp.model.plugin;

import com.obvivio.birt.report.model.api.extension.ICommercialElementsFactory;
import com.obvivio.birt.report.model.api.extension.IElementFactory;
import com.obvivio.birt.report.model.api.extension.IParserFactory;
import com.obvivio.infoapp.model.elements.Resource;
import com.obvivio.infoapp.model.elements.Screen;
import com.obvivio.infoapp.model.elements.ScreenDesign;
import com.obvivio.infoapp.model.elements.ScreenModule;
import com.obvivio.infoapp.model.elements.ScreenSet;
import com.obvivio.infoapp.model.elements.ScreenSetModule;
import com.obvivio.infoapp.model.i18n.Messages;
import com.obvivio.infoapp.model.parser.ScreenDesignParserFactory;
import com.obvivio.infoapp.model.widget.WidgetExtensionLoader;

import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.birt.report.model.api.extension.IMessages;
import org.eclipse.birt.report.model.api.metadata.MetaDataConstants;
import org.eclipse.birt.report.model.metadata.DeltaMetaDataDictionary;

/**
 * Factory responsible for creating ScreenDesgn components metadata
 * 
 */
public class ScreenDesignFactory implements ICommercialElementsFactory {

	protected static Logger logger = Logger.getLogger(ScreenDesignFactory.class.getName());

	/**
	 * Resolved relative to the ScreenDesign class in loadDeltaROM, so this file has to sit in that
	 * class's package folder on the classpath.
	 */
	private static final String ROM_DEF_FILE_NAME = "screendesign-delta-rom.xml";

	protected static final String MESSAGES_RESOURCE = "com.obvivio.infoapp.model.i18n.Messages"; //$NON-NLS-1$
	/**
	 * Built once per factory from the bundle base name above and handed out by getMessages.
	 */
	protected Messages messages = new Messages(MESSAGES_RESOURCE);

	public IMessages getMessages() {
		return messages;
	}

	public IParserFactory getParserFactory() {
		return ScreenDesignParserFactory.getInstance();
	}

	public void loadDeltaROM() {
		try {
			// A null stream means the file is not on the classpath; nothing is loaded and nothing
			// is logged.
			InputStream input = ScreenDesign.class.getResourceAsStream(ROM_DEF_FILE_NAME);
			if (input != null) {
				try {
					DeltaMetaDataDictionary.loadDeltaMetaData(this, ScreenDesignFactory.class.getName(), input);
					// Widget loading runs inside the same try, so an exception from the base
					// definition skips every widget extension.
					loadWidgetExtension();
				} finally {
					input.close();
				}
			}
		} catch (Exception ex) {
			// Errors from loading, including a failed close, stop here, so callers of loadDeltaROM
			// never see an exception.
			logger.log(Level.WARNING, "Faild to load screen metadata exception", ex);
		}
	}

	protected void loadWidgetExtension() {
		// The false argument limits the search to xml files directly in the widgets folder. A null
		// result means there are none, so the method returns without loading anything.
		Enumeration<URL> resources = ModelPlugin.INSTANCE.getBundle().findEntries("widgets", "*.xml", false);
		if (resources == null) {
			return;
		}
		while (resources.hasMoreElements()) {
			URL url = resources.nextElement();
			try {
				// Each file is loaded on its own, so a runtime failure in one is logged and the
				// loop moves on to the next URL.
				WidgetExtensionLoader.loadExtension(url);
			} catch (Exception ex) {
				logger.log(Level.WARNING, "Faild to load widget extension from " + url, ex);
			}
		}
	}

	public IElementFactory getElementFactory() {
		return ScreenDesignElementFactory.getInstance();
	}

	/**
	 * Maps a container name and a namespace name to that container's namespace index; NO_NAME_SPACE
	 * means the pair is unknown. Indexes are per container, so 0 and 1 repeat across holders.
	 */
	public int getNameSpaceID(String holdName, String namespaceName) {
		// The checks compare against literals, so a null holdName or namespaceName matches nothing
		// and ends at NO_NAME_SPACE. For example, ("screen.Screen", "dataViews") returns
		// Screen.NAMESPACE_DATAVIEW, while ("screen.ScreenSet", "screen.ComponentDeclaration")
		// matches no branch and returns NO_NAME_SPACE.
		if ("screen.ScreenDesign".equals(holdName)) {
			if ("screen.ComponentDeclaration".equals(namespaceName))
				return ScreenDesign.NAMESPACE_COMPONENT_DECLARATION;
			else if ("screen.ScreenSet".equals(namespaceName))
				return ScreenDesign.NAMESPACE_SCREENSET;
			else if ("dataViews".equals(namespaceName))
				return ScreenDesign.NAMESPACE_DATAVIEW;
		}
		// Component declarations are the only namespace a screen set module holds.
		if ("screen.ScreenSetModule".equals(holdName) && "screen.ComponentDeclaration".equals(namespaceName))
			return ScreenSetModule.NAMESPACE_COMPONENT_DECLARATION;
		if ("screen.ScreenModule".equals(holdName)) {
			if ("screen.ComponentDeclaration".equals(namespaceName))
				return ScreenModule.NAMESPACE_COMPONENT_DECLARATION;
			else if ("screen.Screen".equals(namespaceName))
				return ScreenModule.NAMESPACE_SCREEN;
		}
		if ("screen.ScreenSet".equals(holdName)) {
			if ("screen.Screen".equals(namespaceName))
				return ScreenSet.NAMESPACE_SCREEN;
			else if ("dataViews".equals(namespaceName))
				return ScreenSet.NAMESPACE_DATAVIEW;
		}
		// A layout container reuses the Screen layout index, so layout elements in a container and
		// in a screen map to the same ID.
		if ("screen.LayoutContainer".equals(holdName)) {
			if ("screen.LayoutElement".equals(namespaceName))
				return Screen.NAMESPACE_LAYOUT;
		}
		if ("screen.Screen".equals(holdName)) {
			if ("screen.LayoutElement".equals(namespaceName)) {
				return Screen.NAMESPACE_LAYOUT;
			} else if ("dataViews".equals(namespaceName)) {
				return Screen.NAMESPACE_DATAVIEW;
			}
		}
		if ("screen.Resource".equals(holdName)) {
			if ("screen.ImageResource".equals(namespaceName))
				return Resource.NAMESPACE_IMAGE;
			else if ("screen.StringResource".equals(namespaceName))
				return Resource.NAMESPACE_STRING;
		}
		return MetaDataConstants.NO_NAME_SPACE;
	}

	/**
	 * True exactly when getNameSpaceID returns something other than NO_NAME_SPACE, so new pairs
	 * only need adding there.
	 */
	public boolean isValidNameSpace(String holdName, String namespaceName) {
		int id = getNameSpaceID(holdName, namespaceName);

		if (id != MetaDataConstants.NO_NAME_SPACE)
			return true;

		return false;
	}

}
