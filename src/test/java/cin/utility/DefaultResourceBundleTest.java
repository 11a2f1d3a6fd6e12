/*
 * Checks the shared DefaultResourceBundle. The same instance comes back on every call. Its own
 * keys win over the bundles added to its additional list, and getKeys lists keys from both. A key
 * missing everywhere raises MissingResourceException naming that key. Texts follow the default
 * locale in force at lookup time. The added bundle is removed in finally because the singleton's
 * list is shared by every test.
 */
package cin.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import javax.swing.Icon;

import org.junit.Test;

/**
 * Lookups of the DefaultResourceBundle singleton.
 */
public class DefaultResourceBundleTest {

    @Test
    public void ownKeysFirstThenTheAddedBundles() throws Exception {
        ResourceBundle bundle = DefaultResourceBundle.getDefaultResourceBundle();
        assertSame(bundle, DefaultResourceBundle.getDefaultResourceBundle());
        // The added bundle also defines m_ok, so the assertion that m_ok still reads "OK" proves
        // the bundle's own keys take precedence.
        ResourceBundle added = new PropertyResourceBundle(new StringReader("m_ok=Altro\nTitle=Voto\n"));
        List<ResourceBundle> additional = ((DefaultResourceBundle) bundle).getAdditionalResourceBundle();
        additional.add(added);
        try {
            assertEquals("OK", bundle.getString("m_ok"));
            assertEquals("Voto", bundle.getString("Title"));
            assertTrue(bundle.getObject("icon_error") instanceof Icon);
            assertTrue(Collections.list(bundle.getKeys()).containsAll(List.of("m_close", "icon_error", "Title")));
            try {
                bundle.getString("Missing");
                fail();
            } catch (MissingResourceException e) {
                assertEquals("Missing", e.getKey());
            }
        } finally {
            // The list belongs to the singleton, so what a test adds there must be removed.
            additional.remove(added);
        }
    }

    @Test
    public void textsFollowTheDefaultLocale() {
        Locale locale = Locale.getDefault();
        ResourceBundle bundle = DefaultResourceBundle.getDefaultResourceBundle();
        try {
            // The same instance changes language without being fetched again, so the locale is
            // read on each lookup.
            Locale.setDefault(Locale.ITALY);
            assertEquals("Chiudi", bundle.getString("m_close"));
            Locale.setDefault(Locale.ENGLISH);
            assertEquals("Close", bundle.getString("m_close"));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
