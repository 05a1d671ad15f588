package com.obvivio.infoapp.model.i18n;

import com.ibm.icu.util.ULocale;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.birt.report.model.api.extension.IMessages;

/**
 * Looks up localized strings in a named resource bundle, optionally loaded through a
 * caller-supplied ResourceBundle.Control. A lookup that finds nothing returns null instead of
 * throwing.
 */
public class Messages implements IMessages {
    protected ResourceBundle.Control bundleControl;

    protected String bundleName;

    public Messages(String bundleName) {
        // With a null control, getResourceBundle uses the plain getBundle lookup.
        this(bundleName, null);
    }

    public Messages(String bundleName, ResourceBundle.Control bundleControl) {
        this.bundleName = bundleName;
        this.bundleControl = bundleControl;
    }

    public ResourceBundle getResourceBundle() {
        return getResourceBundle(Locale.getDefault());
    }

    public ResourceBundle getResourceBundle(Locale locale) {
        if (bundleControl == null)
            return ResourceBundle.getBundle(bundleName, locale);
        return ResourceBundle.getBundle(bundleName, locale, bundleControl);
    }

    public String getMessage(String key, Locale locale) {
        if (key == null) {
            return null;
        }
        // getResourceBundle is called inside the try, so a missing bundle and a missing key both
        // end in null.
        try {
            ResourceBundle bundle = getResourceBundle(locale);
            return bundle.getString(key);
        } catch (MissingResourceException ex) {
            return null;
        }
    }

    public String getMessage(String key, ULocale locale) {
        if (key == null) {
            return null;
        }
        // Converts the ICU locale and reuses the Locale-based lookup.
        return getMessage(key, locale.toLocale());
    }
}
