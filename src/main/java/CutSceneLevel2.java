/*
 * Plays the level 2 scene as nine dialogue images. The first background is shown for states 0 to 6
 * and the second for states 7 and 8. Like the intro, a state advances on a click or after 100
 * ticks, and the scene closes after the last image.
 */
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

public class CutSceneLevel2 extends CutScene
{
    static final long serialVersionUID = 1337;

    private ImageIcon bgImage1;
    private ImageIcon bgImage2;
    private ImageIcon dialogue[] = new ImageIcon[9];

    public CutSceneLevel2()
    {
        super();

        bgImage1 = new ImageIcon(CowboyCurt.class.getResource("gfx/cutscene_level_2/back1.jpg"));
        bgImage2 = new ImageIcon(CowboyCurt.class.getResource("gfx/cutscene_level_2/back2.jpg"));

        for (int i = 0; i < dialogue.length; i++)
        {
            dialogue[i] = new ImageIcon(CowboyCurt.class.getResource("gfx/cutscene_level_2/" + i + ".png"));
        }
    }

    private void nextState()
    {
        timer = 0;
        currentState++;

        // Leaving state 8 gives 9, which is clamped back to 8 and raises the close flag.
        if (currentState == dialogue.length)
        {
            currentState = dialogue.length - 1;
            closeCutScene = true;
        }

        repaint();
    }

    public void tick()
    {
        timer++;

        if (timer == 100)
        {
            nextState();
        }

        repaint();
    }

    public void paintComponent(Graphics g)
    {
        // States 0 to 6 use the first background and states 7 and 8 the second.
        if (currentState < 7)
        {
            bgImage1.paintIcon(null, g, 0, 0);
        }

        else
        {
            bgImage2.paintIcon(null, g, 0, 0);
        }

        if (currentState < dialogue.length)
        {
            dialogue[currentState].paintIcon(null, g, 260, 460);
        }
    }

    public void mouseClicked(MouseEvent e)
    {
        nextState();
    }

    public void mouseMoved(MouseEvent e)
    {
    }

    public void mouseDragged(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

    public void mousePressed(MouseEvent e)
    {
    }

    public void mouseReleased(MouseEvent e)
    {
    }
}
