import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class MainMenu extends JPanel
{
	static final long serialVersionUID = 1337;

	private ImageIcon bgImage;
	private ImageIcon bgImageMachineGunInfo;
	private ImageIcon starSpinning;
    private ImageIcon checkboxCheck;
	
	/**
	 * 0 means the mouse is over no button; otherwise it holds the y at which the stars are drawn.
	 */
	private int mouseOverMenuButton = 0;
	private boolean sfx = true;
	private boolean music = true;
	private boolean play = false;
	private boolean quit = false;
	private boolean showIntroCutscene = true;
	private boolean machineGunMode = false;
	
	public MainMenu()
	{
		// Two separate listener instances cause no conflict, since the listener keeps no state of
		// its own and only writes this panel's fields.
		this.addMouseListener(new MyMouseListener());
		this.addMouseMotionListener(new MyMouseListener());
		bgImage = new ImageIcon(CowboyCurt.class.getResource("gfx/menubg.jpg"));
		bgImageMachineGunInfo = new ImageIcon(CowboyCurt.class.getResource("gfx/menubg2.jpg"));
        starSpinning = new ImageIcon(CowboyCurt.class.getResource("gfx/spinningstar.gif"));
        checkboxCheck = new ImageIcon(CowboyCurt.class.getResource("gfx/check.png"));
	}
	
	public void setPlay(boolean play){this.play = play;}
	public boolean wantsToPlay(){return play;}
	public boolean wantsToQuit(){return quit;}
    public boolean getShowIntroCutscene(){return showIntroCutscene;}
    public void setShowIntroCutscene(boolean value){showIntroCutscene = value;}
	public boolean musicOn(){return music;}
	public boolean sfxOn(){return sfx;}
	public void setMachineGunMode(boolean machineGunMode){this.machineGunMode = machineGunMode;}
	
	public void oneTick(){repaint();}
	
	@Override
	public void paintComponent(Graphics g)
	{
        // background, either normal or an info page when machine-gun mode is on
        if (machineGunMode) bgImageMachineGunInfo.paintIcon(null, g, 0, 0);
        else bgImage.paintIcon(null, g, 0, 0);

        // draw the check mark for music an/or sfx, if 'on'
        if (sfx) checkboxCheck.paintIcon(null, g, 456, 313);
        if (music) checkboxCheck.paintIcon(null, g, 462, 228);

        // if the mouse is placed on a main menu option, draw stars on both sides of it
		if (mouseOverMenuButton != 0)
		{
			starSpinning.paintIcon(null, g, 202, mouseOverMenuButton);
			starSpinning.paintIcon(null, g, 518, mouseOverMenuButton);
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	class MyMouseListener implements MouseListener, MouseMotionListener
	{
		public void mouseClicked(MouseEvent event)
		{
			int x = event.getX();
			int y = event.getY();
			
			// toggle music or sfx, or choose play or quit
			if (x >= 290 && x <= 512)
			{
				// The y bands don't overlap, so a click acts on at most one option, and clicks in
				// the gaps between them do nothing. quit is never cleared once set, and play only
				// through setPlay.
				if (y > 227 && y < 289) music = !music;
				if (y > 310 && y < 372) sfx = !sfx;
				if (y > 392 && y < 452) play = true;
				if (y > 472 && y < 530) quit = true;
			}
		}
		
		public void mouseMoved(MouseEvent event)
		{
			int x = event.getX();
			int y = event.getY();
			
			// if mouse is in one of the menu buttons,
			// record the y position for the stars in 'mouseOverMenuButton' so they can be shown
			if (x < 290 || x > 512 || y <= 227 || y >= 530) mouseOverMenuButton = 0;
			// Inside the column but in a gap between buttons, neither check matches, so the stars
			// stay on the last button.
			if (x >= 290 && x <= 512)
			{
				// Each star y sits a little above its band's top edge, for example 215 for the
				// band starting at 227.
				if (y > 227 && y < 289) mouseOverMenuButton = 215;
				if (y > 310 && y < 372) mouseOverMenuButton = 301;
				if (y > 392 && y < 452) mouseOverMenuButton = 383;
				if (y > 472 && y < 530) mouseOverMenuButton = 457;
			}
		}

		public void mouseDragged(MouseEvent event) {}
		public void mouseEntered(MouseEvent event) {}
		public void mouseExited(MouseEvent event) {}
        public void mousePressed(MouseEvent event) {}
		public void mouseReleased(MouseEvent event) {}
	}
}
