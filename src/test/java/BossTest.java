/*
 * Checks that each of the three bosses ends its level in its own way. Each test drives one boss
 * directly with takeDamage and oneTick, against an ObjectList built for that boss's level. It then
 * reads the list's getLevelClear flag. The Indian boss clears the level a fixed number of ticks
 * after his death. The deputy loses one point per hit, and only while attacking. The sheriff
 * shrugs off any damage and falls only when the steam object reaches its last state.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Each boss's own way of ending its level. */
class BossTest extends TestSupport
{
    @Test
    void theIndianBossClearsTheLevel200TicksAfterHisDeathEnds()
    {
        ImageLibrary images = level(1);
        ObjectList list = new ObjectList(images, 1);
        BossIndian boss = new BossIndian(images, list);
        // 990 damage leaves the boss alive and 10 more finish him, so the fatal total lies above
        // 990 and no higher than 1000.
        boss.takeDamage(990);
        assertNotEquals(Enemy.dead, boss.state);

        boss.takeDamage(10);
        // The death plays out over up to 100 ticks before isDead turns true.
        for (int n = 0; n < 100 && !boss.isDead(); n++)
        {
            boss.oneTick(images, 0);
        }
        assertTrue(boss.isDead());
        // The flag is checked false before each of 199 ticks and true after the last one, so with
        // the tick that ended the death it comes on the 200th.
        for (int n = 1; n < 200; n++)
        {
            assertFalse(list.getLevelClear());
            boss.oneTick(images, 0);
        }
        assertTrue(list.getLevelClear());
    }

    @Test
    void theDeputyLosesOnePointPerHitWhileAttackingAndClearsTheLevelWhenHisDeathEnds()
    {
        ImageLibrary images = level(2);
        ObjectList list = new ObjectList(images, 2);
        BossDeputy deputy = new BossDeputy(images, list, 8500);
        // While he is jumping in, even 100 damage leaves his 10 hit points untouched.
        deputy.takeDamage(100);
        assertEquals(10, deputy.hitPoints, "no damage while jumping in");
        // 200 ticks let him spawn bandits, and every enemy in the list must start at 8500, the x
        // given to his constructor.
        for (int n = 0; n < 200; n++)
        {
            deputy.oneTick(images, 0);
        }
        for (Enemy bandit : enemies(list))
        {
            assertEquals(8500, bandit.getSpawnOnXPos(), "bandits spawn at the deputy's x");
        }

        // A hit puts him in get_hit, so attacking is forced back before each one; ten hits of 100
        // take exactly ten points, from 10 to 0.
        for (int hit = 0; hit < 10; hit++)
        {
            deputy.state = Enemy.attacking;
            deputy.takeDamage(100);
            assertEquals(Enemy.get_hit, deputy.state);
        }
        assertEquals(0, deputy.hitPoints);
        // At zero hit points he is still alive; after 40 more attacking ticks, a 1-point hit turns
        // him dead.
        deputy.state = Enemy.attacking;
        for (int n = 0; n < 40; n++)
        {
            deputy.oneTick(images, 0);
        }
        deputy.takeDamage(1);
        assertEquals(Enemy.dead, deputy.state);

        // Marks each of the eight animSequence frames shown while dying; all must appear, and
        // isDead stays false until the level clears.
        boolean[] deathFrames = new boolean[8];
        for (int n = 0; n < 1000 && !list.getLevelClear(); n++)
        {
            assertFalse(deputy.isDead());
            deathFrames[deputy.animSequence] = true;
            deputy.oneTick(images, 0);
        }
        assertArrayEquals(new boolean[] {true, true, true, true, true, true, true, true}, deathFrames);
        assertTrue(deputy.isDead());
        assertTrue(list.getLevelClear());
    }

    @Test
    void theSheriffIsNotShotDownButFallsWhenTheSteamSettlesInItsLastState()
    {
        ImageLibrary images = level(3);
        ObjectList list = new ObjectList(images, 3);
        // The sheriff is tied to a locomotive template added to the same list, at 6724 against his
        // 7440.
        SpawningObject locomotive = list.addTemplateLocomotive(6724, 800, 532);
        BossSheriff sheriff = new BossSheriff(images, list, 7440, locomotive);
        // 400 ticks bring him to attacking at a window.
        for (int n = 0; n < 400; n++)
        {
            sheriff.oneTick(images, 0);
        }
        assertEquals(Enemy.attacking, sheriff.state);
        // Even 1000000 damage only sends him to get_hit, and within 300 ticks he is back at a
        // window.
        sheriff.takeDamage(1000000);
        assertEquals(Enemy.get_hit, sheriff.state);
        for (int n = 0; n < 300 && sheriff.state != Enemy.attacking; n++)
        {
            sheriff.oneTick(images, 0);
        }
        assertEquals(Enemy.attacking, sheriff.state, "at a window again after a late hit");
        sheriff.takeDamage(1000000);

        // The steam is read by reflection; each 100 damage moves it one state. The sheriff is
        // ticked alongside it until it settles, and the level must stay uncleared through all six
        // states.
        Object steam = (Object) get(sheriff, "steam");
        for (int state = 1; state <= 6; state++)
        {
            steam.takeDamage(100);
            while (steam.isBetweenStates)
            {
                sheriff.oneTick(images, 0);
                assertFalse(list.getLevelClear());
                steam.oneTick(images, 0);
            }
        }
        // Only the sheriff tick after the steam settles in state 6 kills him and clears the level.
        sheriff.oneTick(images, 0);
        assertEquals(Enemy.dead, sheriff.state);
        assertTrue(list.getLevelClear());
    }
}
