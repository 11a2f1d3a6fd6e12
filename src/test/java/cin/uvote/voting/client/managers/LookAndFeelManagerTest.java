/*
 * Tests that LookAndFeelManager reads fonts and colours from a resource bundle into UIManager
 * defaults and onto single components, and falls back to UIManager values when keys are absent.
 * The first test loads the program's real graphics properties from the classpath. The second
 * builds a small bundle in memory that holds only a style and a size for the prefix "P".
 */
package cin.uvote.voting.client.managers;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Font;
import java.io.StringReader;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.UIManager;

import org.junit.Test;

public class LookAndFeelManagerTest {

    /** The program's graphics bundle sets the defaults and styles a title label. */
    @Test(timeout = 20000)
    public void graphicsBundleStylesDefaultsAndLabels() throws Exception {
        // If the resource is not on the test classpath, the stream is null and the test fails in
        // the bundle constructor before any assertion.
        ResourceBundle bundle = new PropertyResourceBundle(LookAndFeelManager.class.getResourceAsStream(
                "/cin/uvote/voting/client/resources/resource_bundle_graphics.properties"));
        // This writes global UIManager state that lasts for the rest of the JVM, but the second
        // test reads its expected values from UIManager at run time, so test order does not
        // matter.
        LookAndFeelManager.setDefaults(bundle);
        assertEquals(new Font("SansSerif", Font.PLAIN, 14), UIManager.getFont("Button.font"));
        assertEquals(Color.decode("#eef2f7"), UIManager.getColor("Panel.background"));
        JLabel label = new JLabel();
        // The prefix "TitleLabel" picks the bundle keys, and font and foreground are applied by
        // separate calls.
        LookAndFeelManager.setDefaultFont(bundle, "TitleLabel", label);
        LookAndFeelManager.setDefaultForeground(bundle, "TitleLabel", label);
        assertEquals(new Font("SansSerif", Font.BOLD, 22), label.getFont());
        assertEquals(new Color(0x00, 0x33, 0x66), label.getForeground());
    }

    /** Each missing key takes the UIManager default; present ones override only themselves. */
    @Test(timeout = 20000)
    public void missingKeysFallBackToUIManager() throws Exception {
        ResourceBundle bundle = new PropertyResourceBundle(new StringReader(
                "P.Font.Style=BOLD_ITALIC\nP.Font.Size=30\n"));
        Font font = UIManager.getFont("Label.font");
        // Trace: no name key keeps the Label.font family, BOLD_ITALIC becomes Font.BOLD |
        // Font.ITALIC, and size 30 replaces the default size.
        assertEquals(new Font(font.getName(), Font.BOLD | Font.ITALIC, 30), LookAndFeelManager.getDefaultFont(bundle, "P"));
        assertEquals(font, LookAndFeelManager.getDefaultFont(bundle, "Missing"));
        assertEquals(UIManager.getColor("Label.foreground"), LookAndFeelManager.getDefaultForeground(bundle, "P"));
        // The background falls back to Panel.background, not to a Label key.
        assertEquals(UIManager.getColor("Panel.background"), LookAndFeelManager.getDefaultBackground(bundle, "P"));
    }
}
