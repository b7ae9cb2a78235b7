/*
 * Plays the level 3 scene as ten dialogue states. Each state draws a background, in most states
 * with an inset picture at (120, 79), plus that state's dialogue image below. A state advances on
 * a click or after 100 ticks, except state 8, which advances after 15 ticks. After state 9 the
 * scene sets closeCutScene.
 */
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

public class CutSceneLevel3 extends CutScene
{
    static final long serialVersionUID = 1337;

    private ImageIcon bgImage1;
    private ImageIcon bgImage2;
    private ImageIcon image1;
    private ImageIcon image2;
    private ImageIcon image3;
    private ImageIcon image4;
    private ImageIcon dialogue[] = new ImageIcon[10];

    public CutSceneLevel3()
    {
        super();

        bgImage1 = new ImageIcon(CowboyCurt.class.getResource("gfx/cutscene_level_3/back1.jpg"));
        bgImage2 = new ImageIcon(CowboyCurt.class.getResource("gfx/cutscene_level_3/back2.jpg"));

        image1 = new ImageIcon(CowboyCurt.class.getResource("gfx/cutscene_level_3/image1.jpg"));
        image2 = new ImageIcon(CowboyCurt.class.getResource("gfx/cutscene_level_3/image2.jpg"));
        image3 = new ImageIcon(CowboyCurt.class.getResource("gfx/cutscene_level_3/image3.jpg"));
        image4 = new ImageIcon(CowboyCurt.class.getResource("gfx/cutscene_level_3/image4.jpg"));

        for (int i = 0; i < dialogue.length; i++)
        {
            dialogue[i] = new ImageIcon(CowboyCurt.class.getResource("gfx/cutscene_level_3/" + i + ".png"));
        }
    }

    private void nextState()
    {
        timer = 0;
        currentState++;

        // Leaving state 9 gives 10, which is clamped back to 9 and raises the close flag.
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

        // state 8 is only shown briefly
        if (timer == 100 || (currentState == 8 && timer == 15))
        {
            nextState();
        }

        repaint();
    }

    public void paintComponent(Graphics g)
    {
        // Mapping of states to pictures: 0 to 2 show only the first background; 3 and 4 add
        // image1, 5 to 7 add image2, 8 adds image3 and 9 adds image4, each over the second
        // background.
        switch (currentState)
        {
            case 0:

            case 1:

            case 2:

                bgImage1.paintIcon(null, g, 0, 0);

                break;

            case 3:

            case 4:

                bgImage2.paintIcon(null, g, 0, 0);
                image1.paintIcon(null, g, 120, 79);

                break;

            case 5:

            case 6:

            case 7:

                bgImage2.paintIcon(null, g, 0, 0);
                image2.paintIcon(null, g, 120, 79);

                break;

            case 8:

                bgImage2.paintIcon(null, g, 0, 0);
                image3.paintIcon(null, g, 120, 79);

                break;

            case 9:

                bgImage2.paintIcon(null, g, 0, 0);
                image4.paintIcon(null, g, 120, 79);

                break;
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
