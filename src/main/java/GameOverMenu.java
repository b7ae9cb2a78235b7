/*
 * Swing panel for the game-over screen. Its mouse listener tracks which of two button bands the
 * pointer is over and sets the play or quit flag on a click inside one. paintComponent draws the
 * background and, while a button is hovered, two spinning stars on that button's row. wantsToPlay
 * and wantsToQuit are the only way the choice leaves the panel; setPlay can reset the play flag,
 * while quit has no setter.
 */
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class GameOverMenu extends JPanel
{
	static final long serialVersionUID = 1337l;
	private ImageIcon bgImage;
	private ImageIcon starSpinning;
	/**
	 * This holds the y at which the stars are drawn: 401 for the upper button, 496 for the lower
	 * one, and 0 for no stars.
	 */
	private int mouseOverMenuButton = 0;
	private boolean play = false;
	private boolean quit = false;
	
	public GameOverMenu()
	{
		super();
		// Two separate listener instances are created, and both write only to the outer panel's
		// fields.
		addMouseListener(new MyMouseListener());
		addMouseMotionListener(new MyMouseListener());
		
		bgImage = new ImageIcon(CowboyCurt.class.getResource("gfx/gameoverbg.jpg"));
		starSpinning = new ImageIcon(CowboyCurt.class.getResource("gfx/spinningstar.gif"));
	}
	
	public void setPlay(boolean play)
	{
		this.play = play;
	}
	
	public boolean wantsToPlay()
	{
		return play;
	}
	
	public boolean wantsToQuit()
	{
		return quit;
	}
	
	public void oneTick()
	{	
		// all done by repaint
		repaint();
	}
	
	public void paintComponent(Graphics g)
	{
		bgImage.paintIcon(null, g, 0, 0);
		
		if(mouseOverMenuButton != 0)
		{
			starSpinning.paintIcon(null, g, 185, mouseOverMenuButton);
			starSpinning.paintIcon(null, g, 520, mouseOverMenuButton);
		}
	}
	
	class MyMouseListener implements MouseListener, MouseMotionListener
	{
		public void mouseClicked(MouseEvent e)
		{
			int x = e.getX();
			int y = e.getY();
			
			if(x >= 270 && x <= 514)
			{
				if(y > 411 && y < 477)
				{
					play = true;
				}
				else if(y > 507 && y < 572)
				{
					quit = true;
				}
			}
		}

		public void mouseEntered(MouseEvent e) {}

		public void mouseExited(MouseEvent e) {}

		public void mousePressed(MouseEvent e) {}
		
		public void mouseMoved(MouseEvent e)
		{
			int x = e.getX();
			int y = e.getY();
			
			// The value is cleared first and the band checks below may set it again; for x inside
			// the buttons and y from 477 to 507, neither step applies, so the stars stay on the
			// last hovered button.
			if(x < 270 || x > 514 || y <= 415 || y >= 569)
			{
				mouseOverMenuButton = 0;
			}
			
			if(x >= 270 && x <= 514)
			{
				if(y > 411 && y < 477)
				{
					mouseOverMenuButton = 401;
				}
				else if(y > 507 && y < 572)
				{
					mouseOverMenuButton = 496;
				}
			}
		}
		
		public void mouseReleased(MouseEvent e) {}
		
		public void mouseDragged(MouseEvent e) {}

	}

}
