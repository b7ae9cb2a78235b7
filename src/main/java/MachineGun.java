import java.awt.Point;

public class MachineGun extends Gun
{
/*    MachineGun class
 *    
 *    sets machine-gun specific parameters for the gun class
 */
	
    public MachineGun()
    {
    	super(10000000, 0, 10,1);
      
        // how the gun sprites look
        Sprite[] gunReady = new Sprite[3];
        // Index 0 is the highest gun position and 2 the lowest; muzzleFlameCoord below keeps the
        // same order, so change both together.
        gunReady[2] = new Sprite("gfx/minigun2.png",210, 410); // low
        gunReady[1] = new Sprite("gfx/minigun1.png",210, 347); // med
        gunReady[0] = new Sprite("gfx/minigun0.png",210, 300); // high
        
        // muzzle flash positions
        Point[] muzzleFlameCoord = new Point[3];
        muzzleFlameCoord[2] = new Point(448,380);
        muzzleFlameCoord[1] = new Point(428,300);
        muzzleFlameCoord[0] = new Point(409,254);
        
        // Ten animation frames, reusing the pistol's muzzle flame images.
        Sprite[] muzzleFlame = new Sprite[10];
        muzzleFlame[0] = new Sprite("gfx/pistFlam0.gif",0,0);
        muzzleFlame[1] = new Sprite("gfx/pistFlam1.gif",0,0);
        muzzleFlame[2] = new Sprite("gfx/pistFlam2.gif",0,0);
        muzzleFlame[3] = new Sprite("gfx/pistFlam3.gif",0,0);
        muzzleFlame[4] = new Sprite("gfx/pistFlam4.gif",0,0);
        muzzleFlame[5] = new Sprite("gfx/pistFlam5.gif",0,0);
        muzzleFlame[6] = new Sprite("gfx/pistFlam6.gif",0,0);
        muzzleFlame[7] = new Sprite("gfx/pistFlam7.gif",0,0);
        muzzleFlame[8] = new Sprite("gfx/pistFlam8.gif",0,0);
        muzzleFlame[9] = new Sprite("gfx/pistFlam9.gif",0,0);
     
        // store the graphics; the second and third sprite sets are left empty
        setGfx(gunReady, null, null, muzzleFlame, muzzleFlameCoord);
        
        // sound effects: shot, none, reload
        setSfx(new AudioPlayer(CowboyCurt.class.getResource("sfx/pistol.wav")), null, new AudioPlayer(CowboyCurt.class.getResource("sfx/reload.wav")));
    }

    /**
     * Fixed values, the same for every shot whatever the gun position.
     */
    public int getHitArea(){return 1;}

    public int getDamage(){return 20;}
}
