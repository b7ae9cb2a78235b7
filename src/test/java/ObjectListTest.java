/*
 * Checks how ObjectList orders its items and counts shots at the player. It also checks when the
 * list drops items and when it stops ticking them. The list is driven with oneTick, taking a
 * scroll position and an sfx switch. getFirstObject gives the item placed first. getPlayerShot
 * counts enemy shots and thrown hits since the last resetPlayerShot.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Layering, the count of shots at the player, and what leaves the list. */
class ObjectListTest extends TestSupport
{
    private static ImageLibrary images;

    @BeforeAll
    static void loadImages()
    {
        images = level(1);
    }

    /**
     * Builds an indestructible tree from the given spawn x, foot y, x and x speed, with hit points
     * -1.
     */
    private static Object tree(int spawnOnXPos, double footYPos, double xPos, double xSpeed)
    {
        return new Object(images, ImageLibrary.tree, 1, spawnOnXPos, footYPos, xPos, xSpeed, 0, -1);
    }

    @Test
    void itemsAreLayeredByTheirFootAndSortedBySpawnPosition()
    {
        ObjectList list = new ObjectList(images, 1);
        Object behind = tree(0, 280, 100, 0);
        list.add(behind);
        assertSame(behind, list.getFirstObject());

        // A foot one pixel lower, 281 against 280, puts the new tree first. The third tree,
        // spawned at 100 with its foot at 400, then goes before both.
        Object inFront = tree(500, 281, 100, 0);
        list.add(inFront);
        assertSame(inFront, list.getFirstObject());
        Object earlier = tree(100, 400, 100, 0);
        list.add(earlier);
        assertSame(earlier, list.getFirstObject());
    }

    @Test
    void shotsAtThePlayerAreCountedOnlyFromItemsAlreadyReached()
    {
        ObjectList list = new ObjectList(images, 1);
        Enemy assassin = new Enemy(images, ImageLibrary.assassin, 7, 1000, 400, 400, 0, 0, 60, 1, 1, false, false);
        list.add(assassin);
        // At scroll 199 the assassin, spawned at 1000, is left walking.
        list.oneTick(199, true);
        assertEquals(Enemy.walking, assassin.state);

        // Two ticks at 200 count one shot. The list has already cleared the assassin's enemyFired,
        // and each further shot adds one until resetPlayerShot zeroes the count.
        list.oneTick(200, true);
        list.oneTick(200, true);
        assertEquals(1, list.getPlayerShot());
        assertFalse(assassin.enemyFired());
        list.oneTick(200, true);
        assertEquals(2, list.getPlayerShot());
        list.resetPlayerShot();
        assertEquals(0, list.getPlayerShot());

        ObjectList thrown = new ObjectList(images, 1);
        // A tomahawk with a delay of 3 hits within six ticks, is counted once and leaves the list.
        thrown.add(new Projectile(images, ImageLibrary.tomahawk, 7, 300, 400, 0, 0, 20, 3));
        for (int n = 0; n < 6; n++)
        {
            thrown.oneTick(200, true);
        }
        assertEquals(1, thrown.getPlayerShot());
        assertTrue(projectiles(thrown).isEmpty(), "a projectile that hit is removed");
    }

    @Test
    void itemsThatLeaveTheScreenAreDropped()
    {
        ObjectList list = new ObjectList(images, 1);
        // From -995 at speed -4 the tree is still kept at -999 but dropped at -1003. On the right
        // side, one tree at 1297 is dropped at 1301.
        list.add(tree(0, 400, -995, -4));
        list.oneTick(0, false);
        assertNotNull(list.getFirstObject());
        list.oneTick(0, false);
        assertNull(list.getFirstObject());
        list.add(tree(0, 400, 1297, 4));
        list.oneTick(0, false);
        assertNull(list.getFirstObject());

        Enemy right = new Enemy(images, ImageLibrary.indian_horse, 4, 0, 400, 1500, 5, 0, 60, 1000, 10, true, true);
        Enemy left = new Enemy(images, ImageLibrary.indian_horse, 4, 0, 400, -995, -5, 0, 60, 1000, 10, true, true);
        list.add(right);
        list.add(left);
        list.oneTick(0, false);
        list.oneTick(0, false);
        list.oneTick(0, false);
        // Three ticks at speed 5 take the right enemy from 1500 to 1515, still ticked. The left
        // one stops at -1005 after two ticks, as it is no longer ticked.
        assertEquals(1515, right.getXPos(), "enemies stay past the right edge");
        assertEquals(-1005, left.getXPos(), "no longer ticked once past the left edge");

        // A shot-down tomahawk leaves the list within 20 ticks without counting as a hit.
        Projectile shotDown = new Projectile(images, ImageLibrary.tomahawk, 7, 300, 400, 0, 0, 20, 105);
        list.add(shotDown);
        shotDown.takeDamage(20);
        for (int n = 0; n < 20; n++)
        {
            list.oneTick(0, false);
        }
        assertTrue(projectiles(list).isEmpty());
        assertEquals(0, list.getPlayerShot());
    }
}
