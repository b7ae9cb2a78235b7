/*
 * Sets up the game window and then drives four screens, the main menu, a cut scene, the world and
 * the game-over menu, each polled by its own Swing timer. Each timer's listener checks its
 * screen's flags on every tick. When a flag is set, the listener swaps the panel in the shared
 * content pane, moves the key and mouse listeners over and stops its own timer before starting the
 * next screen's timer. Otherwise it advances that screen by one tick. The jukebox, the world and
 * the current cutScene are shared by all the loops, and cutScene is replaced as levels are
 * cleared.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.Timer;

public class CowboyCurt
{
    /**
     * Created at field initialisation so the constructor can configure it before anything is
     * added.
     */
    private JFrame frame = new JFrame();
    private Container container;

    private MainMenu mainMenu;
    private GameOverMenu gameOverMenu;
    private World world;
    private CutScene cutScene;

    private Timer timerMenu;
    private Timer timerGameOverMenu;
    private Timer timerWorld;
    private Timer timerCutScene;

    private Jukebox jukebox;

    // NOTE: My main prog
    public static void main(String[] args)
    {
        new CowboyCurt();
    }

    public CowboyCurt()
    {
        // Closing the window ends the whole process, so no loop has to notice it.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        frame.setTitle("Cowboy-Curt in Crayon Canyon");
        frame.setSize(806, 622);
        frame.setLocation(100, 100);
        frame.setResizable(false);

        // custom crosshair cursor
        Toolkit toolkit = Toolkit.getDefaultToolkit();

        // The cursor image is looked up on the classpath relative to this class.
        Image image = toolkit.createImage(CowboyCurt.class.getResource("gfx/cursor.png"));

        // The click point sits 16 pixels right of and 16 pixels below the cursor image's top-left
        // corner.
        Point hotSpot = new Point(16, 16);

        Cursor cursor = toolkit.createCustomCursor(image, hotSpot, "CC-crossHair");

        frame.setCursor(cursor);

        container = frame.getContentPane();
        container.setLayout(new BorderLayout());

        //splashscreen
        SplashScreen splashScreen = new SplashScreen();

        // The frame is shown before the menus, world and cut scene are constructed below, so the
        // splash stays on screen while they load.
        container.add(splashScreen);
        frame.setVisible(true);

        //management
        jukebox = new Jukebox();

        // Tick rates differ per screen: the world fires every 20 ms (50 ticks a second), and cut
        // scenes every 50 ms (20 ticks a second), so a cut scene's 100-tick wait lasts about 5
        // seconds.
        timerMenu = new Timer(30, new MenuLoop());
        timerGameOverMenu = new Timer(30, new GameOverMenuLoop());
        timerWorld = new Timer(20, new WorldLoop());
        timerCutScene = new Timer(50, new CutSceneLoop());

        mainMenu = new MainMenu();
        gameOverMenu = new GameOverMenu();
        // The world receives the shared jukebox and its own timer.
        world = new World(jukebox, timerWorld);
        // Starts as the intro; WorldLoop replaces it with the next level's scene each time a level
        // is cleared.
        cutScene = new CutSceneIntro();

        //remove the splashscreen
        container.remove(splashScreen);
        splashScreen = null;

        container.add(BorderLayout.CENTER, mainMenu);

        // Hiding and reshowing the frame makes it redraw with the menu in place of the splash.
        frame.setVisible(false);
        frame.setVisible(true);

        // Only the menu timer runs at first; every other timer is started by a transition in one
        // of the loops below.
        timerMenu.start();
    }

    /**
     * Polls the game-over menu every 30 ms: quitting exits, playing restarts the level and returns
     * to the world, and otherwise the menu is animated one tick.
     */
    class GameOverMenuLoop implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            if (gameOverMenu.wantsToQuit())
            {
                System.exit(0);
            }

            else if (gameOverMenu.wantsToPlay())
            {
                // Consumes the play request, so the menu does not restart at once the next time it
                // is shown.
                gameOverMenu.setPlay(false);
                world.restartLevel();

                // restartLevel reloads the level's playlist; start it as the other screens do
                if (mainMenu.musicOn())
                {
                    jukebox.play();
                }

                container.remove(gameOverMenu);
                container.add(world);

                // Key events reach the world through the frame, so the world must be registered on
                // the frame.
                frame.addKeyListener(world);
                frame.setVisible(true);

                // This timer is stopped so the transition runs once, not on every later tick.
                timerGameOverMenu.stop();
                timerWorld.start();
            }

            else
            {
                gameOverMenu.oneTick();
            }
        }
    }

    /**
     * Ends the program when Escape is pressed and ignores all other keys.
     */
    class CreditLoop implements KeyListener
    {
        public void keyPressed(KeyEvent e)
        {
            int key = e.getKeyCode();

            if (key == KeyEvent.VK_ESCAPE)
            {
               System.exit(0);
            }
        }

        public void keyReleased(KeyEvent e)
        {
        }

        public void keyTyped(KeyEvent e)
        {
        }
    }

    /**
     * Polls the main menu every 30 ms and moves to either the intro cut scene or the world,
     * depending on the menu's intro setting.
     */
    class MenuLoop implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            if (mainMenu.wantsToQuit())
            {
                System.exit(0);
            }

            else if (mainMenu.wantsToPlay())
            {
                // Consumes the play request so it triggers only one transition.
                mainMenu.setPlay(false);

                // The menu's sound choices are copied into the world each time play starts.
                world.setSfx(mainMenu.sfxOn());
                world.setMusic(mainMenu.musicOn());

                if (mainMenu.getShowIntroCutscene())
                {
                    container.remove(mainMenu);
                    container.add(cutScene);

                    // The world stops getting keys while the cut scene runs, and clicks go to the
                    // cut scene so they can advance its dialogue.
                    frame.removeKeyListener(world);
                    frame.addMouseListener(cutScene);

                    frame.setVisible(true);

                    timerMenu.stop();
                    timerCutScene.start();
                }

                else
                {
                    // With no cut scene in between, music is set here; after a cut scene,
                    // CutSceneLoop starts it instead.
                    if (mainMenu.musicOn())
                    {
                        jukebox.play();
                    }

                    else
                    {
                        jukebox.stop();
                    }

                    container.remove(mainMenu);
                    container.add(world);

                    frame.addKeyListener(world);

                    frame.setVisible(true);

                    timerMenu.stop();
                    timerWorld.start();
                }
            }

            else
            {
                mainMenu.oneTick();
            }
        }
    }

    /**
     * Polls whichever scene cutScene currently refers to, whether the intro or a level scene, and
     * hands control to the world once the scene asks to close.
     */
    class CutSceneLoop implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            if (cutScene.closeCutScene())
            {
                //sfx are handled by the World object
                if (mainMenu.musicOn())
                {
                    jukebox.play();
                }

                container.remove(cutScene);
                container.add(world);

                // The finished scene is removed as a mouse listener so later clicks don't step it
                // further.
                frame.removeMouseListener(cutScene);
                frame.addKeyListener(world);

                frame.setVisible(true);

                timerCutScene.stop();
                timerWorld.start();
            }

            else
            {
                cutScene.tick();
            }
        }
    }

    /**
     * Runs the world every 20 ms, checking pause first, then game over, then level clear, so only
     * the first of these that is set is handled on a tick.
     */
    class WorldLoop implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            if (world.wantsToPause())
            {
                // Consumes the pause request; play resumes through MenuLoop's play branch, which
                // sets sound and music again.
                world.setPause(false);

                jukebox.stop();

                container.remove(world);
                container.add(mainMenu);

                frame.removeKeyListener(world);
                frame.setVisible(true);

                timerMenu.start();
                timerWorld.stop();
            }

            else if (world.getGameOver())
            {
                jukebox.stop();

                container.remove(world);
                container.add(gameOverMenu);

                frame.addMouseListener(null);
                // The world loses keyboard input while the game-over menu is shown.
                frame.removeKeyListener(world);
                frame.setVisible(true);

                timerWorld.stop();
                timerGameOverMenu.start();
            }

            else if (world.getLevelClear())
            {
                jukebox.stop();

                container.remove(world);
                frame.removeKeyListener(world);

                // The world timer is stopped before the next map loads, so no world tick runs
                // against a half-loaded level.
                timerWorld.stop();

                //load new map and show next level intro
                if (world.getLevel() == 1)
                {
                    cutScene = new CutSceneLevel2();

                    timerCutScene.start();

                    world.loadMap2();
                }

                else if (world.getLevel() == 2)
                {
                    cutScene = new CutSceneLevel3();

                    timerCutScene.start();

                    world.loadMap3();
                }

                else if (world.getLevel() == 3)
                {
                    cutScene = new CutSceneLevel4();

                    timerCutScene.start();

                    world.loadMap4();
                }

                else if (world.getLevel() == 4)
                {
                    //go back to first level with machine gun
                    world.loadMap1();
                    // Clearing level 4 restarts map 1 with machine-gun mode set in both the world
                    // and the menu, then returns to the menu without a cut scene.
                    world.setMachineGunMode(true);
                    mainMenu.setMachineGunMode(true);

                    container.remove(world);
                    container.add(mainMenu);

                    frame.addKeyListener(null);
                    frame.setVisible(true);

                    timerMenu.start();
                    timerWorld.stop();
                    // Returns early to skip attaching a cut scene below.
                    return;
                }

                // Reached for levels 1 to 3: the newly created scene is shown and receives clicks.
                container.add(cutScene);
                frame.addMouseListener(cutScene);
                frame.setVisible(true);
            }

            else
            {
                // No transition is pending, so the world advances one step.
                world.oneTick();
            }
        }
    }
}
