/*
 * Checks how each cutscene moves through its lines on tick and mouseClicked, with currentState as
 * the index of the line shown. closeCutScene tells whether the scene asks to be closed. The intro
 * and the level-two scene share one rule, checked by assertLines. The level-three and level-four
 * scenes each have their own timing.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

/** How each cutscene advances on ticks and clicks, and when it asks to close. */
class CutSceneTest
{
    private static void clickOn(CutScene scene)
    {
        // A left click at 400,300 with a click count of 1, with the scene itself as the event
        // source.
        scene.mouseClicked(new MouseEvent(scene, MouseEvent.MOUSE_CLICKED, 0, 0, 400, 300, 1, false, MouseEvent.BUTTON1));
    }

    private static void tick(CutScene scene, int ticks)
    {
        for (int n = 0; n < ticks; n++)
        {
            scene.tick();
        }
    }

    /** Each line lasts 100 ticks or until a click; the scene closes after its last line. */
    private static void assertLines(CutScene scene, int lines)
    {
        tick(scene, 99);
        assertEquals(0, scene.currentState);
        tick(scene, 1);
        assertEquals(1, scene.currentState);
        clickOn(scene);
        assertEquals(2, scene.currentState);
        for (int line = 2; line < lines; line++)
        {
            assertFalse(scene.closeCutScene());
            clickOn(scene);
        }
        assertTrue(scene.closeCutScene());
        assertEquals(lines - 1, scene.currentState);
        clickOn(scene);
        // A further click cannot go past the last line.
        assertEquals(lines - 1, scene.currentState);
    }

    @Test
    void introHasEightLines()
    {
        assertLines(new CutSceneIntro(), 8);
    }

    @Test
    void levelTwoCutSceneHasNineLines()
    {
        assertLines(new CutSceneLevel2(), 9);
    }

    @Test
    void levelThreeCutSceneShowsItsNinthPictureForFifteenTicks()
    {
        CutSceneLevel3 scene = new CutSceneLevel3();
        for (int line = 0; line < 8; line++)
        {
            clickOn(scene);
        }
        assertEquals(8, scene.currentState);
        tick(scene, 14);
        assertEquals(8, scene.currentState);
        tick(scene, 1);
        assertEquals(9, scene.currentState);
        assertFalse(scene.closeCutScene());
        clickOn(scene);
        assertTrue(scene.closeCutScene());
    }

    @Test
    void levelFourCutSceneIgnoresClicksOverItsTwoOpeningPictures()
    {
        CutSceneLevel4 scene = new CutSceneLevel4();
        clickOn(scene);
        assertEquals(0, scene.currentState);
        tick(scene, 100);
        clickOn(scene);
        assertEquals(1, scene.currentState);
        tick(scene, 100);
        assertEquals(2, scene.currentState);
        for (int line = 0; line < 4; line++)
        {
            clickOn(scene);
        }
        assertFalse(scene.closeCutScene());
        clickOn(scene);
        assertTrue(scene.closeCutScene());
        assertEquals(6, scene.currentState);
    }
}
