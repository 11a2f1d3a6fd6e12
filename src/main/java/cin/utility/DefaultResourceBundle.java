/*
 * Lazily created, process-wide ResourceBundle that answers four keys itself and hands every other
 * key to a list of extra bundles searched in order. Callers register bundles through the live list
 * from getAdditionalResourceBundle, and later lookups and getKeys include them at once. The own
 * texts pick Italian or English from the default locale at each lookup, so a change of the default
 * locale takes effect without a new instance.
 */
package cin.utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.UIManager;

/**
 * The application-wide {@link ResourceBundle}: it holds the generic keys <code>m_ok</code>,
 * <code>m_reset</code>, <code>m_close</code> and <code>icon_error</code>, and searches the
 * additional bundles for every other key.
 */
public class DefaultResourceBundle extends ResourceBundle {

    /**
     * The keys this bundle holds itself.
     */
    private static final List<String> OWN_KEYS = Arrays.asList("m_ok", "m_reset", "m_close", "icon_error");

    /**
     * The single instance.
     */
    private static DefaultResourceBundle instance;

    /**
     * Returns the single instance, the same on every call.
     *
     * @return the default resource bundle
     */
    public static synchronized ResourceBundle getDefaultResourceBundle() {
        // The method is synchronized, so concurrent first calls still create only one instance.
        if (instance == null) {
            instance = new DefaultResourceBundle();
        }
        return instance;
    }

    /**
     * The bundles searched, in order, for the keys this bundle does not hold.
     */
    private final List<ResourceBundle> additionalResourceBundle = new ArrayList<ResourceBundle>();

    /**
     * Created only through {@link #getDefaultResourceBundle()}.
     */
    private DefaultResourceBundle() {
    }

    /**
     * Returns the live list of the additional bundles searched by the lookups.
     *
     * @return the additional bundles
     */
    public List<ResourceBundle> getAdditionalResourceBundle() {
        return additionalResourceBundle;
    }

    /**
     * Enumerates the own keys and those of the additional bundles.
     *
     * @return the keys
     */
    @Override
    public Enumeration<String> getKeys() {
        // LinkedHashSet lists the own keys first and keeps a key held by several bundles only
        // once.
        Set<String> keys = new LinkedHashSet<String>(OWN_KEYS);
        for (ResourceBundle bundle : additionalResourceBundle) {
            keys.addAll(bundle.keySet());
        }
        return Collections.enumeration(keys);
    }

    /**
     * Looks the key up in the own keys (Italian texts for the Italian default locale, English
     * otherwise), then in the additional bundles.
     *
     * @param key the key
     * @return the object, or <code>null</code> if no bundle holds the key
     */
    @Override
    protected Object handleGetObject(String key) {
        // Only exactly it_IT or plain "it" count as Italian; e.g. it_CH gets the English texts.
        boolean italian = Locale.getDefault().equals(Locale.ITALY) || Locale.getDefault().equals(Locale.ITALIAN);
        if (key.equals("m_ok")) {
            return "OK";
        }
        if (key.equals("m_reset")) {
            return italian ? "Cancella" : "Reset";
        }
        if (key.equals("m_close")) {
            return italian ? "Chiudi" : "Close";
        }
        if (key.equals("icon_error")) {
            // The icon comes from the current look and feel; UIManager returns null if the look
            // and feel defines none.
            return UIManager.getIcon("OptionPane.errorIcon");
        }
        // The first bundle in list order that holds the key wins; own keys are checked earlier and
        // cannot be overridden from this list.
        for (ResourceBundle bundle : additionalResourceBundle) {
            if (bundle.containsKey(key)) {
                return bundle.getObject(key);
            }
        }
        // Returning null lets ResourceBundle.getObject try a parent bundle and, failing that,
        // throw MissingResourceException.
        return null;
    }
}
