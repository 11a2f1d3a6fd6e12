package cin.swing;

import java.awt.DisplayMode;
import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;

public class FullScreenFrame extends JFrame {

	private static final long serialVersionUID = 8157774863943659558L;

	/**
	 * Instantiates a new full screen frame with 0,0 origin and the size of the default screen's display mode.
	 */
	public FullScreenFrame() {
		super();
		// Set frame dimensions to fit the default screen.
		DisplayMode displayMode = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
				.getDisplayMode();
		// Takes its size from the default screen's current display mode only. It does not enter
		// exclusive full-screen mode.
		setSize(displayMode.getWidth(), displayMode.getHeight());
		// Set frame origin on default screen.
		setLocation(0, 0);
	}
}
