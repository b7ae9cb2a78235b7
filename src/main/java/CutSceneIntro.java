/*
 * Plays the intro as eight dialogue images over one background. A state advances when the user
 * clicks or after 100 ticks, and timer restarts from zero on each change. Once the last image is
 * passed, the scene stays on that image and sets closeCutScene.
 */
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

public class CutSceneIntro extends CutScene
{
    static final long serialVersionUID = 1337;

    private ImageIcon bgImage;
    private ImageIcon dialogue[] = new ImageIcon[8];

    public CutSceneIntro()
    {
        super();

        bgImage = new ImageIcon(CowboyCurt.class.getResource("gfx/cutscene_level_1/back1.jpg"));

        for (int i = 0; i < dialogue.length; i++)
        {
            dialogue[i] = new ImageIcon(CowboyCurt.class.getResource("gfx/cutscene_level_1/" + i + ".png"));
        }
    }

    private void nextState()
    {
        timer = 0;
        currentState++;

        // For example, with 8 images, leaving state 7 gives 8, which is clamped back to 7 so paint
        // stays in range, and the close flag is raised.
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

        // The equality check works because nextState resets timer to 0 on every advance.
        if (timer == 100)
        {
            nextState();
        }

        repaint();
    }

    public void paintComponent(Graphics g)
    {
        bgImage.paintIcon(null, g, 0, 0);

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
