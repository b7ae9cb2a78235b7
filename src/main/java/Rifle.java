/*
 * Builds a rifle from three weapon frames, ten muzzle flame frames, three muzzle points, and
 * twelve ammo icons over one background image. It hands all of these to Gun through setGfx and
 * attaches fire, ricochet and reload sounds through setSfx. Damage and hit area are fixed values
 * from the two getters.
 */
import java.awt.Point;

public class Rifle extends Gun {
	public Rifle() {
		super(12, 50, 35, 1);
		Sprite img[] = new Sprite[3];
		Sprite ammoImg[] = new Sprite[12];
		Sprite ammoBgImg = new Sprite("gfx/rifleAmmoBg.png", 733.0, 363.0);
		img[0] = new Sprite("gfx/rifle0.png", 210.0, 269.0);
		img[1] = new Sprite("gfx/rifle1.png", 210.0, 309.0);
		img[2] = new Sprite("gfx/rifle2.png", 210.0, 343.0);
		// Flame frames are created at 0,0, unlike the weapon frames and ammo icons, which carry
		// fixed screen positions.
		Sprite muzzleFlame[] = new Sprite[10];
		muzzleFlame[0] = new Sprite("gfx/rifleFlam0.gif", 0.0, 0.0);
		muzzleFlame[1] = new Sprite("gfx/rifleFlam1.gif", 0.0, 0.0);
		muzzleFlame[2] = new Sprite("gfx/rifleFlam2.gif", 0.0, 0.0);
		muzzleFlame[3] = new Sprite("gfx/rifleFlam3.gif", 0.0, 0.0);
		muzzleFlame[4] = new Sprite("gfx/rifleFlam4.gif", 0.0, 0.0);
		muzzleFlame[5] = new Sprite("gfx/rifleFlam5.gif", 0.0, 0.0);
		muzzleFlame[6] = new Sprite("gfx/rifleFlam6.gif", 0.0, 0.0);
		muzzleFlame[7] = new Sprite("gfx/rifleFlam7.gif", 0.0, 0.0);
		muzzleFlame[8] = new Sprite("gfx/rifleFlam8.gif", 0.0, 0.0);
		muzzleFlame[9] = new Sprite("gfx/rifleFlam9.gif", 0.0, 0.0);
		// All twelve cartridge icons share one image and alternate between two columns near x 737
		// and x 762, stepping about 15 to 17 pixels down each time, so they form a zigzag strip.
		ammoImg[0] = new Sprite("gfx/rifleAmmo.png", 737.0, 367.0);
		ammoImg[1] = new Sprite("gfx/rifleAmmo.png", 760.0, 383.0);
		ammoImg[2] = new Sprite("gfx/rifleAmmo.png", 739.0, 397.0);
		ammoImg[3] = new Sprite("gfx/rifleAmmo.png", 761.0, 414.0);
		ammoImg[4] = new Sprite("gfx/rifleAmmo.png", 739.0, 430.0);
		ammoImg[5] = new Sprite("gfx/rifleAmmo.png", 760.0, 445.0);
		ammoImg[6] = new Sprite("gfx/rifleAmmo.png", 740.0, 462.0);
		ammoImg[7] = new Sprite("gfx/rifleAmmo.png", 762.0, 477.0);
		ammoImg[8] = new Sprite("gfx/rifleAmmo.png", 740.0, 493.0);
		ammoImg[9] = new Sprite("gfx/rifleAmmo.png", 761.0, 510.0);
		ammoImg[10] = new Sprite("gfx/rifleAmmo.png", 740.0, 525.0);
		ammoImg[11] = new Sprite("gfx/rifleAmmo.png", 763.0, 542.0);
		// Three muzzle points, one per weapon frame, each lower and further right than the last,
		// like the frame positions above.
		Point muzzleCoord[] = new Point[3];
		muzzleCoord[0] = new Point(346, 217);
		muzzleCoord[1] = new Point(382, 258);
		muzzleCoord[2] = new Point(400, 292);
		setGfx(img, ammoImg, ammoBgImg, muzzleFlame, muzzleCoord);
		// Sounds are resolved relative to CowboyCurt's class, the same way Sprite resolves image
		// paths; the rifle reuses the pistol firing sound.
		AudioPlayer sfxFire = new AudioPlayer(CowboyCurt.class.getResource("sfx/pistol.wav"));
		AudioPlayer sfxRicc = new AudioPlayer(CowboyCurt.class.getResource("sfx/riccochet.wav"));
		AudioPlayer sfxReload = new AudioPlayer(CowboyCurt.class.getResource("sfx/reload.wav"));
		setSfx(sfxFire, sfxRicc, sfxReload);
	}
	
	/**
	 * A hit area of 1, against the shotgun's 80, with the same damage of 30.
	 */
	public int getHitArea() { return 1; }
	public int getDamage() { return 30; }
}
