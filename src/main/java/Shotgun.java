/*
 * Builds a shotgun the same way as the rifle: three weapon frames, nine muzzle flame frames at
 * 0,0, three muzzle points and two ammo icons over a background. These go to Gun through setGfx,
 * and the pistol, ricochet and reload sounds go to setSfx.
 */
import java.awt.Point;

public class Shotgun extends Gun {
	public Shotgun() {
		super(2, 30, 30, 80);
		Sprite img[] = new Sprite[3];
		// Only two ammo icons, placed side by side at the same height 45 pixels apart.
		Sprite ammoImg[] = new Sprite[2];
		Sprite ammoBgImg = new Sprite("gfx/shotAmmoBg.png", 692.0, 520.0);
		img[0] = new Sprite("gfx/shotgun0.png", 209.0, 304.0);
		img[1] = new Sprite("gfx/shotgun1.png", 209.0, 347.0);
		img[2] = new Sprite("gfx/shotgun2.png", 206.0, 377.0);
		Sprite muzzleFlame[] = new Sprite[9];
		muzzleFlame[0] = new Sprite("gfx/shotgFlam0.gif", 0.0, 0.0);
		muzzleFlame[1] = new Sprite("gfx/shotgFlam1.gif", 0.0, 0.0);
		muzzleFlame[2] = new Sprite("gfx/shotgFlam2.gif", 0.0, 0.0);
		muzzleFlame[3] = new Sprite("gfx/shotgFlam3.gif", 0.0, 0.0);
		muzzleFlame[4] = new Sprite("gfx/shotgFlam4.gif", 0.0, 0.0);
		muzzleFlame[5] = new Sprite("gfx/shotgFlam5.gif", 0.0, 0.0);
		muzzleFlame[6] = new Sprite("gfx/shotgFlam6.gif", 0.0, 0.0);
		muzzleFlame[7] = new Sprite("gfx/shotgFlam7.gif", 0.0, 0.0);
		muzzleFlame[8] = new Sprite("gfx/shotgFlam8.gif", 0.0, 0.0);
		ammoImg[0] = new Sprite("gfx/shotAmmo.png", 704.0, 529.0);
		ammoImg[1] = new Sprite("gfx/shotAmmo.png", 749.0, 529.0);
		Point muzzleCoord[] = new Point[3];
		muzzleCoord[0] = new Point(343, 282);
		muzzleCoord[1] = new Point(370, 326);
		muzzleCoord[2] = new Point(384, 356);
		setGfx(img, ammoImg, ammoBgImg, muzzleFlame, muzzleCoord);
		// The firing sound is the same pistol file the rifle uses.
		AudioPlayer sfxFire = new AudioPlayer(CowboyCurt.class.getResource("sfx/pistol.wav"));
		AudioPlayer sfxRicc = new AudioPlayer(CowboyCurt.class.getResource("sfx/riccochet.wav"));
		AudioPlayer sfxReload = new AudioPlayer(CowboyCurt.class.getResource("sfx/reload.wav"));
		setSfx(sfxFire, sfxRicc, sfxReload);
	}
	
	/**
	 * A wide hit area of 80 gives the shotgun its spread; damage stays at 30, as for the rifle.
	 */
	public int getHitArea() { return 80; }
	public int getDamage() { return 30; }
}
