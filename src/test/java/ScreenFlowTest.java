/*
 * Runs a real CowboyCurt with its own Swing timers and follows the screens by the panel on top of
 * its frame. Every read of game state and every event goes through onEdt, so it runs on the Swing
 * event thread. waitUntil polls a condition there until it holds or 15 seconds pass. Tests walk
 * from the main menu through the intro into level 1. They then pause, die, clear levels and switch
 * sound. Each test stops the timers and music and disposes the frame afterwards.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The screens of a real CowboyCurt on the display, read from the panel its window shows while its
 * own timers run. Quit is never clicked here: it ends the JVM.
 */
class ScreenFlowTest extends TestSupport
{
    private CowboyCurt game;
    private JFrame frame;

    @BeforeEach
    void start()
    {
        // Building CowboyCurt opens its window; the frame is read from its private field.
        game = new CowboyCurt();
        frame = (JFrame) get(game, "frame");
    }

    @AfterEach
    void close()
    {
        // All four timers and the music are stopped before the frame is disposed, so nothing from
        // this game runs into the next test.
        onEdt(() ->
        {
            for (String timer : new String[] {"timerMenu", "timerGameOverMenu", "timerWorld", "timerCutScene"})
            {
                ((Timer) get(game, timer)).stop();
            }
            ((Jukebox) get(game, "jukebox")).stop();
            frame.dispose();
            return null;
        });
    }

    /**
     * Runs the task with invokeAndWait and blocks until it is done. The result travels out in a
     * one-element array, which the lambda can write. A checked exception is wrapped inside, and
     * any failure reaches the test as an AssertionError.
     */
    private static <T> T onEdt(Callable<T> task)
    {
        java.lang.Object[] result = new java.lang.Object[1];
        try
        {
            SwingUtilities.invokeAndWait(() ->
            {
                try
                {
                    result[0] = task.call();
                }
                catch (Exception e)
                {
                    throw new RuntimeException(e);
                }
            });
        }
        catch (Exception e)
        {
            throw new AssertionError(e);
        }
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    private static void waitUntil(BooleanSupplier condition, String what)
    {
        // The condition is evaluated on the event thread every 20 ms until it holds. After 15
        // seconds the test fails, naming what it waited for.
        long end = System.currentTimeMillis() + 15000;
        while (!onEdt(condition::getAsBoolean))
        {
            assertTrue(System.currentTimeMillis() < end, "timed out waiting for " + what);
            try
            {
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                throw new AssertionError(e);
            }
        }
    }

    /** The panel on top of the window's content. */
    private Component shown()
    {
        return onEdt(() -> frame.getContentPane().getComponent(0));
    }

    private <T> T waitFor(Class<T> panel)
    {
        // Waits until the top panel is an instance of the class, then returns it cast.
        waitUntil(() -> panel.isInstance(frame.getContentPane().getComponent(0)), panel.getName());
        return panel.cast(shown());
    }

    private void clickOn(Component panel, int x, int y)
    {
        onEdt(() ->
        {
            click(panel, x, y);
            return null;
        });
    }

    private World playThroughTheIntro()
    {
        // Play at 400,420 opens the intro, and eight clicks on the frame take it through its eight
        // lines and close it.
        clickOn(waitFor(MainMenu.class), 400, 420);
        waitFor(CutSceneIntro.class);
        for (int line = 0; line < 8; line++)
        {
            clickOn(frame, 400, 300);
        }
        return waitFor(World.class);
    }

    @Test
    void startShowsTheMainMenuInTheGameWindow()
    {
        assertEquals("Cowboy-Curt in Crayon Canyon", frame.getTitle());
        // The frame is 806 by 622 and shows the cursor named CC-crossHair.
        assertEquals(new Dimension(806, 622), frame.getSize());
        assertEquals("CC-crossHair", frame.getCursor().getName());
        waitFor(MainMenu.class);
    }

    @Test
    void playShowsTheIntroWhoseLastLineStartsLevelOne()
    {
        World world = playThroughTheIntro();
        assertEquals(1, world.getLevel());
        // The level scrolls on the game's own timer, so refXPos must grow past where it was read.
        int start = refXPos(world);
        waitUntil(() -> refXPos(world) > start, "the level to scroll");
    }

    @Test
    void escapePausesToTheMenuAndPlayResumesTheLevel()
    {
        World world = playThroughTheIntro();
        waitUntil(() -> refXPos(world) > 5, "the level to scroll");
        onEdt(() ->
        {
            // Escape goes to each key listener of the frame, the way the window receives a key
            // press.
            for (KeyListener listener : frame.getKeyListeners())
            {
                listener.keyPressed(key(frame, KeyEvent.VK_ESCAPE));
            }
            return null;
        });
        MainMenu menu = waitFor(MainMenu.class);
        // The scroll position when paused is kept by the same World. On resume it must not fall
        // back and must then move on.
        int paused = onEdt(() -> refXPos(world));

        clickOn(menu, 400, 420);
        assertSame(world, waitFor(World.class));
        assertEquals(1, world.getLevel());
        assertTrue(onEdt(() -> refXPos(world)) >= paused);
        waitUntil(() -> refXPos(world) > paused, "the level to go on");
    }

    @Test
    void curtsDeathLeadsToGameOverAndPlayAgainRestartsTheLevel()
    {
        World world = playThroughTheIntro();
        onEdt(() ->
        {
            // Up to 5000 ticks run on the event thread until an enemy kills Curt; the game's
            // timers then show the game-over menu.
            for (int n = 0; n < 5000 && !world.getGameOver(); n++)
            {
                world.oneTick();
            }
            return null;
        });
        GameOverMenu gameOver = waitFor(GameOverMenu.class);
        int died = onEdt(() -> refXPos(world));
        // Dying past 200 lets the restart show as a smaller refXPos.
        assertTrue(died > 200);

        clickOn(gameOver, 400, 440);
        assertSame(world, waitFor(World.class));
        assertFalse(world.getGameOver());
        assertTrue(onEdt(() -> refXPos(world)) < died);
        // The jukebox's timer running is the sign that the level's music plays again.
        assertTrue(((Timer) get(get(game, "jukebox"), "timer")).isRunning(), "the level's music plays again");
    }

    @Test
    void clearedLevelsLeadThroughTheirCutscenesToTheMachineGunMenu()
    {
        World world = playThroughTheIntro();
        Class<?>[] cutScenes = {CutSceneLevel2.class, CutSceneLevel3.class, CutSceneLevel4.class};
        for (int level = 2; level <= 4; level++)
        {
            onEdt(() ->
            {
                // Clearing a level shows the next level's cutscene, with the world already on that
                // level. The cutscene is ticked on the event thread until it asks to close, and
                // the same World returns.
                world.setLevelClear(true);
                return null;
            });
            CutScene cutScene = (CutScene) waitFor(cutScenes[level - 2]);
            assertEquals(level, world.getLevel());
            onEdt(() ->
            {
                while (!cutScene.closeCutScene())
                {
                    cutScene.tick();
                }
                return null;
            });
            assertSame(world, waitFor(World.class));
        }

        // Clearing level 4 brings back the main menu alone, in machine-gun mode. Play restarts the
        // same World at level 1, where key 4 now gives the machine gun.
        onEdt(() ->
        {
            world.setLevelClear(true);
            return null;
        });
        MainMenu menu = waitFor(MainMenu.class);
        assertTrue((Boolean) get(menu, "machineGunMode"));
        assertEquals(1, (int) onEdt(() -> frame.getContentPane().getComponentCount()), "the menu alone");

        clickOn(menu, 400, 420);
        assertSame(world, waitFor(World.class));
        assertEquals(1, world.getLevel());
        onEdt(() ->
        {
            world.keyPressed(key(world, KeyEvent.VK_4));
            return null;
        });
        assertTrue(weapon(world) instanceof MachineGun);
    }

    @Test
    void theMenusSoundSwitchesApplyToTheNextGame()
    {
        // Music and sfx are switched off in the menu before the first game, so the world starts
        // with music off and a silent weapon.
        MainMenu menu = waitFor(MainMenu.class);
        clickOn(menu, 400, 250);
        clickOn(menu, 400, 340);
        World world = playThroughTheIntro();
        assertFalse((Boolean) get(world, "musicOn"));
        assertNull(get(weapon(world), "gunSfx"));

        onEdt(() ->
        {
            world.keyPressed(key(world, KeyEvent.VK_ESCAPE));
            return null;
        });
        waitFor(MainMenu.class);
        // Switching both back on while paused reaches the same world when play resumes.
        clickOn(menu, 400, 250);
        clickOn(menu, 400, 340);
        clickOn(menu, 400, 420);
        waitFor(World.class);
        assertTrue((Boolean) get(world, "musicOn"));
        assertNotNull(get(weapon(world), "gunSfx"));
    }
}
