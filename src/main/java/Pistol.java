/*
 * Configures a Gun as a pistol by passing fixed numbers to the Gun constructor, then building its
 * sprites and sounds and handing them to Gun through setGfx and setSfx. The sprites are three gun
 * images, six ammo markers, ten muzzle-flame frames and an ammo background, plus one muzzle point
 * for each gun image. The getters give a fixed hit area of 1 and damage of 10.
 */
import java.awt.Point;

/**
 * A Pistol that extends Gun.
 */
public class Pistol extends Gun
{
  public Pistol()
  {
    super(6, 25, 5, 1); // start with 6 shots in it

    
    // all images 210 xPos for ease of use.
    Sprite[] img = new Sprite[3];
    // One marker per round, matching the six shots the constructor call loads; the ring of
    // positions below sits just right of and below ammoBgImg.
    Sprite[] ammoImg = new Sprite[6];
    Sprite[] muzzleFlame = new Sprite[10];
    Sprite ammoBgImg = new Sprite("gfx/pistAmmoBg.png", 695, 471);

    // gun images
    img[0] = new Sprite("gfx/pistol0.png", 210, 340);
    img[1] = new Sprite("gfx/pistol1.png", 210, 351);
    img[2] = new Sprite("gfx/pistol2.png", 210, 367);

    // muzzle flame animation frames
    muzzleFlame[0] = new Sprite("gfx/pistFlam0.gif", 0, 0);
    muzzleFlame[1] = new Sprite("gfx/pistFlam1.gif", 0, 0);
    muzzleFlame[2] = new Sprite("gfx/pistFlam2.gif", 0, 0);
    muzzleFlame[3] = new Sprite("gfx/pistFlam3.gif", 0, 0);
    muzzleFlame[4] = new Sprite("gfx/pistFlam4.gif", 0, 0);
    muzzleFlame[5] = new Sprite("gfx/pistFlam5.gif", 0, 0);
    muzzleFlame[6] = new Sprite("gfx/pistFlam6.gif", 0, 0);
    muzzleFlame[7] = new Sprite("gfx/pistFlam7.gif", 0, 0);
    muzzleFlame[8] = new Sprite("gfx/pistFlam8.gif", 0, 0);
    muzzleFlame[9] = new Sprite("gfx/pistFlam9.gif", 0, 0);

    // will be drawn onto magazine depending on the shotsleft,
    // to make the player see the shots left
    ammoImg[0] = new Sprite("gfx/pistAmmo.png", 731, 478);
    ammoImg[1] = new Sprite("gfx/pistAmmo.png", 705, 490);
    ammoImg[2] = new Sprite("gfx/pistAmmo.png", 705, 520);
    ammoImg[3] = new Sprite("gfx/pistAmmo.png", 730, 537);
    ammoImg[4] = new Sprite("gfx/pistAmmo.png", 754, 521);
    ammoImg[5] = new Sprite("gfx/pistAmmo.png", 754, 493);

    // Three points, the same count as the img array.
    Point[] muzzleCoord = new Point[3];
    muzzleCoord[0] = new Point(274, 298);
    muzzleCoord[1] = new Point(290, 310);
    muzzleCoord[2] = new Point(300, 327);

    setGfx(img, ammoImg, ammoBgImg, muzzleFlame, muzzleCoord);

    // sfx next!
    AudioPlayer sfxFire = new
        AudioPlayer(CowboyCurt.class.getResource("sfx/pistol.wav"));

    AudioPlayer sfxRicc = new
        AudioPlayer(CowboyCurt.class.getResource("sfx/riccochet.wav"));

    AudioPlayer sfxReload = new
        AudioPlayer(CowboyCurt.class.getResource("sfx/reload.wav"));

    // The fire sound is the same pistol.wav that ObjectList plays when an enemy fires.
    setSfx(sfxFire, sfxRicc, sfxReload);
    
  }


  public int getHitArea()
  {
    return 1;
  }

  public int getDamage()
  {
    return 10;
  }
}
