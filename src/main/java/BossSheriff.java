import java.util.Random;

public class BossSheriff extends Enemy {

    private static Random random = new Random();
    
    private ObjectList activeObjects;
    private Object steam;
    private SpawningObject locomotive;
    
    /**
     * Static and shadowing the inherited field, so the change made in takeDamage holds for every
     * BossSheriff afterwards.
     */
    private static int pauseAnimFor = 5;
    private static int pauseAnimForDynamite = 6;    // non-standard pause for animation
    private static int animPauseGetHit = 8;
    
    private static int spawnOnXPos;
    private static int loopsTilAttack = 180;
    
    /**
     * Window x offsets are relative to the locomotive's xPos.
     */
    private static int windowYpos = 333;        // on screen yPositions, that sprite and carriage both have
    private static int window1Xpos = 77;        // on screen xPositions, that sprite has, but carriage xPos must me added to sprite's xPos
    private static int window2Xpos = 177;       // on screen xPositions, that sprite has, but carriage xPos must me added to sprite's xPos
    private static int window3Xpos = 270;       // on screen xPositions, that sprite has, but carriage xPos must me added to sprite's xPos

    private int dynamiteCounter = 0;
    
    public BossSheriff(ImageLibrary imgLib, ObjectList activeObjects, int spawnOnXPos, SpawningObject locomotive) {
        // Sprite y is 333-132=201, and it starts at the locomotive's speed.
        super(imgLib, ImageLibrary.boss_sheriff, pauseAnimFor, spawnOnXPos, windowYpos-132, 800, locomotive.xSpeed, 0, 1000000, loopsTilAttack, 10, true, true); 
        this.locomotive = locomotive;
        
        // the first dynamite comes after half an attack cycle
        dynamiteCounter = loopsTilAttack / 2;
 
        steam = new Object(imgLib, ImageLibrary.steam, 3, spawnOnXPos, windowYpos-50, 380, locomotive.xSpeed, 0, 100);
        steam.drawPrio = 3;
        // Inserted at index 0 and given drawPrio 3.
        activeObjects.add(steam, 0); 
          
        this.activeObjects = activeObjects;
        state = walking;
    }

    
    public void oneTick (ImageLibrary imgLib, double relativeSpeed) {        // overrides
  
        // Defeat comes only from the steam object settling in state 6; takeDamage here never
        // lowers hitPoints.
        if ((steam.isBetweenStates == false) && (steam.state == 6)) {
            state = dead;
            activeObjects.setLevelClear(true);
        }  
        System.out.println(steam.isBetweenStates + " " + steam.state);
        // move along with the locomotive
        xPos = xPos + locomotive.xSpeed + relativeSpeed; 
        
        stateLoopCounter++;  
        
        if (state == walking) {
            // Every 180 ticks the boss pops up at one of three windows, chosen evenly, 20 px left
            // of the window offset.
            if (stateLoopCounter == loopsTilAttack) {               // true if it is about to attack
                state = attacking;
                stateLoopCounter = 0;
                animPauser = 0;
                animSequence = 0; 
                
                // chose a random window to appear at
                int window = random.nextInt(3)+1;
                if (window == 1)        xPos = locomotive.xPos + window1Xpos - 20;
                else if (window == 2)   xPos = locomotive.xPos + window2Xpos - 20;
                else                    xPos = locomotive.xPos + window3Xpos - 20;
            }
        } else if((state == attacking) || (state == get_hit)) {
            
        } else if(state == dead) {
           
        }
  
 
        // Starting at 90, the first dynamite comes at tick 90 and then every 180; none are thrown
        // after death.
        if (state != dead) {
            dynamiteCounter++;          // continuosly chuck dynamites
        }
        if (dynamiteCounter == loopsTilAttack) {
            dynamiteCounter = 0;
            
            // The x passed here is replaced below by a window position.
            Projectile dynamite = new Projectile(imgLib, ImageLibrary.dynamite, pauseAnimForDynamite, (windowYpos-76), 666, 0, 0, 40, (pauseAnimForDynamite*22) );
            
            // chose a random window to get thrown in
            int window = random.nextInt(3)+1;
            if (window == 1)        dynamite.xPos = locomotive.xPos + window1Xpos - 20;
            else if (window == 2)   dynamite.xPos = locomotive.xPos + window2Xpos - 20;
            else                    dynamite.xPos = locomotive.xPos + window3Xpos - 20;
                
            activeObjects.add(dynamite);
        }
        
        // increament animation cycle
        animPauser++;
        // Walking never advances its frames.
        if ((animPauser == pauseAnimFor) && (state != walking)) {
            animPauser = 0;
            animSequence++;
            if (imgLib.enemyImageExists(image, state, animSequence) == false) {

                // Attacking holds its last frame; get_hit returns to walking when its frames run
                // out.
                if (state == attacking) {
                    animSequence--;
                } else if(state == get_hit) {

                    state = walking;
                    stateLoopCounter = 0;
                    
                    animSequence = 0;
                }  
            }  
        } 
    }
    
    @Override
    public void takeDamage(int damage) {
        // Hits count only while attacking and only trigger the get_hit animation.
        if (state == attacking) {
            state = get_hit;  
            animSequence = 0;
            animPauser = 0;
            pauseAnimFor = animPauseGetHit;
        }
    }

}
