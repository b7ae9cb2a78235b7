import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Plays the level 4 scene as seven states. States 0 and 1 show the first and second backgrounds
 * with no dialogue and advance only by time. States 2 to 6 show the third background with dialogue
 * images 0 to 4. After state 6, the scene sets closeCutScene.
 */
public class CutSceneLevel4 extends CutScene
{
    static final long serialVersionUID = 1337;

    private ImageIcon bgImage1;
    private ImageIcon bgImage2;
    private ImageIcon bgImage3;
    private ImageIcon dialogue[] = new ImageIcon[5];

    public CutSceneLevel4()
    {
        super();

        bgImage1 = new ImageIcon(CowboyCurt.class.getResource("gfx/cutscene_level_4/back1.jpg"));
        bgImage2 = new ImageIcon(CowboyCurt.class.getResource("gfx/cutscene_level_4/back2.jpg"));
        bgImage3 = new ImageIcon(CowboyCurt.class.getResource("gfx/cutscene_level_4/back3.jpg"));

        for (int i = 0; i < dialogue.length; i++)
        {
            dialogue[i] = new ImageIcon(CowboyCurt.class.getResource("gfx/cutscene_level_4/" + i + ".png"));
        }
    }

    private void nextState()
    {
        timer = 0;
        currentState++;

        // The seven states are the two background-only states plus five dialogue states, so
        // leaving state 6 gives 7, which is clamped back to 6.
        if (currentState == 7)
        {
            currentState = 6;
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
        if (currentState == 0)
        {
            bgImage1.paintIcon(null, g, 0, 0);
        }

        else if (currentState == 1)
        {
            bgImage2.paintIcon(null, g, 0, 0);
        }

        else
        {
            // dialogue starts with the third background
            bgImage3.paintIcon(null, g, 0, 0);
            // State 2 maps to image 0 and state 6 to image 4, matching the five-element array.
            dialogue[currentState - 2].paintIcon(null, g, 260, 460);
        }
    }

    public void mouseClicked(MouseEvent e)
    {
        // Clicks are ignored during the two opening backgrounds, so each of them always lasts 100
        // ticks.
        if (currentState > 1)
        {
            nextState();
        }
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
