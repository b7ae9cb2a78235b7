/*
 * Panel that draws a loading image at its top-left corner; the image is loaded once from the gfx
 * resources when the panel is built.
 */
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class SplashScreen extends JPanel {
	private ImageIcon image;
	private static final long serialVersionUID = 20081005L;
 	public SplashScreen() {
 		image = new ImageIcon(CowboyCurt.class.getResource("gfx/load.jpg"));
 	}
 	public void paintComponent(Graphics g) {
 		image.paintIcon(null, g, 0, 0);
 	}
}
