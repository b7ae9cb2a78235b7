/*
 * Checks Enemy, EnemyFalling and Projectile, each driven alone with oneTick and a scroll offset.
 * enemyFired is read as the sign that a shot or throw reached the player. The level-1 and level-3
 * images are loaded once for all tests. ticksUntilFire counts the ticks until that first shot.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** When enemies, falling enemies and thrown projectiles attack, fire and die. */
class EnemyTest extends TestSupport
{
    private static ImageLibrary level1;
    private static ImageLibrary level3;

    @BeforeAll
    static void loadImages()
    {
        level1 = level(1);
        level3 = level(3);
    }

    /**
     * Returns the 1-based tick on which enemyFired first reads true, or -1 if it never does within
     * the limit.
     */
    private static int ticksUntilFire(Enemy enemy, ImageLibrary images, int limit)
    {
        for (int n = 1; n <= limit; n++)
        {
            enemy.oneTick(images, 0);
            if (enemy.enemyFired())
            {
                return n;
            }
        }
        return -1;
    }

    @Test
    void anEnemyAttacksAfterItsDelayFiresAfterTheDamageDelayAndWalksOn()
    {
        Enemy bandit = new Enemy(level1, ImageLibrary.bandit_foot, 3, 0, 500, 400, -1, 0, 40, 10, 20, true, false);
        // For nine ticks the bandit walks left one pixel per tick, from 400 to 391, without
        // firing.
        assertEquals(-1, ticksUntilFire(bandit, level1, 9));
        assertEquals(Enemy.walking, bandit.state);
        assertEquals(391, bandit.getXPos());

        // The tenth tick turns it to attacking, and it stops at 390.
        bandit.oneTick(level1, 0);
        assertEquals(Enemy.attacking, bandit.state);
        // Its shot lands 20 ticks into the attack, and within 10 more ticks it walks again.
        assertEquals(20, ticksUntilFire(bandit, level1, 30));
        assertEquals(390, bandit.getXPos(), "standing while attacking");

        for (int n = 0; n < 10 && bandit.state == Enemy.attacking; n++)
        {
            bandit.oneTick(level1, 0);
        }
        assertEquals(Enemy.walking, bandit.state);
    }

    @Test
    void anEnemyDiesOnlyWhenItsHitPointsAreGone()
    {
        Enemy bandit = new Enemy(level1, ImageLibrary.bandit_foot, 3, 0, 500, 400, -1, 0, 40, 10, 20, true, false);
        // 30 damage leaves it walking and 10 more kill it, so it dies only once all 40 points are
        // gone; a dead enemy takes no further hits.
        bandit.takeDamage(30);
        assertEquals(Enemy.walking, bandit.state);
        bandit.takeDamage(10);
        assertEquals(Enemy.dead, bandit.state);
        assertTrue(bandit.isIndestructable());

        // With a scroll offset of -2 for 20 ticks it moves from 400 to 360, only with the scene,
        // and never fires.
        for (int n = 0; n < 20; n++)
        {
            bandit.oneTick(level1, -2);
        }
        assertTrue(bandit.isDead());
        assertFalse(bandit.enemyFired());
        assertEquals(360, bandit.getXPos(), "the dead only drift with the scene");
    }

    @Test
    void aFallingEnemyFiresOnceAndFallsToItsDeathWhenShot()
    {
        EnemyFalling trainBandit = new EnemyFalling(level3, ImageLibrary.train_bandit, 8, 0, 327, 600, 11, 0, 50, 1, 88, false, true, 335, 7.0, 0, 28, 0, 0);
        // It fires on tick 89. Once setEnemyFire(false) clears that shot, it does not fire again
        // in 200 ticks.
        assertEquals(89, ticksUntilFire(trainBandit, level3, 100));
        trainBandit.setEnemyFire(false);
        assertEquals(-1, ticksUntilFire(trainBandit, level3, 200));

        // A single 50-point hit starts the fall. seen counts ticks per state, and a falling state
        // must occur before it is dead.
        trainBandit.takeDamage(50);
        assertEquals(Enemy.start_falling, trainBandit.state);
        int[] seen = new int[6];
        for (int n = 0; n < 300 && !trainBandit.isDead(); n++)
        {
            trainBandit.oneTick(level3, -12);
            seen[trainBandit.state]++;
        }
        assertTrue(seen[Enemy.falling] > 0);
        assertTrue(trainBandit.isDead());
    }

    @Test
    void aShotHitsAFallingEnemyWithinItsRadiusOnEverySideAndNoFurther()
    {
        EnemyFalling roofBandit = new EnemyFalling(level3, ImageLibrary.train_bandit, 8, 0, 327, 600, 11, 0, 50, 1, 88, false, true, 335, 7.0, 0, 28, 0, 0);
        // The hit box is the current frame's icon, placed at getXPos and the reflected drawOnYPos.
        javax.swing.Icon frame = level3.getEnemyImage(ImageLibrary.train_bandit, roofBandit.state, roofBandit.animSequence);
        int left = roofBandit.getXPos();
        int top = (int) (double) (Double) get(roofBandit, "drawOnYPos");
        int right = left + frame.getIconWidth();
        int bottom = top + frame.getIconHeight();
        for (int gap : new int[] {8, 12})
        {
            // With a radius of 10, a shot 8 pixels beyond any edge hits and one 12 pixels beyond
            // misses.
            boolean withinRadius = gap < 10;
            assertEquals(withinRadius, roofBandit.checkHit(level3, left - gap, top + 20, 10), "left, " + gap);
            assertEquals(withinRadius, roofBandit.checkHit(level3, right + gap, top + 20, 10), "right, " + gap);
            assertEquals(withinRadius, roofBandit.checkHit(level3, left + 10, top - gap, 10), "above, " + gap);
            assertEquals(withinRadius, roofBandit.checkHit(level3, left + 10, bottom + gap, 10), "below, " + gap);
        }
    }

    @Test
    void aProjectileHitsThePlayerOnceAfterItsDelayUnlessShotDown()
    {
        Projectile tomahawk = new Projectile(level1, ImageLibrary.tomahawk, 7, 300, 400, 0, 0.5, 20, 105);
        // The tomahawk reaches the player on tick 106, by which time it has flown past the left
        // edge.
        assertEquals(106, ticksUntilFire(tomahawk, level1, 200));
        assertTrue(tomahawk.getXPos() < 0, "moved out of sight");

        Projectile shot = new Projectile(level1, ImageLibrary.tomahawk, 7, 300, 400, 0, 0.5, 20, 105);
        // 10 damage leaves it flying and 20 in all bring it down, and a downed tomahawk never
        // reaches the player.
        shot.takeDamage(10);
        assertNotEquals(Enemy.dead, shot.state);
        shot.takeDamage(10);
        assertEquals(-1, ticksUntilFire(shot, level1, 200));
        assertTrue(shot.isDead());
    }
}
