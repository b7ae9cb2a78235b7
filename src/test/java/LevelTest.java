/*
 * The tests rely on TestSupport helpers to build the World and advance it while Curt lives. Other
 * helpers fire at a point, send mouse and key events and read private fields. A World is built
 * with either a real or a spy Jukebox. loadMap2 to loadMap4 jump straight to a level. The tests
 * tick to where each boss appears and shoot until getLevelClear or getGameOver turns true. Music
 * calls, weapon keys and sound switches are checked against what the world does.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The levels as a player meets them: a World built as CowboyCurt builds it, advanced with oneTick
 * and played through its own mouse and key listeners.
 */
class LevelTest extends TestSupport
{
    /** Records what the world asks of the music, without playing it. */
    static class SpyJukebox extends Jukebox
    {
        /**
         * Calls in order, compared whole with List.of.
         */
        final List<String> calls = new ArrayList<>();

        /**
         * play and stop only record, so no music sounds; the load methods record and then call
         * super, so each playlist is still loaded.
         */
        @Override public void play() { calls.add("play"); }
        @Override public void stop() { calls.add("stop"); }
        @Override public void loadMusicLevel1() { calls.add("level1"); super.loadMusicLevel1(); }
        @Override public void loadMusicLevel2() { calls.add("level2"); super.loadMusicLevel2(); }
        @Override public void loadMusicLevel3() { calls.add("level3"); super.loadMusicLevel3(); }
        @Override void loadMusicBoss() { calls.add("boss"); super.loadMusicBoss(); }
    }

    /**
     * Fires 5 pixels inside the target's top-left corner each tick, until it dies or the limit
     * runs out.
     */
    private static void shootDown(World world, Enemy target, int limit)
    {
        for (int n = 0; n < limit && !target.isDead(); n++)
        {
            fireAt(world, target.getXPos() + 5, target.getYPos() + 5);
            tickAlive(world, 1);
        }
    }

    private static Projectile nextProjectile(World world)
    {
        // Ticks for up to 500 ticks until a projectile shows up in the world's list, then returns
        // the first one.
        for (int n = 0; n < 500 && projectiles(objects(world)).isEmpty(); n++)
        {
            tickAlive(world, 1);
        }
        return (Projectile) projectiles(objects(world)).getFirst();
    }

    @Test
    void levelOneScrollsAimsShootsReloadsAndOneHitKillsCurt()
    {
        World world = newWorld(new Jukebox());
        Gun pistol = weapon(world);

        // Mouse y 100 gives aim 100 and y 500 gives aim 400, the same bands as the gun's own
        // setAim.
        mouse(world, MouseEvent.MOUSE_MOVED, 400, 100, MouseEvent.NOBUTTON);
        assertEquals(100, pistol.getAim());
        mouse(world, MouseEvent.MOUSE_MOVED, 400, 500, MouseEvent.NOBUTTON);
        assertEquals(400, pistol.getAim());

        // The level scrolls one pixel per tick, 100 after 100 ticks.
        tickAlive(world, 100);
        assertEquals(100, refXPos(world));

        // the level sign is the first object in front; six pistol shots take its 60 hit points
        Object sign = objects(world).getFirstObject();
        for (int shot = 0; shot < 6; shot++)
        {
            fireAt(world, (int) sign.getXPos() + 10, (int) sign.getYPos() + 10);
            tickAlive(world, 5);
        }
        // All six rounds are spent, and the sign has moved to its second state.
        assertEquals(0, pistol.getCurrentAmmo());
        assertEquals(1, sign.getState());

        // Firing with an empty pistol starts the 25-tick reload, after which it holds six rounds
        // again.
        fireAt(world, 400, 300);
        tickAlive(world, 25);
        assertEquals(6, pistol.getCurrentAmmo());

        set(world, "playerHealth", 1);
        // The loop uses plain oneTick, since Curt is meant to die: with 1 health, the next enemy
        // shot takes it to 0 or below.
        for (int n = 0; n < 3000 && (Integer) get(world, "playerHealth") > 0; n++)
        {
            world.oneTick();
        }
        assertTrue((Integer) get(world, "playerHealth") <= 0, "an enemy shot Curt");
        // Game over comes on the 200th tick after death, checked false before each of the 199
        // ticks before it.
        for (int n = 1; n < 200; n++)
        {
            assertFalse(world.getGameOver());
            world.oneTick();
        }
        assertTrue(world.getGameOver());
    }

    @Test
    void indianBossComesWithTheBossSongAndClearsLevelOneWhenKilled()
    {
        SpyJukebox jukebox = new SpyJukebox();
        World world = newWorld(jukebox);
        // The boss song starts on the move to 7200: stop, load the boss playlist, then play, in
        // that order.
        tickAliveTo(world, 7199);
        jukebox.calls.clear();
        tickAlive(world, 1);
        assertEquals(List.of("stop", "boss", "play"), jukebox.calls);

        BossIndian boss = find(world, BossIndian.class);
        assertNotNull(boss);
        // The boss's first tomahawk can be shot down before it reaches Curt, and then never counts
        // as a hit.
        Projectile tomahawk = nextProjectile(world);
        shootDown(world, tomahawk, 100);
        assertTrue(tomahawk.isDead());
        assertFalse(tomahawk.enemyFired());

        for (int n = 0; n < 5000 && !world.getLevelClear(); n++)
        {
            fireAt(world, boss.getXPos() + 20, boss.getYPos() + 20);
            tickAlive(world, 1);
        }
        assertTrue(boss.isDead());
        assertTrue(world.getLevelClear());
    }

    @Test
    void deputyIsHurtOnlyWhileAttackingDropsHisGunSpawnsBanditsAndClearsLevelTwo()
    {
        World world = newWorld(new Jukebox());
        // Level 2 starts with the rifle, and by 7700 the deputy is in the world.
        world.loadMap2();
        assertTrue(weapon(world) instanceof Rifle);
        tickAliveTo(world, 7700);

        BossDeputy deputy = find(world, BossDeputy.class);
        // The deputy's gun object is read by reflection; it must be visible at some moment while
        // he is in get_hit.
        Object gun = (Object) get(deputy, "gun");
        int enemiesAtStart = enemies(objects(world)).size();
        boolean gunDropped = false;
        for (int n = 0; n < 20000 && !world.getLevelClear(); n++)
        {
            // State and hit points are taken before each shot, and a shot while he is not
            // attacking must leave his points unchanged.
            boolean attacking = deputy.state == Enemy.attacking;
            int hitPoints = deputy.hitPoints;
            fireAt(world, deputy.getXPos() + 20, deputy.getYPos() + 20);
            if (!attacking)
            {
                assertEquals(hitPoints, deputy.hitPoints);
            }
            gunDropped |= deputy.state == Enemy.get_hit && gun.isVisible();
            tickAlive(world, 1);
        }
        assertTrue(gunDropped);
        assertTrue(enemies(objects(world)).size() > enemiesAtStart, "bandits spawned");
        assertTrue(deputy.isDead());
        assertTrue(world.getLevelClear());
    }

    @Test
    void sheriffShowsAtTheWindowsThrowsDynamiteAndTheSteamBeatsHim()
    {
        World world = newWorld(new Jukebox());
        // Level 3 starts with the shotgun, and by 6640 the sheriff is in the world.
        world.loadMap3();
        assertTrue(weapon(world) instanceof Shotgun);
        tickAliveTo(world, 6640);

        BossSheriff sheriff = find(world, BossSheriff.class);
        Object locomotive = (Object) get(sheriff, "locomotive");
        Projectile dynamite = nextProjectile(world);
        shootDown(world, dynamite, 120);
        assertTrue(dynamite.isDead());
        assertFalse(dynamite.enemyFired());

        // Once attacking, his offset from the locomotive must be one of the three window
        // positions, 57, 157 or 250. The 0.01 tolerance allows for the positions being doubles.
        for (int n = 0; n < 500 && sheriff.state != Enemy.attacking; n++)
        {
            tickAlive(world, 1);
        }
        double window = sheriff.xPos - locomotive.xPos;
        assertTrue(Math.abs(window - 57) < 0.01 || Math.abs(window - 157) < 0.01 || Math.abs(window - 250) < 0.01,
                "sheriff at a window, " + window + " from the locomotive");

        Object steam = (Object) get(sheriff, "steam");
        // Only the steam is shot, and the level clears with the steam in its last state, 6.
        for (int n = 0; n < 5000 && !world.getLevelClear(); n++)
        {
            fireAt(world, (int) steam.getXPos() + 20, (int) steam.getYPos() + 20);
            tickAlive(world, 1);
        }
        assertEquals(6, steam.getState());
        assertTrue(world.getLevelClear());
    }

    @Test
    void shootingTheBeatenSheriffEndsLevelFour()
    {
        World world = newWorld(new Jukebox());
        world.loadMap4();
        // In level 4 the first object in the list is the sheriff. Left alone for 300 ticks he does
        // not clear the level, but one shot does within 1000 ticks.
        Object sheriff = objects(world).getFirstObject();
        tickAlive(world, 300);
        assertFalse(world.getLevelClear());

        fireAt(world, (int) sheriff.getXPos() + 20, (int) sheriff.getYPos() + 20);
        for (int n = 0; n < 1000 && !world.getLevelClear(); n++)
        {
            world.oneTick();
        }
        assertEquals(1, sheriff.getState());
        assertTrue(world.getLevelClear());

        // restartLevel followed by one tick puts him back in state 0.
        world.restartLevel();
        world.oneTick();
        assertEquals(0, objects(world).getFirstObject().getState(), "level 4 starts again");
    }

    @Test
    void machineGunModeAllowsEveryWeaponAndTheMachineGunFiresWhileHeld()
    {
        World world = newWorld(new Jukebox());
        // Machine-gun mode opens every weapon key: 2, 3, 4 and 1 give the rifle, shotgun, machine
        // gun and pistol.
        world.setMachineGunMode(true);
        int[] keys = {KeyEvent.VK_2, KeyEvent.VK_3, KeyEvent.VK_4, KeyEvent.VK_1};
        Class<?>[] guns = {Rifle.class, Shotgun.class, MachineGun.class, Pistol.class};
        for (int k = 0; k < keys.length; k++)
        {
            world.keyPressed(key(world, keys[k]));
            assertEquals(guns[k], weapon(world).getClass());
        }

        world.keyPressed(key(world, KeyEvent.VK_4));
        tickAlive(world, 100);
        Object sign = objects(world).getFirstObject();
        // Only the press fires by click; the drags keep the held button's position, and ticking
        // fires while it is held.
        mouse(world, MouseEvent.MOUSE_PRESSED, (int) sign.getXPos() + 10, (int) sign.getYPos() + 10, MouseEvent.BUTTON1);
        for (int n = 0; n < 30; n++)
        {
            mouse(world, MouseEvent.MOUSE_DRAGGED, (int) sign.getXPos() + 10, (int) sign.getYPos() + 10, MouseEvent.BUTTON1);
            tickAlive(world, 1);
        }
        assertEquals(1, sign.getState(), "three machine-gun hits while held");

        // After release and 10 ticks to settle, the weapon stays ready for 20 ticks, so nothing
        // fires.
        mouse(world, MouseEvent.MOUSE_RELEASED, 0, 0, MouseEvent.BUTTON1);
        tickAlive(world, 10);
        for (int n = 0; n < 20; n++)
        {
            assertTrue(weapon(world).readyToFire(), "no firing after release");
            tickAlive(world, 1);
        }
    }

    @Test
    void weaponKeysFollowTheLevel()
    {
        World world = newWorld(new Jukebox());
        // In level 1 keys 2 to 4 leave the pistol in hand.
        for (int code : new int[] {KeyEvent.VK_2, KeyEvent.VK_3, KeyEvent.VK_4})
        {
            world.keyPressed(key(world, code));
            assertTrue(weapon(world) instanceof Pistol);
        }

        // In level 2 key 1 gives the pistol, key 3 does nothing and key 2 gives the rifle back. In
        // level 3 key 4 is ignored and key 2 gives the rifle.
        world.loadMap2();
        world.keyPressed(key(world, KeyEvent.VK_1));
        assertTrue(weapon(world) instanceof Pistol);
        world.keyPressed(key(world, KeyEvent.VK_3));
        assertTrue(weapon(world) instanceof Pistol);
        world.keyPressed(key(world, KeyEvent.VK_2));
        assertTrue(weapon(world) instanceof Rifle);

        world.loadMap3();
        world.keyPressed(key(world, KeyEvent.VK_4));
        assertTrue(weapon(world) instanceof Shotgun);
        world.keyPressed(key(world, KeyEvent.VK_2));
        assertTrue(weapon(world) instanceof Rifle);

        // the aim height carries over to the new weapon
        mouse(world, MouseEvent.MOUSE_MOVED, 400, 100, MouseEvent.NOBUTTON);
        world.keyPressed(key(world, KeyEvent.VK_3));
        assertEquals(100, weapon(world).getAim());
    }

    @Test
    void eachLevelLoadsItsPlaylistAndMusicOffKeepsTheBossSongOut()
    {
        // Building the world loads the level-1 playlist, and each loadMap call loads its own.
        SpyJukebox jukebox = new SpyJukebox();
        World world = newWorld(jukebox);
        world.loadMap2();
        world.loadMap3();
        assertEquals(List.of("level1", "level2", "level3"), jukebox.calls);

        // With music off, the calls are cleared and ticking to 7200 records nothing, not even the
        // boss song.
        world.loadMap1();
        world.setMusic(false);
        jukebox.calls.clear();
        tickAliveTo(world, 7200);
        assertEquals(List.of(), jukebox.calls);

        // with sfx off the weapons and the enemies' shots are silent
        world.setSfx(false);
        // With sfx off, the weapon's gunSfx is null and the object list's sfxOn is false; turning
        // sfx on gives the weapon its sound again.
        assertNull(get(weapon(world), "gunSfx"));
        assertFalse((Boolean) get(objects(world), "sfxOn"));
        world.setSfx(true);
        assertNotNull(get(weapon(world), "gunSfx"));
    }
}
