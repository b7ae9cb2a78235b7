// must include moveWhileAttacking set as true when constructing
public class BossIndian extends Enemy {
    
    private ObjectList activeObjects;
    
    /**
     * Counts ticks up to 150, when the next movement pattern is picked.
     */
    private int changeSpeedCounter;
    /**
     * Index 0 to 5 into the movement patterns of the switch below, wrapping back to 0 after 5.
     */
    private int currentSpeedType; 
    /**
     * Counts ticks up to 400, when one extra enemy is added at x 7200; it is not set in the
     * constructor, so it starts at the int default 0.
     */
    private int spawnEnemyCounter;
    
    /**
     * Counts ticks once isDead is set; the level is marked clear when it reaches 200.
     */
    private int levelClearCounter;
    
    public BossIndian(ImageLibrary imgLib, ObjectList activeObjects) {
        
        super(imgLib, ImageLibrary.boss_indian, 4, 8000, 450, 800, -1.8, 0, 1000, 180, 9, true, true);
        
        this.activeObjects = activeObjects;
        
        changeSpeedCounter = 0;
        currentSpeedType = 0;
        levelClearCounter = 0;
    }
    
     
    @Override    
    public void oneTick (ImageLibrary imgLib, double relativeSpeed) {        // overrides
         
        // A dead boss stops both counters, so it spawns no more enemies and its speed pattern no
        // longer changes.
        if (state != dead) {
            changeSpeedCounter++;
            spawnEnemyCounter++;
            
            // see if a foot need to added
            if (spawnEnemyCounter == 400) {
                // Coin flip between a bandit foot low on the screen, y 500 to 579, and an Indian
                // horse higher up, y 130 to 209.
                if ((int)(Math.random()*2) == 0) {
                    int footYPos = 500+(int)(Math.random()*80);
                    activeObjects.addTemplateBanditFoot(7200, footYPos, -2, 0, 270);
                } else {
                    int footYPos = 130+(int)(Math.random()*80);
                    activeObjects.addTemplateIndianHorse(7200, footYPos, 2, 0, 230);
                }
                spawnEnemyCounter = 0;
            } 
            
            // instead of attacking constantly, changing direction instead
            if (changeSpeedCounter == 150) {
                changeSpeedCounter = 0;
                
                // The six patterns run in order, each for 150 ticks, so a full cycle takes 900
                // ticks; pattern 3, for example, moves 4 pixels left per tick, 600 pixels over its
                // span.
                switch (currentSpeedType) {
                    // straight left/right up/down in differnet directions
                    case 0: xSpeed = -2; ySpeed = -0.5; break;
                    case 1: xSpeed = 0;  ySpeed = 0.5;  break; 
                    case 2: xSpeed = 2;  ySpeed = -0.5; break;
                    case 3: xSpeed = -4; ySpeed = 0;    break;
                    case 4: xSpeed = 1;  ySpeed = 0.5;  break;
                    case 5: xSpeed = 3;  ySpeed = 0;    break;
                }
                currentSpeedType++;
                if (currentSpeedType == 6)
                    currentSpeedType = 0;
                
            }
        }
        
        if (state == walking) {      
            xPos += xSpeed;  
            yPos += ySpeed;      
        } else if(state == attacking) {
            // Without moveWhileAttacking the boss stands still for the whole attack.
            if (moveWhileAttacking) {
                xPos += xSpeed;  
                yPos += ySpeed;
            }
        } else if(state == dead) {

        }
  
        stateLoopCounter++;  
        // place here if the bullet need to be created
        // needs to be after stateloopcounter incrementer
        if (state == walking) { 
            if (stateLoopCounter == loopsTilAttack) {               // true if it is about to start shooting
                state = attacking;
                stateLoopCounter = 0;
                animPauser = 0;
                animSequence = 0;
            }
        } else if(state == attacking) {
             if (stateLoopCounter == loopsTilDamage) {            // true when the enemy shoots
                // create a bullet whereever needed.
                 int pauseAnimForTweak = 7;
                 // The last argument comes from the same frame pause, 7 × 15 = 105.
                 activeObjects.add(new Projectile(imgLib, ImageLibrary.tomahawk, pauseAnimForTweak, (yPos+24), (xPos+69), 0, 0.5, 20, (pauseAnimForTweak*15) ));

            }
        } else if(state == dead) {
           
        }
        
        // increament animation cycle
        animPauser++;
        if (animPauser == pauseAnimFor) {
            animPauser = 0;
            animSequence++;
            // A missing frame image ends the sequence: walking loops back to frame 0, attacking
            // returns to walking or holds its last frame, and dying holds its last frame and sets
            // isDead.
            if (imgLib.enemyImageExists(image, state, animSequence) == false) {
                if (state == walking) {
                    animSequence = 0;
                } else if (state == attacking) {
                    if (continueAfterDamage) {
                        state = walking;
                        stateLoopCounter = 0;
                        animSequence = 0;
                    } else {
                        animSequence--;
                    }
                } else if (state == dead) {
                    animSequence--;
                    isDead = true;
                }
            }  
        } 
        
        // setLevelClear is first called 200 ticks after death and then again on every later tick.
        if (isDead) {
            levelClearCounter++;
            if (levelClearCounter >= 200) {
                activeObjects.setLevelClear(true);
            }
        }
    }
    

}
