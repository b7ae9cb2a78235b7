/*
 * Checks the behaviour every Gun shares, driving Pistol and Rifle with fire, reload, setAim and
 * oneTick. After a shot the next round waits on recoil. Reloading takes a fixed number of ticks
 * and refills the gun. The aim snaps to one of three heights set by the mouse's y.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Ammo, recoil, reloading and the aim bands every gun shares. */
class GunTest
{
    private static void tick(Gun gun, int ticks)
    {
        for (int n = 0; n < ticks; n++)
        {
            gun.oneTick();
        }
    }

    @Test
    void aShotUsesARoundAndRecoilHoldsTheNextOne()
    {
        Gun pistol = new Pistol();
        assertTrue(pistol.readyToFire());
        // A shot takes one of six rounds, and recoil blocks the next for 3 ticks; on the 4th the
        // gun is ready.
        pistol.fire();
        assertEquals(5, pistol.getCurrentAmmo());
        tick(pistol, 3);
        assertFalse(pistol.readyToFire());
        tick(pistol, 1);
        assertTrue(pistol.readyToFire());
    }

    @Test
    void anEmptyGunWaitsForTheWholeReload()
    {
        Gun pistol = new Pistol();
        // Six shots, each with 4 ticks of recoil, empty the gun, and an empty gun is never ready.
        for (int shot = 0; shot < 6; shot++)
        {
            pistol.fire();
            tick(pistol, 4);
        }
        assertEquals(0, pistol.getCurrentAmmo());
        assertFalse(pistol.readyToFire());

        // Reloading takes 25 ticks: after 24 it is still reloading with 0 rounds, and after the
        // 25th it holds 6 and is ready.
        pistol.reload();
        tick(pistol, 24);
        assertTrue(pistol.getReloading());
        assertEquals(0, pistol.getCurrentAmmo());
        tick(pistol, 1);
        assertFalse(pistol.getReloading());
        assertEquals(6, pistol.getCurrentAmmo());
        assertTrue(pistol.readyToFire());
    }

    @Test
    void theAimFollowsThreeBandsOfTheMouseHeight()
    {
        Gun rifle = new Rifle();
        // Pairs of mouse y and expected aim: below 200 gives 100, 200 to 349 gives 300, and 350
        // and up gives 400.
        int[][] heights = {{199, 100}, {200, 300}, {349, 300}, {350, 400}};
        for (int[] height : heights)
        {
            rifle.setAim(height[0]);
            assertEquals(height[1], rifle.getAim());
        }
    }
}
