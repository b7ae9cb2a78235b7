/*
 * Base panel for cut scenes: subclasses step currentState forward through tick and clicks, and set
 * closeCutScene, which CutSceneLoop polls to leave the scene.
 */
import java.awt.Graphics;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

abstract class CutScene extends JPanel implements MouseListener
{
    static final long serialVersionUID = 1337;

    protected int currentState = 0;
    protected boolean closeCutScene = false;
    protected int timer = 0;

    public CutScene()
    {
    }

    public void tick()
    {
    }

    public boolean closeCutScene()
    {
        return closeCutScene;
    }

    public void paintComponent(Graphics g)
    {
    }
}
