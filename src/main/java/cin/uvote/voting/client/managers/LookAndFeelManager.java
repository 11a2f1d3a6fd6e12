/*
 * Turns keys of a resource bundle into fonts and colours for Swing. Any key the bundle lacks falls
 * back to the UIManager's current label font, label foreground or panel background. setDefaults
 * writes the Default prefix into UIManager so that components built afterwards pick it up, while
 * the get and set methods serve single components by prefix. Every lookup goes through getValue,
 * which trims values and turns a missing key into null. Because the fallbacks read UIManager,
 * calls made after setDefaults fill a prefix's missing keys with the bundle's Default values.
 */
package cin.uvote.voting.client.managers;

import java.awt.Color;
import java.awt.Font;
import java.util.Collections;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;

/**
 * Reads fonts and colours from the graphics resource bundle. For a key prefix P the bundle may hold
 * <code>P.Font.Name</code>, <code>P.Font.Style</code> (PLAIN, BOLD, ITALIC or BOLD_ITALIC),
 * <code>P.Font.Size</code>, <code>P.Foreground</code> and <code>P.Background</code> (colours as
 * <code>#rrggbb</code>). A key the bundle lacks takes the <code>UIManager</code> default instead.
 */
public class LookAndFeelManager {

    /**
     * Applies the bundle's <code>Default</code> font to every font of the <code>UIManager</code>,
     * its foreground to the labels and its background to the panels and option panes. Must run
     * before the components are created.
     *
     * @param bundle the bundle holding the graphic settings
     */
    public static void setDefaults(ResourceBundle bundle) {
        // The Default font is built before any UIManager key changes, so its own fallbacks come
        // from the look and feel's label font. Wrapping it in FontUIResource marks it as a
        // look-and-feel value.
        FontUIResource font = new FontUIResource(getDefaultFont(bundle, "Default"));
        // Collections.list copies the keys into a list first, so the loop does not walk the
        // defaults' enumeration while UIManager.put changes entries.
        for (Object key : Collections.list(UIManager.getDefaults().keys())) {
            // Every key ending in .font, such as Button.font or Label.font, gets the same font
            // object, so all component types share one face, style and size.
            if (key.toString().endsWith(".font"))
                UIManager.put(key, font);
        }
        // getDefaultForeground reads Label.foreground as its fallback before this line overwrites
        // it, so a bundle without Default.Foreground keeps the current colour.
        UIManager.put("Label.foreground", new ColorUIResource(getDefaultForeground(bundle, "Default")));
        // One colour object serves both panels and option panes, so the two always match.
        ColorUIResource background = new ColorUIResource(getDefaultBackground(bundle, "Default"));
        UIManager.put("Panel.background", background);
        UIManager.put("OptionPane.background", background);
    }

    /**
     * Gets the font of the prefix; each of name, style and size missing in the bundle is taken from
     * the <code>UIManager</code>'s label font.
     *
     * @param bundle the bundle holding the graphic settings
     * @param prefix the key prefix, e.g. <code>TitleLabel</code>
     * @return the font of the prefix
     */
    public static Font getDefaultFont(ResourceBundle bundle, String prefix) {
        // This is the fallback for each font part the bundle lacks. If the look and feel has no
        // Label.font, this is null and a missing part fails with NullPointerException.
        Font font = UIManager.getFont("Label.font");
        String name = getValue(bundle, prefix + ".Font.Name");
        String style = getValue(bundle, prefix + ".Font.Style");
        String size = getValue(bundle, prefix + ".Font.Size");
        // Style text is matched by substring. BOLD_ITALIC contains both words and gives
        // BOLD|ITALIC; PLAIN contains neither and gives 0, as does any other text. A size that is
        // not an integer throws NumberFormatException.
        return new Font(
            name != null ? name : font.getName(),
            style != null ? (style.contains("BOLD") ? Font.BOLD : 0) | (style.contains("ITALIC") ? Font.ITALIC : 0) : font.getStyle(),
            size != null ? Integer.parseInt(size) : font.getSize()
        );
    }

    /**
     * Gets the foreground colour of the prefix, or the <code>UIManager</code>'s label foreground.
     *
     * @param bundle the bundle holding the graphic settings
     * @param prefix the key prefix
     * @return the foreground colour of the prefix
     */
    public static Color getDefaultForeground(ResourceBundle bundle, String prefix) {
        // A value such as #336699 decodes to red 0x33, green 0x66 and blue 0x99. Text that
        // Color.decode cannot parse throws NumberFormatException.
        String value = getValue(bundle, prefix + ".Foreground");
        return value != null ? Color.decode(value) : UIManager.getColor("Label.foreground");
    }

    /**
     * Gets the background colour of the prefix, or the <code>UIManager</code>'s panel background.
     *
     * @param bundle the bundle holding the graphic settings
     * @param prefix the key prefix
     * @return the background colour of the prefix
     */
    public static Color getDefaultBackground(ResourceBundle bundle, String prefix) {
        // Decoding works as for the foreground, but the fallback is Panel.background, which
        // setDefaults overwrites with the Default background.
        String value = getValue(bundle, prefix + ".Background");
        return value != null ? Color.decode(value) : UIManager.getColor("Panel.background");
    }

    /**
     * Sets the font of the prefix on the component.
     *
     * @param bundle the bundle holding the graphic settings
     * @param prefix the key prefix
     * @param component the component to set the font on
     */
    public static void setDefaultFont(ResourceBundle bundle, String prefix, JComponent component) {
        component.setFont(getDefaultFont(bundle, prefix));
    }

    /**
     * Sets the foreground colour of the prefix on the component.
     *
     * @param bundle the bundle holding the graphic settings
     * @param prefix the key prefix
     * @param component the component to set the foreground on
     */
    public static void setDefaultForeground(ResourceBundle bundle, String prefix, JComponent component) {
        component.setForeground(getDefaultForeground(bundle, prefix));
    }

    /**
     * Gets the trimmed value of the key, or null when the bundle has no such key.
     *
     * @param bundle the bundle holding the graphic settings
     * @param key the key to read
     * @return the value of the key, or null
     */
    private static String getValue(ResourceBundle bundle, String key) {
        try {
            // Trimming lets bundle values carry stray spaces, such as "12 " for a size, without
            // breaking the later number or colour parse.
            return bundle.getString(key).trim();
        } catch (MissingResourceException e) {
            // Only a missing key becomes null. A value that is not a string still makes getString
            // throw ClassCastException.
            return null;
        }
    }

}
