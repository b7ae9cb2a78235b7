/*
 * Checks MainMenu and GameOverMenu through their own mouse listeners, reading their flags
 * afterwards. Clicks inside a button band toggle music or sfx, or set wantsToPlay or wantsToQuit.
 * Clicks outside every band change nothing. Hovering is checked by painting the menu into an image
 * and by reading the reflected mouseOverMenuButton.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

/** The main menu and the game-over menu, through their own mouse listeners. */
class MenuTest extends TestSupport
{
    private static BufferedImage paint(MainMenu menu)
    {
        // Paints into an 800 by 600 RGB image with no window, so hover changes can be seen as
        // pixel changes.
        BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        menu.paintComponent(image.getGraphics());
        return image;
    }

    @Test
    void hoveringShowsTheStarsAndClicksToggleMusicAndSfxOrChoosePlayAndQuit()
    {
        MainMenu menu = new MainMenu();
        BufferedImage before = paint(menu);
        mouse(menu, MouseEvent.MOUSE_MOVED, 400, 420, MouseEvent.NOBUTTON);
        BufferedImage hovered = paint(menu);
        // the stars are drawn at x 202 and 518, from y 383 for the Play button
        assertNotEquals(before.getRGB(203, 384), hovered.getRGB(203, 384));
        assertNotEquals(before.getRGB(519, 384), hovered.getRGB(519, 384));

        // y 250 toggles music on each click, y 340 turns sfx off, y 420 asks to play without
        // asking to quit, and y 500 asks to quit.
        click(menu, 400, 250);
        assertFalse(menu.musicOn());
        click(menu, 400, 250);
        assertTrue(menu.musicOn());
        click(menu, 400, 340);
        assertFalse(menu.sfxOn());

        click(menu, 400, 420);
        assertTrue(menu.wantsToPlay());
        assertFalse(menu.wantsToQuit());
        click(menu, 400, 500);
        assertTrue(menu.wantsToQuit());
    }

    @Test
    void mainMenuClicksOutsideTheButtonBandsDoNothing()
    {
        MainMenu menu = new MainMenu();
        // Near misses: x 289 and 513 fall just outside the button column, y 227 just above the
        // music band, and the other y values in the gaps.
        int[][] misses = {{289, 250}, {513, 250}, {400, 227}, {400, 289}, {400, 300}, {400, 310}, {400, 460}, {400, 530}};
        for (int[] point : misses)
        {
            click(menu, point[0], point[1]);
        }
        assertTrue(menu.musicOn());
        assertTrue(menu.sfxOn());
        assertFalse(menu.wantsToPlay());
        assertFalse(menu.wantsToQuit());

        // The corners 290,228 and 512,371 are the first hits, one in the music band and one in the
        // sfx band.
        click(menu, 290, 228);
        click(menu, 512, 371);
        assertFalse(menu.musicOn());
        assertFalse(menu.sfxOn());
    }

    @Test
    void mainMenuStarsFollowTheButtonAndLeaveOutsideTheColumn()
    {
        MainMenu menu = new MainMenu();
        // The hover value follows the band under the mouse. It keeps the last value over a gap and
        // drops to 0 once x leaves the column.
        mouse(menu, MouseEvent.MOUSE_MOVED, 400, 250, MouseEvent.NOBUTTON);
        assertEquals(215, get(menu, "mouseOverMenuButton"));
        mouse(menu, MouseEvent.MOUSE_MOVED, 400, 300, MouseEvent.NOBUTTON);
        assertEquals(215, get(menu, "mouseOverMenuButton"), "a gap keeps the last button");
        mouse(menu, MouseEvent.MOUSE_MOVED, 400, 500, MouseEvent.NOBUTTON);
        assertEquals(457, get(menu, "mouseOverMenuButton"));
        mouse(menu, MouseEvent.MOUSE_MOVED, 600, 500, MouseEvent.NOBUTTON);
        assertEquals(0, get(menu, "mouseOverMenuButton"));
    }

    @Test
    void gameOverMenuHasPlayAgainAndQuitBands()
    {
        GameOverMenu menu = new GameOverMenu();
        // Near misses: x 269 and 515 are just outside the column, y 411 just above Play Again, 572
        // just below Quit, and 477 and 490 between the bands.
        int[][] misses = {{269, 440}, {515, 440}, {400, 411}, {400, 477}, {400, 490}, {400, 572}};
        for (int[] point : misses)
        {
            click(menu, point[0], point[1]);
        }
        assertFalse(menu.wantsToPlay());
        assertFalse(menu.wantsToQuit());

        // The corners 270,412 and 514,571 hit Play Again and Quit.
        click(menu, 270, 412);
        assertTrue(menu.wantsToPlay());
        assertFalse(menu.wantsToQuit());
        click(menu, 514, 571);
        assertTrue(menu.wantsToQuit());
    }
}
