/*
 * Serves as the factory for one widget definition URL and loads that file into its own delta
 * metadata dictionary. The messages come from properties files that sit next to the definition,
 * resolved through URLBundleControl. loadDeltaROM registers a dictionary named by the URL's
 * external form, parses the file with WidgetExtensionParserHandler and builds it. If any step
 * throws, the dictionary is removed again. The factory declares no namespaces.
 */
package com.obvivio.infoapp.model.widget;

import com.obvivio.birt.report.model.api.extension.ICommercialElementsFactory;
import com.obvivio.birt.report.model.api.extension.IElementFactory;
import com.obvivio.birt.report.model.api.extension.IParserFactory;
import com.obvivio.infoapp.model.i18n.Messages;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.eclipse.birt.report.model.api.extension.IMessages;
import org.eclipse.birt.report.model.api.metadata.MetaDataConstants;
import org.eclipse.birt.report.model.metadata.DeltaMetaDataDictionary;
import org.eclipse.birt.report.model.metadata.ExtensionManager;

/**
 * Read widget definition from URL and make it different delta ROM
 * 
 */
public class WidgetElementFactory implements ICommercialElementsFactory {

	protected static Logger logger = Logger.getLogger(WidgetElementFactory.class.getName());
	
	protected URL url;
	protected Messages message;
	protected IParserFactory parserFactory;
	protected IElementFactory elementFactory;

	public WidgetElementFactory(URL url) {
		this.url = url;
		// Messages are set up when the factory is constructed, before loadDeltaROM runs.
		message = createMessage(url);
	}

	protected Messages createMessage(URL url) {
		// For a URL file of "/plugin/widgets/button.xml" the base name is
		// "/plugin/widgets/button".
		String baseName = getBaseName(url);
		ResourceBundle.Control control = new URLBundleControl(url);
		return new Messages(baseName, control);
	}

	/**
	 * URL bundle control to use resource in the same location as widget specification file  
	 */
	public static class URLBundleControl extends ResourceBundle.Control {

		protected URL baseURL;

		public URLBundleControl(URL baseUrl) {
			baseURL = baseUrl;
		}

		@Override
		public List<String> getFormats(String baseName) {
			// Only the properties format is offered, so newBundle is never asked for a class-based
			// bundle.
			return FORMAT_PROPERTIES;
		}

		@Override
		public ResourceBundle newBundle(String baseName, Locale locale, String format, ClassLoader loader,
				boolean reload) throws IllegalAccessException, InstantiationException, IOException {
			// toBundleName adds the locale suffix, so the base "/plugin/widgets/button" with
			// locale de gives "/plugin/widgets/button_de". Resolved against baseURL, that becomes
			// "button_de.properties" on the same host.
			String bundleName = toBundleName(baseName, locale);
			if (format.equals("java.properties")) {
					URL url = new URL(baseURL, bundleName + ".properties");
					URLConnection connection = url.openConnection();
					if (connection != null) {
						if (reload) {
							// On a reload, caching is turned off so that an edited properties file
							// is read again.
							connection.setUseCaches(false);
						}
						InputStream in = connection.getInputStream();
						try {
							return new PropertyResourceBundle(in);
						} finally {
							in.close();
						}
					}
			}
			// A null return tells ResourceBundle that this format has no bundle for this candidate
			// locale.
			return null;
		}

		protected String getFileName(URL url) {
			String file = url.getFile();
			int dotAt = file.lastIndexOf('.');
			if (dotAt != -1) {
				return file.substring(0, dotAt);
			}
			return file;
		}

	}

	public IMessages getMessages() {
		return message;
	}

	public IParserFactory getParserFactory() {
		return parserFactory;
	}

	public IElementFactory getElementFactory() {
		return elementFactory;
	}

	public void loadDeltaROM() {
		// The same name is used to register the dictionary and to remove it, so the two calls
		// match.
		String dictName = url.toExternalForm();
		try {
			InputStream input = url.openStream();
			if (input == null) {
				logger.log(Level.WARNING, "failed to open widget extension definition file " + dictName);
				return;
			}
			// The flag turns false only after both parse and build finish. A malformed file or a
			// build error leaves it true, and the finally block then removes the half-loaded
			// dictionary.
			boolean loadFailed = true;
			try {
				DeltaMetaDataDictionary deltaDict = new DeltaMetaDataDictionary(dictName, this);
				ExtensionManager.getInstance().addDeltaMetaDataDictionary(deltaDict);
				SAXParserFactory saxParserFactory  = SAXParserFactory.newInstance();
				// do not resolve external entities or DTDs
				saxParserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				saxParserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				saxParserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				SAXParser parser = saxParserFactory.newSAXParser();
				WidgetExtensionParserHandler handler = new WidgetExtensionParserHandler(deltaDict);
				parser.parse(input, handler);
				// build has to follow parse, because it works on everything the handler collected.
				handler.build();
				loadFailed = false;
			} finally {
				if (loadFailed) {
					ExtensionManager.getInstance().removeDeltaMetaDataDictionary(dictName);
				}
				input.close();
			}
		} catch (Exception ex) {
			// Failures are logged and swallowed, so WidgetExtensionLoader.loadExtension returns
			// normally even when nothing was loaded.
			logger.log(Level.WARNING, "failed to load widget extension:" + dictName, ex);
		}
	}

	/**
	 * Widget dictionaries declare no namespaces, so every lookup returns NO_NAME_SPACE and
	 * isValidNameSpace returns false.
	 */
	public int getNameSpaceID(String holdName, String namespaceName) {
		return MetaDataConstants.NO_NAME_SPACE;
	}

	public boolean isValidNameSpace(String holdName, String namespaceName) {
		return false;
	}

	protected String getBaseName(URL url) {
		String file = url.getFile();
		// If the file part has no dot, it is returned unchanged as the bundle base name.
		int dotAt = file.lastIndexOf(".");
		if (dotAt != -1) {
			return file.substring(0, dotAt);
		}
		return file;
	}
}
