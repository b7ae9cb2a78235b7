import java.awt.Graphics;

public class BossDeputy extends Enemy {
    
    private ObjectList activeObjects;
    private Object gun;
    
    /**
     * Extra state beside the inherited ones; the jump code subtracts xSpeed in it, so it travels
     * toward smaller x.
     */
    private static int walking2 = 6; // left to right
    
    private int spawnEnemyCounter = 0;
    
    private boolean startJump;  // used to jump on to screen
    private boolean endJump;    // used to go to the top posture
    
    private double jumpStartX;
    private double jumpToX;
    
    private double gunStartX;
    private double gunFlyToX;
    
    private double startJumpSpeed = 0;  
    private double endJumpSpeed   = 3;   
    private double ySpeed1        = -4;   // start from bottom
    private double ySpeed2        = -3;   // start from bottom
    private double ySpeed3        = -2;   // start from bottom
    private double ySpeed4        = -1;   // start from bottom
    private double gunSpeed       = 10;
    
    private double gunFlyTotal = 0;
    /**
     * One y speed per fifth of the gun's flight, chosen by distance flown.
     */
    private double gunYSpeed1,gunYSpeed2,gunYSpeed3,gunYSpeed4,gunYSpeed5;  // used when gun is visible
    
    // for dead perform extra loop
    private int deadExtraLoops = 5;
    /**
     * Tracks which way the death frames are swinging during the extra loops.
     */
    private boolean deadExtraLoopsRight = true;
    
    // non-standard pause for animation
    private static int animPauseMoving   = 6;
    private static int animPauseGetHit   = 7;  
    private static int animPauseAttacking= 7;   
    
    private int getHitExtraLoops;
    
    private boolean gunFlyingRight;
    private static int spawnOnXPos;
    
    /**
     * Starts in walking2 with a jump target 600 px left of the spawn x.
     */
    public BossDeputy(ImageLibrary imgLib, ObjectList activeObjects, int spawnOnXPos) {
        super(imgLib, ImageLibrary.boss_deputy, animPauseMoving, spawnOnXPos, 450, 800, 8, 0, 10, 180, 10, true, true);   
        this.activeObjects = activeObjects;        
        BossDeputy.spawnOnXPos = spawnOnXPos;

        // One gun object is created, registered once and then only shown, hidden and repositioned.
        gun = new Object(imgLib, ImageLibrary.bossDeputyGun, 5, spawnOnXPos, 550, 800, 0, 0, -1);
        gun.setVisible(false);
        activeObjects.add(gun);
        
        state = walking2;
        jumpStartX = xPos;
        jumpToX = xPos - 600;
        startJump = false;
        endJump = false;
        stateLoopCounter = 0;      
    }
 
    @Override    
    public void oneTick (ImageLibrary imgLib, double relativeSpeed) {        // overrides
         
        stateLoopCounter++;  
        spawnEnemyCounter++;
        
        // update gun if visible
        if (gun.isVisible()) {
            // check that the gun does not need to stop moving
            if ( ((gunFlyingRight == true)  && (gun.getXPos() < gunFlyToX)) ||
                 ((gunFlyingRight == false) && (gun.getXPos() > gunFlyToX)) ) {
                 // adjust the speed of the y axis with the gun's jericho arc
                double gunFlyCurrent;
                // Distance flown is taken from the start x in the flight direction, so it is
                // positive both ways.
                if (gunFlyingRight) gunFlyCurrent = gun.getXPos() - gunStartX;
                else                gunFlyCurrent = gunStartX - gun.getXPos();
                if (gunFlyCurrent < gunFlyTotal*0.2)
                    gun.ySpeed = gunYSpeed1;
                else if (gunFlyCurrent < gunFlyTotal*0.4)
                    gun.ySpeed = gunYSpeed2;
                else if (gunFlyCurrent < gunFlyTotal*0.6) 
                    gun.ySpeed = gunYSpeed3;
                else if (gunFlyCurrent < gunFlyTotal*0.8)
                    gun.ySpeed = gunYSpeed4;
                else
                    gun.ySpeed = gunYSpeed5;
            } else {
                // Once the gun reaches or passes gunFlyToX it stops and switches to state 1.
                gun.xSpeed = 0;
                gun.ySpeed = 0;   
                gun.setState(1);
            }      
        }
        
        // deal with realtive speed aand x and y
        if ((state == walking) || (state == walking2)) {
            
            // check if the jump up animation is being conducted
            if (startJump) {
                if (state == walking)
                    xPos = xPos + startJumpSpeed + relativeSpeed;
                else
                    xPos = xPos - startJumpSpeed + relativeSpeed;
                
                // The == test needs stateLoopCounter reset to 0 when startJump is set, otherwise
                // this phase never ends.
                if (stateLoopCounter == pauseAnimFor*4)
                    startJump = false;
                    
            // check if the gun peaceful animation finished 
            } else if(endJump) {
                if (state == walking)
                    xPos = xPos + endJumpSpeed + relativeSpeed;
                else
                    xPos = xPos - endJumpSpeed + relativeSpeed;
                   
                // Counted from when the walking state began, because stateLoopCounter is not reset
                // when endJump is set.
                if (stateLoopCounter == pauseAnimFor*7) {
                    endJump = false;    
                    state = attacking;
                    stateLoopCounter = 0;
                }    
                
            // normal jumping motion
            } else {
                
                // calculate how far along the jump the sprite is 
                // this will affect y axis speed to make it an arc
                double jumpLengthTotal, jumpLengthCurrent;
                // Progress is measured in the travel direction so the fractions below work for
                // both ways.
                if (state == walking) {
                    jumpLengthTotal   = jumpToX - jumpStartX;
                    jumpLengthCurrent = xPos - jumpStartX;
                } else {
                    jumpLengthTotal   = jumpStartX - jumpToX;
                    jumpLengthCurrent = jumpStartX - xPos;
                }
                
                // The jump is split into eighths: rising at 4, 3, 2, 1, then falling at 1, 2, 3,
                // 4. With a 600 px jump each band is 75 px.
                if (jumpLengthCurrent < jumpLengthTotal * 0.125)
                    ySpeed = ySpeed1;
                else if (jumpLengthCurrent < jumpLengthTotal * 0.25)
                    ySpeed = ySpeed2;
                else if (jumpLengthCurrent < jumpLengthTotal * 0.375)
                    ySpeed = ySpeed3;   
                else if (jumpLengthCurrent < jumpLengthTotal * 0.5)
                    ySpeed = ySpeed4;
                else if (jumpLengthCurrent < jumpLengthTotal * 0.625)
                    ySpeed = ySpeed4*-1;
                else if (jumpLengthCurrent < jumpLengthTotal * 0.75)
                    ySpeed = ySpeed3*-1;
                else if (jumpLengthCurrent < jumpLengthTotal * 0.875)
                    ySpeed = ySpeed2*-1;   
                else
                    ySpeed = ySpeed1*-1;
                
                
                if (state == walking) {
                    xPos = xPos + xSpeed + relativeSpeed;  // xSpeed defined in constuctor - relativeSpeed from other sprites
                    // Reaching the target x starts the closing endJump phase.
                    if (xPos >= jumpToX) endJump = true;
                } else {
                    xPos = xPos - xSpeed + relativeSpeed;
                    if (xPos <= jumpToX) endJump = true;
                }
                yPos += ySpeed;
                
                // check if the sprite has hit the ground
                if (( ((state == walking) && (xPos >= jumpToX)) ||
                      ((state == walking2) && (xPos <= jumpToX)) )
                               &&
                    (animSequence < 6)) {
                    // One short of pauseAnimFor makes the increment below roll over this same
                    // tick, so animSequence moves from 5 to 6 at once.
                    animPauser = pauseAnimFor-1;    // prepare to jump to animation 5
                    animSequence = 5;
                }
            
            }  
            
        } else if(state == attacking) {
            // do nothing for now...
        } else if(state == get_hit) {
            // do nothing for now...    
        } else if(state == dead) {
            // nothing to move while dying
        }
  
        
        
        
        // increament animation cycle
        animPauser++;
        if (animPauser == pauseAnimFor) {
            animPauser = 0;
            animSequence++;
            
            // deal with transition from falling to cruising sate
            if ((state == walking) || (state == walking2)) { 
                // Mid-jump, frame 6 snaps back to 4, so frames 4 and 5 repeat until landing.
                if ((startJump == false) && (endJump == false)) {   
                    // adjust for when landed
                    if (animSequence == 6) 
                        animSequence = 4;
                }
                
                // make the gun invisible when animation has fully played out
                if ((endJump == true) && (animSequence == 8))
                    gun.setVisible(false);
                
            }
            
            // check for deal with the extra deathStages that need to be performed
            if (state == dead) {
                // Dying frames swing 4, 5, 4, 3, 4, 5 and so on; each swing uses one of
                // deadExtraLoops, after which the sequence runs on past 6.
                if (deadExtraLoops > 0) {
                    if (animSequence == 6) {
                        deadExtraLoops--;
                        animSequence = 4;
                        deadExtraLoopsRight = false;
                    } else if (animSequence == 5) {
                        if (deadExtraLoopsRight == false)
                            animSequence = 3;
                    } else if ((animSequence == 4) && (deadExtraLoopsRight == false)) {
                        deadExtraLoopsRight = true;
                    }
                }
            } 
            
            // Running out of frames is what ends each state.
            if (imgLib.enemyImageExists(image, state, animSequence) == false) {
                
                if ((state == walking) || (state == walking2)) {
                    state = attacking;
                    stateLoopCounter = 0;
                    animSequence = 0;
                    pauseAnimFor = animPauseAttacking;
                } else if(state == attacking) {
                    // Attacking holds its last frame until takeDamage changes the state.
                    animSequence--;
                } else if(state == get_hit) {
                    
                    // getHitExtraLoops starts at 6, so frames from 3 onward replay five more times
                    // before the jump.
                    getHitExtraLoops--;
                    if (getHitExtraLoops > 0) {
                        animSequence = 3;
                    } else {
                        // jump up left/right 
                        if (jumpToX > xPos) { // going right
                            state = walking;
                            stateLoopCounter = 0;
                            startJump = true;
                            endJump = false;
                        } else {                 // going left
                            state = walking2;
                            stateLoopCounter = 0;
                            startJump = true;
                            endJump = false;
                        }
                        pauseAnimFor = animPauseMoving;
                        animSequence = 0;
                    }
                } else if(state == dead) {
                    // Holds the final death frame and ends the level.
                    animSequence--;
                    isDead = true;
                    activeObjects.setLevelClear(true);
                }              
            }  
        }
        
        // create a foot / new enemy of this one is not already fully dead
        if ((spawnEnemyCounter == 200) && (state != dead)) {
            // The counter is reset only here, so if it reaches 200 after death it never resets and
            // spawning stops for good.
            spawnEnemyCounter = 0;
            if ((int)(Math.random()*2) == 0) {
                // Foot y is 500 to 579; bandit y below is 450 to 529.
                int footYPos = 500+(int)(Math.random()*80);
                activeObjects.addTemplateBanditFoot(spawnOnXPos, footYPos, -2, 0, 170);
            } else {
                int footYPos = 450+(int)(Math.random()*80);
                activeObjects.addTemplateRunningBandit(spawnOnXPos, footYPos, 2, 0, 190);
            }
        } 
    }
    
    
    @Override
    public void takeDamage(int damage) {
        // Hits count only while attacking, and each costs one point whatever damage is; death
        // needs hitPoints+1 hits.
        if (state == attacking) {
            hitPoints--;
            if (hitPoints < 0) {
                state = dead;
                stateLoopCounter = 0;
                animSequence = 0;
                animPauser = 0;
            } else {
                state = get_hit;  
                stateLoopCounter = 0;
                animSequence = 0;
                animPauser = 0;
                pauseAnimFor = animPauseGetHit;
                getHitExtraLoops = 6; 
                
                // transfer the gun into a flying state
                jumpStartX = xPos;
                
                // move the boss moving either left or right
                if (xPos < 350) {  
                    // Left of x 350 the boss jumps right to 350 to 429, otherwise left to 150 to
                    // 249.
                    jumpToX = 350 + Math.random()*80;
                    gun.xSpeed = gunSpeed;
                    gunFlyingRight = true;
                } else {    
                    jumpToX = 150 + Math.random()*100;
                    gun.xSpeed = gunSpeed*-1;
                    gunFlyingRight = false;
                }   
                
                // position gun
                gunStartX = xPos + 163;
                // Flying right, the gun lands 300 px past the boss's landing x; flying left, it
                // lands at it.
                if (gunFlyingRight)     gunFlyToX = jumpToX + 300;
                else                    gunFlyToX = jumpToX;
                
                gun.xPos = gunStartX;
                gun.yPos = yPos+27;              
                
                // make the gun appear
                gun.setVisible(true);
                gun.setState(0);
                
                // start gun jericho arc
                int gunDrop = 220;
                // Speed 1 rises and speed 2 is level; the later speeds fall.
                gunYSpeed1 = -3;
                gunYSpeed2 = 0;
                
                // Flight length covers the jump plus the gun's offset from the boss.
                if (gunFlyingRight) gunFlyTotal = (jumpToX - jumpStartX) + 136;
                else                gunFlyTotal = (jumpStartX - jumpToX) + 160;
                
                // estimate number of loops to fly to it's final resting stage =  flyTotal/gunSpeed
                // flyloops / 5 used for less the speed so that does not fly as far as the ground
                // calculate gunYSpeed3 - 5 by determining the height by average 

                // get the estimate for the maximum arc
                double flyLoops = (gunFlyTotal)/gunSpeed;
                
                // get the maximum arc
                double maxY = (gunDrop) + (-1*gunYSpeed1*(flyLoops/5));
                
                // calculate the speed of 4 and 5 (mantain the same ratio as before)
                gunYSpeed4 = ((5.0/3) * maxY) / flyLoops;
                // Speeds 3, 4 and 5 are 0.5, 1 and 1.5 times speed 4. Each fifth lasts flyLoops/5
                // ticks, so together they fall exactly maxY, for a net drop of gunDrop. Example:
                // flyTotal 300 gives flyLoops 30, maxY 238 and speed 4 about 13.2.
                gunYSpeed3 = gunYSpeed4*0.5;
                gunYSpeed5 = gunYSpeed4*1.5;
    
            }
        } 
    }
    
    public void paintComponent (Graphics g, ImageLibrary imgLib) {
        imgLib.getEnemyImage(image, state, animSequence).paintIcon(null, g, (int) xPos, (int) yPos);
    }
    


     
    
}
