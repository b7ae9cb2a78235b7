/*
 * Checks how a scenery Object takes damage and moves between its states. Once its hit points are
 * reached it spends a few ticks between states, then settles in the next state. Negative hit
 * points leave it untouched by damage, so it only moves. The last state makes it indestructable.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** How scenery takes damage and goes through its states. */
class ObjectTest extends TestSupport
{
    private static ImageLibrary images;

    @BeforeAll
    static void loadImages()
    {
        images = level(1);
    }

    @Test
    void reachingTheHitPointsPlaysTheTransitionIntoTheLastStateWhichTakesNoMoreDamage()
    {
        // With 30 hit points, 20 damage starts nothing and 10 more start the transition; the state
        // stays 0 until it ends.
        Object cactus = new Object(images, ImageLibrary.cactus1, 2, 0, 400, 100, 0, 0, 30);
        cactus.takeDamage(20);
        assertFalse(cactus.isBetweenStates);
        cactus.takeDamage(10);
        assertTrue(cactus.isBetweenStates);
        assertEquals(0, cactus.getState());

        // The transition lasts two ticks, after which the cactus sits in its last state and
        // ignores even 1000 damage.
        cactus.oneTick(images, 0);
        cactus.oneTick(images, 0);
        assertFalse(cactus.isBetweenStates);
        assertEquals(1, cactus.getState());
        cactus.takeDamage(1000);
        assertFalse(cactus.isBetweenStates);
    }

    @Test
    void negativeHitPointsMakeAnObjectIndestructible()
    {
        Object tumbleweed = new Object(images, ImageLibrary.tumbleweed, 2, 0, 400, 100, -8, 0, -1);
        tumbleweed.takeDamage(1000);
        assertFalse(tumbleweed.isBetweenStates);
        // From x 100, its own speed of -8 plus the scroll offset of -2 give 90 after one tick.
        tumbleweed.oneTick(images, -2);
        assertEquals(90, tumbleweed.getXPos());
    }

    @Test
    void anObjectWithMoreStatesCanBeHitUntilItsLastOne()
    {
        ImageLibrary level3 = level(3);
        // The steam takes 100 damage per state and 3 ticks per transition, from state 0 through 6,
        // and only in state 6 is it indestructable.
        Object steam = new Object(level3, ImageLibrary.steam, 3, 0, 283, 380, 0, 0, 100);
        for (int state = 1; state <= 6; state++)
        {
            assertFalse(steam.indestructable);
            steam.takeDamage(100);
            for (int n = 0; n < 3; n++)
            {
                steam.oneTick(level3, 0);
            }
            assertEquals(state, steam.getState());
        }
        assertTrue(steam.indestructable);
    }
}
