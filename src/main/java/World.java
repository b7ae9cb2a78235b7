import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Holds one level's state. The owning timer advances it through oneTick, and it is painted back to
 * front. It takes keyboard input itself and mouse input through MyMouseListener.
 */
public class World extends JPanel implements KeyListener {
    static final long serialVersionUID = 666L;
    
    private Jukebox jukebox;            // All things music related
    private boolean musicOn = true;             // whether the music is on or not

    private ImageLibrary imgLib;        // contains all the images we use in the game
    private BackGround backGround;      // background graphics
    private ForeGround foreGround;      // foreground graphics
    private ObjectList activeObjects;   // list of objects that are active (enemies, barrels etc)
    private int level;                  // Store current level

    private boolean paused = false;             // Is the game paused
    private boolean gameOver = false;           // Is the game over

    private Gun activeWeapon;                   // weapon currently in use by the player
    private Gun pistol;                         // player weapon
    private Gun shotgun;                        // player weapon
    private Gun rifle;                          // player weapon
    private Gun machineGun;                     // player weapon
    
    private int playerHealth;                   // player health
    /**
     * Counts ticks toward 200. It is shared by the death countdown and the level 4 ending, and is
     * reset only by restartLevel.
     */
    private int gameOverDelay = 0;              // how long we wait for until the gameover screen comes up

    /**
     * Also unlocks keys 2 and 3 before the levels that normally allow them.
     */
    private boolean machineGunMode = false;     // unlocks all weapons, including the machine gun

    /**
     * Advances one unit per scrolling tick. It is passed to objects for painting, ticking and hit
     * tests.
     */
    private int refXPos;                        // This is the position relative to the loaded map (the back-/midground)


    private Timer timerWorld;

    // mouse control stuff
    private boolean fireMachineGun = false;             // controls the mouse-is-down
    /**
     * Written on press and drag, and read by oneTick while fireMachineGun is set.
     */
    private int aimX;                                   // store the mouse position when running a machine gun
    private int aimY;


    // creates and loads level 1
    public World(Jukebox jukebox, Timer timerWorld) {
    
        // Activate Mouse Listener
        addMouseListener(new MyMouseListener());
        // This second, separate listener instance handles motion events. Both instances write the
        // same World fields, so the state is not split between them.
        addMouseMotionListener(new MyMouseListener());

        this.timerWorld = timerWorld;
        this.jukebox = jukebox;

        imgLib = new ImageLibrary();           // first load all the images we need
        
        pistol = new Pistol();
        rifle = new Rifle();
        shotgun = new Shotgun();
        machineGun = new MachineGun();
        
        loadMap1();
    }

    public int getLevel() { return level; }

    public void restartLevel() {
        gameOver = false;
        gameOverDelay = 0;
        activeObjects = new ObjectList(imgLib, level);
        
        // Fresh guns reset ammo and reload state. The machine gun object is kept as it is.
        pistol = new Pistol();
        rifle = new Rifle();
        shotgun = new Shotgun();
        activeWeapon = pistol;

        // Health starts at 1, so one hit worth 1 or more takes it to 0 or below and starts the
        // game-over countdown.
        playerHealth = 1;
        refXPos = 0;
        
        // loadMapN builds its own ObjectList and guns-in-hand again, so for levels 1 to 4 the list
        // created above is replaced here.
        if (level == 1) loadMap1();
        else if (level == 2) loadMap2();
        else if (level == 3) loadMap3();
        else if (level == 4) loadMap4();
    }

    public boolean wantsToPause() {
        return paused;
    }
    public void setPause(boolean paused) {
        this.paused = paused;
    }

    public boolean getGameOver() {
        return gameOver;
    }

    public void setLevelClear(boolean levelClear) {
        activeObjects.setLevelClear(levelClear);
    }
    public boolean getLevelClear() {
        return activeObjects.getLevelClear();
    }
    
    /**
     * When false, every weapon's sounds are set to null. The shotgun never gets a hit sound, and
     * the machine gun is not given any sounds here.
     */
    public void setSfx(boolean sfxOn) {         // if this gets not activated, then sfx are shut off
        if (sfxOn) {
            // load sound effect for each weapon: gunshot, hitting target, reloading
            pistol.setSfx(   new AudioPlayer(CowboyCurt.class.getResource("sfx/pistol.wav")), new AudioPlayer(CowboyCurt.class.getResource("sfx/riccochet.wav")), new AudioPlayer(CowboyCurt.class.getResource("sfx/reload.wav")));
            rifle.setSfx(    new AudioPlayer(CowboyCurt.class.getResource("sfx/rifle.wav")), new AudioPlayer(CowboyCurt.class.getResource("sfx/riccochet.wav")), new AudioPlayer(CowboyCurt.class.getResource("sfx/reload.wav")));
            shotgun.setSfx(  new AudioPlayer(CowboyCurt.class.getResource("sfx/shotgun.wav")), null, new AudioPlayer(CowboyCurt.class.getResource("sfx/reload.wav")));
        } else { // remove all weapon sfx
            pistol.setSfx(null,null,null);
            rifle.setSfx(null,null,null);
            shotgun.setSfx(null,null,null);
        }
        // pass the info about sfx to the objects the weapons will be hitting
        activeObjects.setSfx(sfxOn);
    }
    public void setMusic(boolean musicOn) {
        this.musicOn = musicOn;
    }

    /**
     * Painting goes back to front: background, objects shifted by refXPos, then foreground. The
     * gun is drawn last, on top, and is hidden once health drops to 0 or below.
     */
    public void paintComponent(Graphics g) {
        backGround.paintComponent(g);
        activeObjects.paintComponent(g, refXPos);
        
        foreGround.paintComponent(g);
        
        // Paint the gun if the player is not dead.
        if (playerHealth > 0)
            activeWeapon.paintComponent(g, activeWeapon.getCurrentAmmo());
    }

    // called every timer tick
    public void oneTick() {
        boolean doesScroll = true;
        if (level == 1) {
            // check if we continue scrolling the (mid-) and background
            if (refXPos < 7200) {
                refXPos++;
                
                // reached the end of the level: switch music to BOSS
                if (refXPos == 7200 && musicOn) {
                    jukebox.stop();
                    jukebox.loadMusicBoss();
                    jukebox.play();
                }
            } else
                doesScroll = false; // Level is final stage, won't move anymore.
        } else if (level == 2) {
            // check if we continue scrolling the (mid-) and background
            if (refXPos < 7700) {
                refXPos++;
                
                // reached the end of the level: switch music to BOSS
                if (refXPos == 7700 && musicOn) {
                    jukebox.stop();
                    jukebox.loadMusicBoss();
                    jukebox.play();
                }
            } else
                doesScroll = false; // Level is final stage, won't move anymore.
        } else if (level == 3) {
            // level 3 keeps scrolling and loops the boss area
            refXPos++;

            // Level 3 runs refXPos from 0 up to 8000 and then sends it back to 6640, so the
            // stretch from 6640 to 7999 repeats forever: 1360 ticks, or 27.2 s at the 20 ms delay.
            // The wrap sets 6640 only after this check has already run, and the next tick moves it
            // to 6641. So this block, including the boss music restart, fires only on the first
            // pass.
            if (refXPos == 6640) {
                if (musicOn) {
                    jukebox.stop();
                    jukebox.loadMusicBoss();
                    jukebox.play();
                }
            activeObjects.relativeSpeed0 = -10.45 ;
            backGround.layer[2].speed = -0.5;
            backGround.layer[3].speed = -0.5;
            }
            // From 6640 to 7329 the slower values from the block above apply; from 7330 to 7999
            // these faster ones do.
            if (refXPos == 7330) {      // transition to loop-area
                activeObjects.relativeSpeed0 = -11.55 ;
                backGround.layer[2].speed = -0.9;
                backGround.layer[3].speed = -0.9;
            }
            // Because the 6640 block never runs again after the wrap, the slower values for the
            // repeating stretch have to be set here.
            if (refXPos == 8000) {
                refXPos = 6640;
                activeObjects.relativeSpeed0 = -10.45;
                backGround.layer[2].speed = -0.5;
                backGround.layer[3].speed = -0.5;
            }
        } else if (level == 4) {
            // Level 4 never scrolls, so the background, foreground and objects get doesScroll
            // false.
            doesScroll = false; // Level is final stage, won't move anymore.
            // Object here is the game's own class, not java.lang.Object: a class in the same
            // package takes precedence over the implicit java.lang import, which is why its state
            // field can be read. The first object in the list is treated as the boss; loadMap4
            // adds only one object, so it is at index 0.
            Object finalBoss = activeObjects.getFirstObject();
            if (finalBoss.state == 1) {
                // This uses the same gameOverDelay counter as the death countdown below. If the
                // player is dead while the boss is in state 1, the counter rises by 2 per tick.
                gameOverDelay++;
                
                // Delay to make screen fade out and end level
                if (gameOverDelay >= 200)
                    setLevelClear(true);
            }
            
        }
            
        // Move the backGround & foreground (if we actually are moving)
        if (doesScroll) {
            backGround.oneTick();
            foreGround.oneTick();
        }

        // get the weapon ready to shoot again
        activeWeapon.oneTick();

        // all objects in the activeObjects list get a tick (i.e. move accordingly)
        activeObjects.oneTick(refXPos, doesScroll);         // pass on the reference position so that objects can be repositioned
        
        // get info whether player was hit. If he was then subtract the damage
        playerHealth = playerHealth - activeObjects.getPlayerShot();
        activeObjects.resetPlayerShot();    // resets player was shot
        
        // If player's health is 0
        // Goto Game Over after a delay time.
        if (playerHealth <= 0) {
            foreGround.playerIsDead();
            
            gameOverDelay++;
            // The count is in ticks, so the wait depends on the timer delay: 200 ticks is 6 s at
            // level 1's 30 ms and 4 s at 20 ms. foreGround.playerIsDead() is called on every tick
            // while health stays at or below 0.
            if (gameOverDelay >= 200) {
                gameOver = true;
            }
        }

        // see if the player is pressing the mouse while having the machine gun activated
        if (fireMachineGun && activeWeapon.readyToFire() && playerHealth > 0) {
            activeWeapon.fire();
            // refXPos is passed along so screen coordinates can be matched against the objects'
            // scrolled positions.
            activeObjects.checkHit(aimX, aimY, activeWeapon.getHitArea(), activeWeapon.getDamage(), refXPos);
            // the machine gun never runs out of ammo
            activeWeapon.setFullAmmo();
        }


        // This repaints the panel (via paintComponent())
        repaint();
    }

    public void setMachineGunMode(boolean machineGunMode) {
        this.machineGunMode = machineGunMode;
    }


    public void loadMap1() {
        // The delay sets how many real milliseconds one tick takes. Since every tick scrolls one
        // unit, this value sets the level's real scrolling speed: 30 ms here and 20 ms for the
        // other levels.
        timerWorld.setDelay(30);
    
        activeObjects = new ObjectList(imgLib, 1);
        activeWeapon = pistol;
        playerHealth = 1;
        refXPos = 0;    // stores relative scrolling position (need this to correctly position new elements in the world)
        level = 1;


        // Load level 1 images.
        imgLib.LoadLevel1();

        // set up the foreground and the background layers
        foreGround = new ForeGround(25);


        // Each group passes three image paths and three numbers. In this level the last number of
        // each group halves from one group to the next: 2, 1, 0.5, 0.25, 0.125.
        backGround = new BackGround(
            "gfx/background/level1/bg1_1.jpg",
            "gfx/background/level1/bg1_2.jpg",
            "gfx/background/level1/bg1_3.jpg",
            280 ,
            800, 2,

            "gfx/background/level1/bg2_1.jpg",
            "gfx/background/level1/bg2_2.jpg",
            "gfx/background/level1/bg2_3.jpg",
            150,
            800, 1,

            "gfx/background/level1/bg3_1.jpg",
            "gfx/background/level1/bg3_2.jpg",
            "gfx/background/level1/bg3_3.jpg",
            70,
            800, 0.5,

            "gfx/background/level1/bg4_1.jpg",
            "gfx/background/level1/bg4_2.jpg",
            "gfx/background/level1/bg4_3.jpg",
            20,
            800, 0.25,
            
            "gfx/background/level1/bg5_1.jpg",
            "gfx/background/level1/bg5_2.jpg",
            "gfx/background/level1/bg5_3.jpg",
            0,
            800, 0.125);

        
        // barrels
        activeObjects.add(new Object(imgLib, ImageLibrary.level1sign, 3, 850, 500, 800, 0, 0, 60));
        activeObjects.add(new Object(imgLib, ImageLibrary.smallcactus3, 2, 855, 65, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.cactus1, 2, 960, 380, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.smallcactus3, 2, 1120, 200, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.cactus2, 2, 1200, 480, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.smallcactus2, 2, 1400, 120, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.cactus3, 2, 1710, 480, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.smallcactus1, 2, 1800, 110, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.cactus2, 2, 1870, 470, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.cactus3, 2, 2100, 235, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.smallcactus1, 2, 2500, 120, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.smallcactus2, 2, 2600, 110, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.cactus2, 2, 2800, 475, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.cactus2, 2, 2925, 260, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.cactus1, 2, 3190, 420, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.cactus3, 2, 3400, 290, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.cactus1, 2, 3800, 275, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.smallcactus3, 2, 3950, 100, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.cactus1, 2, 4300, 500, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.smallcactus2, 2, 4370, 120, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.cactus2, 2, 4550, 240, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.cactus3, 2, 4800, 380, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.cactus3, 2, 5300, 470, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.smallcactus1, 2, 5940, 115, 800, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.cactus1, 2, 6680, 400, 800, 0, 0, 30));
        
        // enemy traps
        activeObjects.add(new Object(imgLib, ImageLibrary.tumbleweed, 2, 1000, 480, 800, -8, 0, -1));
        activeObjects.add(new Object(imgLib, ImageLibrary.tumbleweed, 2, 3500, 530, 800, -8, 0, -1));
        activeObjects.add(new Object(imgLib, ImageLibrary.tumbleweed, 2, 6000, 515, 800, -8, 0, -1));
        activeObjects.add(new Object(imgLib, ImageLibrary.tumbleweed, 2, 6800, 540, 800, -8, 0, -1));
        
        activeObjects.add(new Object(imgLib, ImageLibrary.cowskull, 3, 1960, 460, 800, 0, 0, 20));     // plank
        activeObjects.add(new Object(imgLib, ImageLibrary.cowskull, 3, 3140, 420, 800, 0, 0, 20));
        activeObjects.add(new Object(imgLib, ImageLibrary.cowskull, 3, 4610, 390, 800, 0, 0, 20));
        activeObjects.add(new Object(imgLib, ImageLibrary.cowskull, 3, 5930, 465, 800, 0, 0, 20));
        activeObjects.add(new Object(imgLib, ImageLibrary.cow, 4, 2410, 325, 800, 0, 0, 120));     // plank
        activeObjects.add(new Object(imgLib, ImageLibrary.cow, 4, 3050, 240, 800, 0, 0, 120));
        activeObjects.add(new Object(imgLib, ImageLibrary.cow, 4, 4340, 253, 800, 0, 0, 120));
        activeObjects.add(new Object(imgLib, ImageLibrary.cow, 4, 5900, 250, 800, 0, 0, 120));
        
        // cover 1
        activeObjects.add(new Object(imgLib, ImageLibrary.tree, 1, 1540, 280, 800, 0, 0, 1000));         // blue box
        activeObjects.add(new Object(imgLib, ImageLibrary.tree, 1, 3500, 280, 800, 0, 0, 1000));         // blue box
        activeObjects.add(new Object(imgLib, ImageLibrary.tree, 1, 5400, 280, 800, 0, 0, 1000));         // blue box
        activeObjects.add(new Object(imgLib, ImageLibrary.hungskeleton, 4, 3580, 253, 800, 0, 0, 20));           // plank
        
        // cover 2
        activeObjects.add(new Object(imgLib, ImageLibrary.tipi, 4, 6700, 230, 800, 0, 0, 50));           // cactus
        activeObjects.add(new Object(imgLib, ImageLibrary.tipi, 4, 6890, 270, 800, 0, 0, 50));           // cactus
        activeObjects.add(new Object(imgLib, ImageLibrary.tipi, 4, 7000, 240, 800, 0, 0, 50));           // cactus
        
        // life buoy
        activeObjects.add(new Object(imgLib, ImageLibrary.totem, 4, 7700, 273, 800, 0, 0, 40));
        
        // add in the enemies, shooters and special items
        activeObjects.addTemplateBanditFoot(1050, 520, -1.0, 0, 140);           // walking bandit
        activeObjects.addTemplateBanditFoot(1490, 520, -0.8, 0, 100);           // walking bandit
        activeObjects.addTemplateBanditFoot(1510, 570, -1.6, 0, 130);           // walking bandit
        activeObjects.addTemplateBanditFoot(2089, 550, -1.0, 0, 120);           // walking bandit
        activeObjects.addTemplateBanditFoot(2390, 540, -0.8, 0, 150);           // walking bandit
        activeObjects.addTemplateBanditFoot(2907, 535, -1.0, 0, 130);           // walking bandit
        activeObjects.addTemplateBanditFoot(3344, 542, -1.1, 0, 130);           // walking bandit
        activeObjects.addTemplateBanditFoot(4028, 550, -1.0, 0, 120);           // walking bandit
        activeObjects.addTemplateBanditFoot(4412, 520, -1.0, 0, 140);           // walking bandit
        activeObjects.addTemplateBanditFoot(4510, 542, -1.3, 0, 130);           // walking bandit
        activeObjects.addTemplateBanditFoot(4720, 525, -1.0, 0, 130);           // walking bandit
        activeObjects.addTemplateBanditFoot(4740, 550, -1.3, 0, 130);           // walking bandit
        activeObjects.addTemplateBanditFoot(4782, 550, -0.8, 0, 150);           // walking bandit
        activeObjects.addTemplateBanditFoot(5008, 542, -1.0, 0, 100);           // walking bandit
        activeObjects.addTemplateBanditFoot(5610, 550, -1.0, 0, 120);           // walking bandit
        activeObjects.addTemplateBanditFoot(5975, 541.0, -1.0, 0, 130);         // walking bandit
        activeObjects.addTemplateBanditFoot(6332, 552.0, -0.9, 0, 130);         // walking bandit
        activeObjects.addTemplateBanditFoot(6648, 550.0, -1.0, 0, 120);         // walking bandit
        
        // Add shooters at cover 2
        activeObjects.addTemplateIndianHorse(1205, 150.0, 2.0, 0, 170);      // horse (with indian on top / shooter)
        activeObjects.addTemplateIndianHorse(2130, 165.0, 2.0, 0, 160);      // horse (with indian on top / shooter)
        activeObjects.addTemplateIndianHorse(2412, 140.0, 2.0, 0, 220);      // horse (with indian on top / shooter)
        activeObjects.addTemplateIndianHorse(3547, 145.0, 2.0, 0, 120);      // horse (with indian on top / shooter)
        activeObjects.addTemplateIndianHorse(4841, 150.0, 2.0, 0, 170);      // horse (with indian on top / shooter)
        activeObjects.addTemplateIndianHorse(5825, 165.0, 2.0, 0, 130);      // horse (with indian on top / shooter)
        activeObjects.addTemplateIndianHorse(5900, 140.0, 2.0, 0, 150);      // horse (with indian on top / shooter)
        activeObjects.addTemplateIndianHorse(6650, 130.0, 2.0, 0, 160);      // horse (with indian on top / shooter)
        
        // Add shooters at cover 1
        activeObjects.addTemplateAssassin(1560, 265, 300);                 // assassin (cover 1)
        activeObjects.addTemplateAssassin(5420, 265, 500);                 // assassin (cover 1) - second
        
        // Add the boss as the last object
        activeObjects.add(new BossIndian(imgLib, activeObjects));           // Boss Indian (Computer controlled shooter)
        
        jukebox.loadMusicLevel1();
    }

    public void loadMap2() {
        timerWorld.setDelay(20);
    
        activeObjects = new ObjectList(imgLib, 2);
        activeWeapon = rifle;
        playerHealth = 1;
        refXPos = 0;    // stores relative scrolling position (need this to correctly position new elements in the world)
        level = 2;
        
        // Load level 2 images.
        imgLib.LoadLevel2();

        // set up the foreground and the background layers
        foreGround = new ForeGround(40);


        backGround = new BackGround(
            "gfx/background/level2/bg1_1.jpg",
            "gfx/background/level2/bg1_2.jpg",
            "gfx/background/level2/bg1_3.jpg",
            482 ,
            800, 1.200,
    
            "gfx/background/level2/bg2_1.jpg",
            "gfx/background/level2/bg2_2.jpg",
            "gfx/background/level2/bg2_3.jpg",
            391,
            800, 1.000,
    
            "gfx/background/level2/bg3_1.jpg",
            "gfx/background/level2/bg3_2.jpg",
            "gfx/background/level2/bg3_3.jpg",
            216,
            800, 0.400,
    
            "gfx/background/level2/bg4_1.jpg",
            "gfx/background/level2/bg4_2.jpg",
            "gfx/background/level2/bg4_3.jpg",
            64,
            800, 0.200,
            
            "gfx/background/level2/bg5_1.jpg",
            "gfx/background/level2/bg5_2.jpg",
            "gfx/background/level2/bg5_3.jpg",
            0,
            800, 0.100);

        
        activeObjects.add(new Object(imgLib, ImageLibrary.level2sign, 4, 800, 410, 800, 0, 0, 100));  // vulture

        activeObjects.add(new Object(imgLib, ImageLibrary.smallcactus3, 2, 250, 190, 250, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.smallcactus1, 2, 300, 300, 300, 0, 0, 30));
        activeObjects.add(new Object(imgLib, ImageLibrary.smallcactus2, 2, 80, 244, 80, 0, 0, 30));

        // level start: left side
        activeObjects.add(new Object(imgLib, ImageLibrary.tree, 1, 500, 280, 500, 0, 0, -1));             // blue barrel
        activeObjects.add(new Object(imgLib, ImageLibrary.hungskeleton, 4, 580, 253, 580, 0, 0, 20));             // plank
        
        // left side
        activeObjects.add(new Object(imgLib, ImageLibrary.tumbleweed, 5, 1571, 530, 800, -5, 0, -1));           // enemy trap: wild mine cart
        activeObjects.add(new Object(imgLib, ImageLibrary.barrel, 5, 1560, 430, 800, 0, 0, 40));           // crate
        activeObjects.add(new Object(imgLib, ImageLibrary.house1, 1, 1680, 392, 800, 0, 0, -1));           // blue barrel
        activeObjects.add(new Object(imgLib, ImageLibrary.sleepingmexican, 5, 2410, 420, 800, 0, 0, 40));           // crate under the bridge
        activeObjects.add(new Object(imgLib, ImageLibrary.tumbleweed, 5, 2220, 520, 800, -5, 0, -1));           // enemy trap: wild mine cart
        
        // right side
        activeObjects.add(new Object(imgLib, ImageLibrary.house2, 1, 2650, 395, 800, 0, 0, -1));           // blue barrel
        activeObjects.add(new Object(imgLib, ImageLibrary.window2, 5, 2705, 320, 800, 0, 0, 10, 1), 1);     // wooden fence
        activeObjects.add(new Object(imgLib, ImageLibrary.window2, 5, 3008, 310, 800, 0, 0, 10, 1), 1);
        activeObjects.add(new Object(imgLib, ImageLibrary.window2, 5, 3213, 311, 800, 0, 0, 10, 1), 1);
        activeObjects.add(new Object(imgLib, ImageLibrary.house3, 1, 3590, 395, 800, 0, 0, -1));           // blue barrel
        activeObjects.add(new Object(imgLib, ImageLibrary.house3balcony, 1, 3610, 137, 800, 0, 0, -1, 1), 1);    // skeleton
        activeObjects.add(new Object(imgLib, ImageLibrary.waterbasin, 5, 3650, 430, 800, 0, 0, 60));           // crate
        activeObjects.add(new Object(imgLib, ImageLibrary.tumbleweed, 5, 4020, 520, 800, -5, 0, -1));           // enemy trap: wild mine cart
        activeObjects.add(new Object(imgLib, ImageLibrary.waterbasin, 5, 4160, 430, 800, 0, 0, 60));           // crate
        activeObjects.add(new Object(imgLib, ImageLibrary.house5, 1, 4480, 450, 800, 0, 0, -1));           // green barrel
        activeObjects.add(new Object(imgLib, ImageLibrary.barrel, 5, 4490, 465, 800, 0, 0, 40));           // crate
        activeObjects.add(new Object(imgLib, ImageLibrary.barrel, 5, 4610, 465, 800, 0, 0, 40));           // crate
        activeObjects.add(new Object(imgLib, ImageLibrary.barrel, 5, 5140, 475, 800, 0, 0, 40));           // crate
        activeObjects.add(new Object(imgLib, ImageLibrary.house2, 1, 5300, 395, 800, 0, 0, -1));           // blue barrel
        activeObjects.add(new Object(imgLib, ImageLibrary.window2, 5, 5355, 320, 800, 0, 0, 10, 1), 1);     // wooden fence
        activeObjects.add(new Object(imgLib, ImageLibrary.window2, 5, 5658, 310, 800, 0, 0, 10, 1), 1);
        activeObjects.add(new Object(imgLib, ImageLibrary.window2, 5, 5863, 311, 800, 0, 0, 10, 1), 1);
        activeObjects.add(new Object(imgLib, ImageLibrary.tumbleweed, 5, 6100, 530, 800, -5, 0, -1));           // enemy trap: wild mine cart
        activeObjects.add(new Object(imgLib, ImageLibrary.house4, 1, 6250, 395, 800, 0, 0, -1));           // blue barrel
        activeObjects.add(new Object(imgLib, ImageLibrary.window4, 5, 6685, 392, 800, 0, 0, 10, 1));
        activeObjects.add(new Object(imgLib, ImageLibrary.sleepingmexican, 5, 6525, 428, 800, 0, 0, 40));
        activeObjects.add(new Object(imgLib, ImageLibrary.shotgunCrate, 1, 7090, 315, 800, 0, 0, -1));           // red barrel
        activeObjects.add(new Object(imgLib, ImageLibrary.shotgunCrate, 1, 7830, 315, 800, 0, 0, -1));           // red barrel
        activeObjects.add(new Object(imgLib, ImageLibrary.trainstation, 1, 6840, 300, 800, 0, 0, -1));           // red barrel
        
        // running bandit (closest to start)
        activeObjects.addTemplateRunningBandit(1000, 500.0, 4, 0, 200);                 // running bandit
        
        // first cover
        activeObjects.addTemplateAssassin(1490, 405, 300);                 // assassin (cover 1)
        activeObjects.addTemplateRoofBandit(1750, 122.0, 0, 300, 320, 6.0);          // bandit shooter from roof
        activeObjects.addTemplateBanditFoot(2220, 600, -2.0, 0, 120);          // walking bandit from right
        activeObjects.addTemplateBanditFoot(2650, 600, -2.0, 0, 120);          // walking bandit from right
        activeObjects.addTemplateRunningBandit(2800, 500.0, 4, 0, 180);                 // running bandit
        
        // second cover
        activeObjects.addTemplateDrunkBandit(3185, 444, 410);                      // drunk bandit
        activeObjects.addTemplateRoofBandit(3360, 115.0, 0, 300, 320, 6.0);          // bandit shooter from roof
        activeObjects.addTemplateBanditFoot(3500, 600, -2.0, 0, 150);          // walking bandit from right
        activeObjects.addTemplateRunningBandit(3500, 500.0, 4, 0, 200);                 // running bandit
        activeObjects.addTemplateDrunkBandit(4289, 440, 410);                      // drunk bandit
        activeObjects.addTemplateAssassin(5022, 460, 300);                 // assassin (cover 1)
        activeObjects.addTemplateBanditFoot(4900, 600, -2.0, 0, 100);          // walking bandit from right
        activeObjects.addTemplateBanditFoot(5510, 600, -2.0, 0, 100);          // walking bandit from right
        activeObjects.addTemplateDrunkBandit(5697, 580, 410);                      // drunk bandit
        activeObjects.addTemplateDrunkBandit(6026, 247, 410);                      // drunk bandit
        activeObjects.addTemplateDrunkBandit(6292, 541, 410);                      // drunk bandit
        activeObjects.addTemplateBanditFoot(6300, 600, -2.0, 0, 160);          // walking bandit from right
        activeObjects.addTemplateRunningBandit(6400, 500.0, 4, 0, 180);                 // running bandit
        
        // final area
        activeObjects.addTemplateRunningBandit(6500, 500.0, 4, 0, 180);                 // running bandit
        activeObjects.addTemplateRoofBandit(6900, 75.0, 0, 300, 377, 6.0);           // bandit shooter from roof
    
        // Add the boss at the end
        activeObjects.add(new BossDeputy(imgLib, activeObjects, 8500));          // BossDeputy (Computer controlled shooter)

        jukebox.loadMusicLevel2();
    }






    public void loadMap3() {
        timerWorld.setDelay(20);
    
        activeObjects = new ObjectList(imgLib, 3);
        activeWeapon = shotgun;
        playerHealth = 1;
        refXPos = 0;    // stores relative scrolling position (need this to correctly position new elements in the world)
        level = 3;
        
        // Load level 3 images.
        imgLib.LoadLevel3();
        
        // set up the foreground and the background layers
        foreGround = new ForeGround(10);


        backGround = new BackGround(
            "gfx/background/level3/bg1_1.png",
            "gfx/background/level3/bg1_1.png",
            "gfx/background/level3/bg1_1.png",
            434 ,
            1993, 12,                   // MOUNTAINS
    
            "gfx/background/level3/bg2_1.png",
            "gfx/background/level3/bg2_2.png",
            "gfx/background/level3/bg2_3.png",
            188,
            1253, 0.500,                 // HORIZON
    
            "gfx/background/level3/bg3_1.png",
            "gfx/background/level3/bg3_1.png",
            "gfx/background/level3/bg3_1.png",
            0,
            2491, 0.080);               // SKY


        activeObjects.add(new Object(imgLib, ImageLibrary.level3sign, 5, 200, 525, 800, 10.5, 0, 120));

        // trains
        activeObjects.addTemplateTrain1(1200, 800, 530.0);
        activeObjects.addTemplateTrain1(2210, 800, 530.0);
        activeObjects.addTemplateTrain1(3220, 800, 530.0);
        activeObjects.addTemplateTrain1(4230, 800, 530.0);
        activeObjects.addTemplateTrain1(5240, 800, 530.0);
        activeObjects.addTemplateCoalCart(6249, 800, 534.0);

        // The locomotive reference is kept so it can be handed to the level 3 boss.
        SpawningObject locomotive = activeObjects.addTemplateLocomotive(6724, 800, 532.0);


        // Roadway
        activeObjects.add(new Object(imgLib, ImageLibrary.pole, 1, 1500, 590, 800, 0, 0, -1));   // Roadway 
        activeObjects.add(new Object(imgLib, ImageLibrary.pole, 1, 2500, 590, 800, 0, 0, -1));   // Roadway 
        activeObjects.add(new Object(imgLib, ImageLibrary.pole, 1, 3500, 590, 800, 0, 0, -1));   // Roadway 
        activeObjects.add(new Object(imgLib, ImageLibrary.pole, 1, 4500, 590, 800, 0, 0, -1));   // Roadway 
        activeObjects.add(new Object(imgLib, ImageLibrary.pole, 1, 5500, 590, 800, 0, 0, -1));   // Roadway 
        activeObjects.add(new Object(imgLib, ImageLibrary.pole, 1, 6500, 590, 800, 0, 0, -1));   // Roadway 
        
        // CLOSE INDIAN AND HORSES
        activeObjects.addTemplateIndianHorseClose(1000, 220);
        activeObjects.addTemplateIndianHorseClose(2100, 220);
        activeObjects.addTemplateIndianHorseClose(2580, 220);
   
        activeObjects.addTemplateIndianHorseClose(3450, 220);
        
        activeObjects.addTemplateRoofBandit(1360, 152.0, 11, 180, 400, 6.0);
        
        activeObjects.addTemplateTrainBandit(1630, 650, 327, 335, 7.0);           
        activeObjects.addTemplateTrainBandit(1934, 565, 327, 335, 7.0);
        activeObjects.addTemplateTrainBandit(2580, 710, 327, 335, 7.0);
        activeObjects.addTemplateTrainBandit(2876, 430, 327, 335, 7.0);
        activeObjects.addTemplateTrainBandit(2917, 600, 327, 335, 7.0);
        activeObjects.addTemplateRoofBandit(2941, 150.0, 11, 182, 400, 6.0);
        
        activeObjects.addTemplateTrainBandit(3292, 466, 327, 335, 7.0);
        activeObjects.addTemplateRoofBandit(4440, 152.0, 11, 182, 400, 6.0);
        activeObjects.addTemplateRoofBandit(4630, 150.0, 11, 182, 400, 6.0);
        activeObjects.addTemplateTrainBandit(5000, 540, 327, 335, 7.0);
        activeObjects.addTemplateTrainBandit(5100, 200, 327, 335, 7.0);
        activeObjects.addTemplateTrainBandit(5150, 370, 327, 335, 7.0);
        activeObjects.addTemplateTrainBandit(5300, 440, 327, 335, 7.0);
        activeObjects.addTemplateTrainBandit(5420, 320, 327, 335, 7.0);        
        activeObjects.addTemplateRoofBandit(5550, 150.0, 11, 182, 400, 6.0);
        activeObjects.addTemplateTrainBandit(5600, 700, 327, 335, 7.0);
        activeObjects.addTemplateRoofBandit(5750, 150.0, 11, 182, 400, 6.0);
        activeObjects.addTemplateTrainBandit(5800, 700, 327, 335, 7.0);
        activeObjects.addTemplateIndianHorseClose(5860, 220);
        
        activeObjects.addTemplateTrainBandit(6450, 300, 327, 335, 7.0);
        
        // Add the boss at the front of the list
        activeObjects.add(new BossSheriff(imgLib, activeObjects, 7440, locomotive), 0);
        
        jukebox.loadMusicLevel3();
    }


    public void loadMap4() {
        timerWorld.setDelay(20);
    
        activeObjects = new ObjectList(imgLib, 3);
        activeWeapon = shotgun;
        playerHealth = 1;
        refXPos = 0;    // stores relative scrolling position (need this to correctly position new elements in the world)
        level = 4;
        
        // Load level 4 images.
        imgLib.LoadLevel4();
        
        // set up the foreground and the background layers
        foreGround = new ForeGround(10);


        backGround = new BackGround(
            "gfx/background/level3/bg1_1.png",
            "gfx/background/level3/bg1_1.png",
            "gfx/background/level3/bg1_1.png",
            434 ,
            1993, 12,                   // MOUNTAINS
    
            "gfx/background/level3/bg2_1.png",
            "gfx/background/level3/bg2_2.png",
            "gfx/background/level3/bg2_3.png",
            188,
            1253, 0.500,                 // HORIZON
    
            "gfx/background/level3/bg3_1.png",
            "gfx/background/level3/bg3_1.png",
            "gfx/background/level3/bg3_1.png",
            0,
            2491, 0.080);               // SKY


        // This single object is the one oneTick reads through getFirstObject as the boss.
        activeObjects.add(new Object(imgLib, ImageLibrary.defeated_boss_sheriff, 8, 0, 575, 450, 0, 0, 5));      // Sheriff (type 41)
    }


    // Code for response to keyboard input (escape pauses, number keys switch weapons)
    public void keyPressed(KeyEvent e) {
        // Escape only sets the flag. The owner reads it through wantsToPause, and only setPause
        // clears it.
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            paused = true;
        } else if (e.getKeyCode() == KeyEvent.VK_1) {
            // The aim height moves over to the new weapon, so switching weapons does not make the
            // aim jump.
            int y = activeWeapon.getAim();
            activeWeapon = pistol;
            activeWeapon.setAim(y);
            
            // Switching away from the machine gun clears the held-fire flag, so auto-fire stops
            // even though the button is still down.
            fireMachineGun = false;
        } else if (e.getKeyCode() == KeyEvent.VK_2 && (level > 1 || machineGunMode)) {
            int y = activeWeapon.getAim();
            activeWeapon = rifle;
            activeWeapon.setAim(y);
            
            fireMachineGun = false;
        } else if (e.getKeyCode() == KeyEvent.VK_3 && (level > 2 || machineGunMode)) {
            int y = activeWeapon.getAim();
            activeWeapon = shotgun;
            activeWeapon.setAim(y);
            
            fireMachineGun = false;
        }else if (e.getKeyCode() == KeyEvent.VK_4 && machineGunMode) {
            int y = activeWeapon.getAim();
            activeWeapon = machineGun;
            activeWeapon.setAim(y);
        }
    }
    public void keyReleased(KeyEvent e) {
    }
    public void keyTyped(KeyEvent e) {
    }
    
    // inner class for Mouse Listener
    class MyMouseListener implements MouseListener, MouseMotionListener {
    
        /**
         * With the machine gun, pressing any button only records the aim point and raises the
         * flag; oneTick does the firing. The early return skips the reload branch, so the machine
         * gun is never reloaded here.
         */
        public void mousePressed(MouseEvent e) {
            int x = e.getX();
            int y = e.getY();
            
            // If using a machineGun, set the "mouse is down" flag; firing happens every tick while held
            if (activeWeapon == machineGun) {
                aimX = x;
                aimY = y;
                fireMachineGun = true;
                return;
            }

            // If they hit the left mouse button, then fire at the location
            if (e.getButton() == MouseEvent.BUTTON1 && activeWeapon.readyToFire() && playerHealth > 0) {
                
                activeWeapon.fire();
                activeObjects.checkHit(x, y, activeWeapon.getHitArea(), activeWeapon.getDamage(), refXPos);
            
            // Else if they hit the right mouse button, then reload
            } else if (e.getButton() == MouseEvent.BUTTON3 && !activeWeapon.getReloading() && playerHealth > 0) {
                
                activeWeapon.reload();
            }
        }
        
        public void mouseMoved(MouseEvent e) {
            activeWeapon.setAim(e.getY());
        }
        
        /**
         * While a button is held, only drag events arrive, so the held machine gun's target is
         * kept up to date here rather than in mouseMoved.
         */
        public void mouseDragged(MouseEvent e) {
            activeWeapon.setAim(e.getY());
            
            // store where the held-down machine gun is aimed
            aimX = e.getX();
            aimY = e.getY();
        }
        
        
        public void mouseEntered(MouseEvent e) {}
        public void mouseExited(MouseEvent e) {}
        public void mouseClicked(MouseEvent e) {}
        
        /**
         * Any button release stops held fire, not only the button that started it.
         */
        public void mouseReleased(MouseEvent e) {
            fireMachineGun = false;
        }
    }
}
