import java.awt.Graphics;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Holds all in-game objects.
 * They are sorted into layers, giving them three-dimensionality.
 */
public class ObjectList
{
  private ImageLibrary imgLib;
  private AudioPlayer gunSfx;

  int level;
  int playerShot;

  /**
   * Index 0 is the front layer and 4 the back. Every layer is kept sorted by ascending
   * spawnOnXPos, so the tick, paint and hit loops can stop at the first item not yet reached.
   */
  private LinkedList[] objectLayers;
  private LinkedList[] enemyLayers;
  private LinkedList projectileLayer;
  private boolean sfxOn;
  private boolean levelClear;

  // variable to hold the scroll speed ratio between the layers, set depending on the level
  public double relativeSpeed0;
  public double relativeSpeed1;
  public double relativeSpeed2;
  public double relativeSpeed3;
  public double relativeSpeed4;

  /**
   * Constructor for ObjectList.
   * Sets imgLib and initializes linked lists.
   * @param imgLib ImageLibrary to get decoded image from
   */
  public ObjectList(ImageLibrary imgLib, int level)
  {
    // for Sfx
    gunSfx = new AudioPlayer(CowboyCurt.class.getResource("sfx/pistol.wav"));

    this.imgLib = imgLib;
    // A level other than 1, 2 or 3 leaves all five relativeSpeed fields at their default 0.0, so
    // no layer scrolls in that level.
    this.level = level;
    this.playerShot = 0;
    this.sfxOn = true;
    this.levelClear = false;

    // init objectLayers
    objectLayers = new LinkedList[5];
    objectLayers[0] = new LinkedList();
    objectLayers[1] = new LinkedList();
    objectLayers[2] = new LinkedList();
    objectLayers[3] = new LinkedList();
    objectLayers[4] = new LinkedList();

    // init enemyLayers
    enemyLayers = new LinkedList[5];
    enemyLayers[0] = new LinkedList();
    enemyLayers[1] = new LinkedList();
    enemyLayers[2] = new LinkedList();
    enemyLayers[3] = new LinkedList();
    enemyLayers[4] = new LinkedList();

    // init projectileLayer
    projectileLayer = new LinkedList();

    // setting relative speed depending on the current level
    if (level == 1)
    {
      // The front layer scrolls fastest, and each layer behind moves at half the speed of the one
      // in front: -2, -1, -0.5, -0.25, -0.125.
      relativeSpeed0 = -2.0;
      relativeSpeed1 = -1.0;
      relativeSpeed2 = -0.5;
      relativeSpeed3 = -0.25;
      relativeSpeed4 = -0.125;
    }
    else if (level == 2)
    {
      relativeSpeed0 = -1.2;
      relativeSpeed1 = -1.0;
      relativeSpeed2 = -0.4;
      relativeSpeed3 = -0.2;
      relativeSpeed4 = -0.1;
    }
    else if (level == 3)
    {
      // In level 3 the front layer moves at -12, 24 times the -0.5 of the three middle layers.
      relativeSpeed0 = -12.0;
      relativeSpeed1 = -0.5;
      relativeSpeed2 = -0.5;
      relativeSpeed3 = -0.5;
      relativeSpeed4 = -0.08;
    }
  }

  /**
   * Do not use. Finds the layer number an item belongs to, based on its yPos.
   * @param yFoot The yFoot value of the objects height + object top px position.
   * @return The browsing layer number.
   */
  private int getLayer(double yFoot)
  {
    // Any level other than 1 or 2 falls through with this value, so every item goes to layer 0.
    // Ranges are tested front to back, so a larger yFoot (lower on screen) means a nearer layer.
    int layer = 0;
    int curPlayrDrawHeight;

    if (level == 1)
    {
      // The tests are strict '>', so a yFoot of exactly 280 goes to layer 1, not layer 0.
      if (yFoot > 280)
      { // in front
        layer = 0;
      }
      else if (yFoot > 150)
      {
        layer = 1;
      }
      else if (yFoot > 70)
      {
        layer = 2;
      }
      else if (yFoot > 20)
      {
        layer = 3;
      }
      else
      { // behind
        layer = 4;
      }
    }
    else if (level == 2)
    {
      // The thresholds work out to 482, 391, 216 and 64. For example, a yFoot of 400 is above 391
      // and lands in layer 1.
      curPlayrDrawHeight = 562;

      if (yFoot > curPlayrDrawHeight - 80)
      { // in front
        layer = 0;
      }
      else if (yFoot > curPlayrDrawHeight - 171)
      {
        layer = 1;
      }
      else if (yFoot > curPlayrDrawHeight - 346)
      {
        layer = 2;
      }
      else if (yFoot > curPlayrDrawHeight - 498)
      {
        layer = 3;
      }
      else
      { // behind
        layer = 4;
      }
    }
    return layer;
  }

  /**
   * Returns the first Object of the browse list
   * @return The first object contained in the browse list
   */
  public Object getFirstObject()
  {
    for (int n = 0; n < objectLayers.length; n++)
    {
      if (!objectLayers[n].isEmpty())
      {
        // This is the front-most non-empty layer's item with the lowest spawnOnXPos. Enemies and
        // projectiles are not considered, and the result is null when all object layers are empty.
        return (Object)objectLayers[n].getFirst();
      }
    }
    return null;
  }


  // sfx on
  public void setSfx(boolean sfxOn)
  {
    this.sfxOn = sfxOn;
  }


  /**
   * Adds an Object to objectList.
   * The yFoot value of the object acts as key, defining it's exact position in the list.
   * Objects are sorted by yFoot value.
   * @param object Object to be added to the list.
   */
  public void add(Object object)
  {
      // modify object yPos to yFoot
      double yFoot = object.getYPos() + (imgLib.getObjectImage(
          object.getImage(), false, 0, 0).getIconHeight());

    // find the layer object has to be placed in,
    // based on the specific layer yFoot ranges, defined above.
    int layer = getLayer(yFoot);
    // The layer is picked from the bottom edge, which is yPos plus the image's icon height.
    add(object, layer);
  }

  /**
   * Inserts Object into the given layer.
   * Layers are sorted by spawnOnXPos values.
   *@param object Object to be added to the layer.
   *@param layer Layer to item needs to be added to.
   */
  public void add(Object object, int layer)
  {
    // The layer is rebuilt as a new list and replaces the old one. The layer must be 0 to 4, or
    // the array index throws.
    LinkedList temp = new LinkedList(); // temporary list

    boolean newNodeAdded = false; // flag to indicate whether object has been added to list
    // browse the given list
    Iterator i = objectLayers[layer].iterator();
    while (i.hasNext())
    { // check every element of the list
      Object oldObject = (Object)i.next();
      // check if object can be added before oldObject
      if (!newNodeAdded && object.spawnOnXPos < oldObject.spawnOnXPos)
      { // if so, add object
        newNodeAdded = true;
        temp.add(object);
      }
      temp.add(oldObject); // after that, oldObject is added and iteration continues
    }
    if (!newNodeAdded)
    { // still not added?
      // An empty layer, or an item with the largest spawnOnXPos, ends up appended at the end.
      temp.add(object); // add at end
    }
    // set layer to temp, deleting the original obsolete layer
    objectLayers[layer] = temp;
  }


  /**
   * Adds an Enemy to enemyList.
   * The yFoot value of the enemy acts as key, defining it's exact position in the list.
   * Enemies are sorted by yFoot value.
   * @param enemy Enemy to be added to the list.
   */
  public void add(Enemy enemy)
  {   
      // modify ENEMY yPos to yFoot
      double yFoot = enemy.getYPos() + imgLib.getEnemyImage(
        enemy.getImage(), Enemy.walking, 0).getIconHeight();

    // find the layer object has to be placed in,
    // based on the specific layer yFoot ranges, defined above.
    int layer = getLayer(yFoot);
    add(enemy, layer);
  }

  /**
   * Inserts Enemy into the given layer.
   * Layers are sorted by spawnOnXPos values.
   *@param enemy Enemy to be added to the layer.
   *@param layer Layer to item needs to be added to.
   */
  public void add(Enemy enemy, int layer)
  {
    LinkedList temp = new LinkedList(); // temporary list

    boolean newNodeAdded = false; // flag to indicate whether object has been added to list
    // browse the given list
    Iterator i = enemyLayers[layer].iterator();
    while (i.hasNext())
    { // check every element of the list
      Enemy oldEnemy = (Enemy)i.next();
      // check if object can be added before oldObject
      if (!newNodeAdded && enemy.spawnOnXPos < oldEnemy.spawnOnXPos)
      { // if so, add object
        newNodeAdded = true;
        temp.add(enemy);
      }
      temp.add(oldEnemy); // after that, oldObject is added and iteration continues
    }
    if (!newNodeAdded)
    { // still not added?
      temp.add(enemy); // add at end
    }
    // set layer to temp, deleting the original obsolete layer
    enemyLayers[layer] = temp;
  }


  /**
   * Inserts projectile into the projectileLayer.
   * The projectileLayer is sorted by spawnOnXPos values.
   *@param projectile Projectile to be added to the projectileLayer.
   */
  public void add(Projectile projectile)
  {
    LinkedList temp = new LinkedList(); // temporary list

    boolean newNodeAdded = false; // flag to indicate whether object has been added to list
    // browse the given list
    Iterator i = projectileLayer.iterator();
    while (i.hasNext())
    { // check every element of the list
      Projectile oldProjectile = (Projectile)i.next();
      // check if projectile can be added before oldProjectile
      if (!newNodeAdded && projectile.spawnOnXPos < oldProjectile.spawnOnXPos)
      { // if so, add projectile
        newNodeAdded = true;
        temp.add(projectile);
      }
      temp.add(oldProjectile); // after that, oldProjectile is added and iteration continues
    }
    if (!newNodeAdded)
    { // still not added?
      temp.add(projectile); // add at end
    }
    // The projectile list follows the same spawnOnXPos order, with ties after existing entries.
    projectileLayer = temp;
  }


  // Templates!





  /**
   * Template function for bandit (cartoonish) walking animation.
   * @param spawnOnXPos xPos where enemy gets created (relative to level)
   * @param footYPos y Position on screen where it will spawn
   * @param xSpeed horizontal movement speed of the enemy
   * @param ySpeed vertical movement speed of the enemy
   * @param loopsTilAttack counts down how many ticks it will take until the enemy attacks
   */
  public void addTemplateBanditFoot(int spawnOnXPos, double footYPos, double xSpeed, double ySpeed, int loopsTilAttack)
  {
    add(new Enemy(
        imgLib,
        ImageLibrary.bandit_foot, // IMAGE:       bd0_0.png (bandit_drawFoot_standing_animation)
        3, // pauseAnimFor
        spawnOnXPos,
        footYPos,
        800, // always drawn onto the screen on spawn
        xSpeed,
        ySpeed,
        40, // game life
        loopsTilAttack,
        20, // pauseDmgFor
        true, // continueAfterDamage
        false)); // moveWhileAttacking
  }


  /**
   * Template method for indian shooting animation.
   * @param spawnOnXPos xPos where enemy gets created (relative to level)
   * @param footYPos y Position on screen where it will spawn
   * @param xSpeed horizontal movement speed of the enemy
   * @param ySpeed vertical movement speed of the enemy
   * @param loopsTilAttack counts down how many ticks it will take until the enemy attacks
   */
  public void addTemplateIndianHorse(int spawnOnXPos, double footYPos, double xSpeed, double ySpeed, int loopsTilAttack)
  {
    add(new Enemy(
        imgLib,
        ImageLibrary.indian_horse, // IMAGE:       indianAmmo_0.png
        4, // pauseAnimFor
        spawnOnXPos,
        footYPos,
        -100, // never drawn onto the screen on spawn
        xSpeed,
        ySpeed,
        60, // game life
        loopsTilAttack,
        10, // pauseDmgFor
        true, // continueAfterDamage
        true)); // moveWhileAttacking
  }
  
  /**
   * Template method for assassin shooting animation.
   * @param spawnOnXPos xPos where enemy gets created (relative to level)
   * @param footYPos y Position on screen where it will spawn
   * @param loopsTilAttack counts down how many ticks it will take until the enemy attacks
   */
  public void addTemplateAssassin(int spawnOnXPos, double footYPos, int loopsTilAttack)
  {
    add(new Enemy(
        imgLib,
        ImageLibrary.assassin, // IMAGE:       assassinAmmo_0.png
        7, // pauseAnimFor
        spawnOnXPos,
        footYPos,
        800, // always drawn onto the screen on spawn
        0, // no horizontal movement
        0, // no vertical movement
        60, // game life
        loopsTilAttack,
        56, // pauseDmgFor
        false, // continueAfterDamage
        false)); // moveWhileAttacking
  }

  /**
   * Template method for roofBandits.
   * @param spawnOnXPos xPos where enemy gets created (relative to level)
   * @param footYPos y Position on screen where it will spawn
   * @param xSpeed horizontal xSpeed of the enemy
   * @param loopsTilAttack counts down how many ticks it will take until the enemy attacks
   * @param pixelsToFall how far the enemy will fall down
   * @param fallSpeed how fast the enemy will fall down
   */
  public void addTemplateRoofBandit(int spawnOnXPos, double footYPos, double xSpeed, int loopsTilAttack, int pixelsToFall, double fallSpeed)
  {
    int pauseAnimFor = 8;

    // pauseDmgFor is tied to the animation pace: 8 * 7 = 56.
    add(new EnemyFalling(
        imgLib, 
        ImageLibrary.roof_bandit, // IMAGE        bend15_0.gif (bandito_ender5_animation)
        pauseAnimFor,
        spawnOnXPos, 
        footYPos,
        800, // always drawn onto the screen on spawn
        xSpeed,
        0,
        50, // game life
        loopsTilAttack,
        pauseAnimFor*7, // pauseDmgFor
        false, // continueAfterDamage
        true, // moveWhileAttacking
        pixelsToFall,
        fallSpeed,
        78, // compensateXFalling
        82, // compensateYFalling
        -251, // compensateXLanding
        63)); // compensateYLanding
  }


  /**
   * Adds a train bandit to the roof of the train.
   * @param spawnOnXPos Xpos where spawning will occur, relative to level
   * @param xPos Offset to actual level start xPos, used to check for spawning
   * @param footYPos Y Pos where bandit will appear
   * @param pixelsToFall pixels the bandit will drop till it is on the ground
   * @param fallSpeed Speed with which he falls down
   */
  public void addTemplateTrainBandit(int spawnOnXPos, double xPos, double footYPos, int pixelsToFall, double fallSpeed)
  {
    // pauseDmgFor here is 8 * 11 = 88, and the delay is fixed at 1. The xSpeed of 11 matches the
    // speed of the train parts.
    int pauseAnimFor = 8;

    // falling sequence =  0-0-1-1-2-2-3-3-4-4-5-5-6-6-(loop)
    // standing sequence = 0-0-1-1-2-2-3-3-4-4-3-3-2-2-1-1-(loop)
    add(new EnemyFalling(
        imgLib, 
        ImageLibrary.train_bandit, // IMAGE bend20_0.gif (bandito_ender5_animation)
        pauseAnimFor,
        spawnOnXPos, 
        footYPos,
        xPos,
        11,
        0,
        50, // game life
        1, // no delay
        pauseAnimFor*11, // pauseDmgFor
        false, // continueAfterDamage
        true, // moveWhileAttacking
        pixelsToFall,
        fallSpeed,
        0, // compensateXFalling
        28, // compensateYFalling
        0, // compensateXLanding
        0)); // compensateYLanding
  }
  
  /**
   * Adds a horse to the background of the level. This horse gets closer till
   * delay is over, and the passes the character on the screen.
   * @param spawnOnXPos Xpos to spawn it on
   * @param loopsTilAttack when horse gets close enough to shoot, till then just walk
   */
  public void addTemplateIndianHorseClose(int spawnOnXPos, int loopsTilAttack)
  {
    int pauseAnimFor = 6;
    // pauseDmgFor grows with the delay: loopsTilAttack + 6 * 7, e.g. 100 + 42 = 142.
    add(new Enemy(
        imgLib,
        ImageLibrary.indian_horse_close, // IMAGE        lastIndianHorse_0.png
        pauseAnimFor,
        spawnOnXPos,
        560,  // yPos value scaled by 16/9, for a linear depth effect
        -800,
        16,
        0, // ySpeed
        80, // game life
        loopsTilAttack, // loops until attack
        loopsTilAttack + pauseAnimFor*7,
        true, // continueAfterDamage
        true)); // moveWhileAttacking
  }
  
  
  /**
   * Template for the standard running bandit. He's not shooting, just sprinting to the right, ignoring the player.
   * @param spawnOnXPos xPos where enemy gets created (relative to level)
   * @param footYPos yPos of the foot, so he runs on the correct z-plane
   * @param xSpeed horizontal movement speed of the bandit
   * @param ySpeed speed to get on the correct z-plane
   * @param loopsTilAttack Delay until the bandit gets visible
   */
  public void addTemplateRunningBandit(int spawnOnXPos, double footYPos, double xSpeed, double ySpeed, int loopsTilAttack)
  {
    int pauseAnimFor = 5;
    // pauseDmgFor is 5 * 3 = 15.
    add(new Enemy(
        imgLib,
        ImageLibrary.running_bandit, // IMAGE:       runBand_0.gif
        pauseAnimFor,
        spawnOnXPos,
        footYPos,
        -137,
        xSpeed,
        ySpeed,
        60, // game life
        loopsTilAttack,
        pauseAnimFor*3, // pauseDmgFor
        false, // continueAfterDamage
        false)); // moveWhileAttacking
  }






  // template for the drunk bandit - just standing 160 loops, till he slumps off to the front
  public void addTemplateDrunkBandit(int spawnOnXPos, double xPos, double footYPos)
  {
    int pauseAnimFor = 8;
    // The delay is 0, and pauseDmgFor is 8 * 20 = 160, matching the 160 loops named above.
    add(new Enemy(
                imgLib, 
                ImageLibrary.drunk_bandit, // IMAGE: drunkFeeder_0.gif
                pauseAnimFor,
                spawnOnXPos, 
                footYPos,
                xPos,
                0,
                0,
                70, // game life
                0, // delay
                pauseAnimFor*20, // pauseDmgFor
                false, // continueAfterDamage
                true)); // moveWhileAttacking
  }



  // template for the first train part
  public void addTemplateTrain1(int spawnOnXPos, double xPos, double footYPos)
  {
    // All train parts go straight to layer 0, bypassing getLayer, so they stay in the front layer
    // whatever their yFoot. They share xSpeed 11 so they move as one piece.
    int pauseAnimFor = 8;
    
    // images uses Yfeet = footYPos - height + footHeight
    
    
            
    add(new Object(                     // the moving train layer (down in the tracks)
                imgLib,
                ImageLibrary.train1, // IMAGE: train2_0.gif
                pauseAnimFor,
                spawnOnXPos,
                footYPos-20,
                xPos,
                11,
                0,
                -1), 0); // not usable
            
            
    add(new Object(                     // wheel 1-4
                imgLib,
                ImageLibrary.train1_wheels, // IMAGE: trainWheel_0.gif
                pauseAnimFor,
                spawnOnXPos+210,
                footYPos,
                xPos,
                11,
                0,
                -1), 0); // not usable
    
    add(new Object(                     // wheel 5-8
                imgLib,
                ImageLibrary.train1_wheels, // IMAGE: trainWheel_0.gif
                pauseAnimFor,
                spawnOnXPos+610,
                footYPos,
                xPos,
                11,
                0,
                -1), 0); // not usable        
        
    // The smoke's xSpeed of 10.922 is slightly below the 11 of the other parts, so it does not
    // move in lockstep with the train.
    add(new Object(                     // smoke
                imgLib,
                ImageLibrary.train1_inner,
                pauseAnimFor,
                spawnOnXPos+243,
                footYPos-20 + (-145), // -145 is height of image of the object minus its footHeight
                xPos,
                10.922,
                0,
                -1), 0); // not usable        
  }
  
  /**
   * Template method for a coal car.
   * Adds all parts of the coal car to objectList's first Layer.
   * @param spawnOnXPos xPos where car appears on the map
   * @param xPos xPos where coal car appears on the map
   * @param footYPos yPos at which the wheels will appear, decides their z-level.
   */
  public void addTemplateCoalCart(int spawnOnXPos, double xPos, double footYPos)
  {
    // As with the train, the cart and its wheels are forced into layer 0 and share xSpeed 11.
    int pauseAnimFor = 8;
    
    // images uses Yfeet = footYPos - height + footHeight
            
    add(new Object(                     // the actual cart
                imgLib,
                ImageLibrary.coalcart, // IMAGE: coalCart_0.gif
                pauseAnimFor,
                spawnOnXPos,
                footYPos-20,
                xPos,
                11,
                0,
                -1), 0); // not usable         
          
    add(new Object(                     // wheel front
                imgLib,
                ImageLibrary.train1_wheels, // IMAGE: trainWheel_0.gif
                pauseAnimFor,
                spawnOnXPos+47,
                footYPos,
                xPos,
                11,
                0,
                -1), 0); // not usable

    add(new Object(                     // wheel back
                imgLib,
                ImageLibrary.train1_wheels, // IMAGE: trainWheel_0.gif
                pauseAnimFor,
                spawnOnXPos+238,
                footYPos,
                xPos,
                11,
                0,
                -1), 0); // not usable        
  }
  
  
  // template for the locomotive
  public SpawningObject addTemplateLocomotive(int spawnOnXPos, double xPos, double footYPos)
  {
    // The front wheel animates with a pause of 3, twice as often as the body and back wheel at 6.
    int wheelPauseAnimFor = 6;
    int frontWheelPauseAnimFor = 3;
    
    // images uses Yfeet = footYPos - height + footHeight
            
    SpawningObject locomotive = new SpawningObject(     // the actual locomotive
                imgLib,
                ImageLibrary.locomotive, // IMAGE: locomotive_0.gif
                wheelPauseAnimFor,
                spawnOnXPos,
                footYPos - 22,
                xPos,
                11,
                0,
                -1,
                0, // drawPrio
                ImageLibrary.cloud, // spawnImage
                8, // spawnPauseAnimFor
                -380, // spawnRelativeFootYPos
                495, // spawnRelativeXPos
                0, // spawnXSpeed
                0, // spawnYSpeed
                -1, // spawnHitPoints
                1, // spawnDrawPrio
                50, // spawnOnTick
                true, // spawnStartBetweenStates
                this); // objectList
    // The locomotive gets this list as a constructor argument. It is added to layer 0 before its
    // wheels, and the same instance is returned to the caller.
    add(locomotive, 0);
    

    add(new Object(                     // the back wheel
                imgLib,
                ImageLibrary.locomotive_wheels, // IMAGE: locomotiveWheelBack_0.gif 
                wheelPauseAnimFor,
                spawnOnXPos+32,
                footYPos,
                xPos,
                11,
                0,
                -1), 0); // not usable
    
    add(new Object(                     // the front wheel
                imgLib,
                ImageLibrary.locomotive_frontwheels,
                frontWheelPauseAnimFor,
                spawnOnXPos+650,
                footYPos,
                xPos,
                11,
                0,
                -1), 0); // not usable
    
    return locomotive;
  }
  
  
  /**
   * Function to modify every Objects xPos.
   * @param xPos The amount that the Object's xPos gets increased by.
   */
  public void modifyAllXPos(int xPos)
  {
    // Every item is shifted, including enemies and projectiles that have not spawned yet.
    for (int n = 0; n < objectLayers.length; n++)
    {
      Iterator i = objectLayers[n].iterator();
      while (i.hasNext())
      {
        Object object = (Object) i.next();
        object.xPos += xPos;
      }
    }
    for (int n = 0; n < enemyLayers.length; n++)
    {
      Iterator i = enemyLayers[n].iterator();
      while (i.hasNext())
      {
        Enemy enemy = (Enemy) i.next();
        enemy.xPos += xPos;
      }
    }
    Iterator i = projectileLayer.iterator();
    while (i.hasNext())
    {
      Projectile projectile = (Projectile) i.next();
      projectile.xPos += xPos;
    }
  }

  /**
   * Function to modify every Objects xSpeed.
   * @param xSpeed The amount that the Object's xSpeed gets increased by.
   */
  public void modifyAllSpeed(double xSpeed)
  {
    // The value is added to each xSpeed rather than replacing it, so repeated calls accumulate.
    for (int n = 0; n < objectLayers.length; n++)
    {
      Iterator i = objectLayers[n].iterator();
      while (i.hasNext())
      {
        Object object = (Object)i.next();
        object.xSpeed += xSpeed;
      }
    }
    for (int n = 0; n < enemyLayers.length; n++)
    {
      Iterator i = enemyLayers[n].iterator();
      while (i.hasNext())
      {
        Enemy enemy = (Enemy) i.next();
        enemy.xSpeed += xSpeed;
      }
    }
    Iterator i = projectileLayer.iterator();
    while (i.hasNext())
    {
      Projectile projectile = (Projectile) i.next();
      projectile.xSpeed += xSpeed;
    }
  }

  /**
   * Calls oneTick() on every object.
   */
  public void oneTick(double refXpos, boolean stillMoving)
  {
    double relativeSpeed = 0;

    // The five layers are hard coded here to match the array sizes set in the constructor.
    for (int n = 0; n < 5; n++)
    { 
      if (stillMoving)
      {
        switch (n)
        {
          case 0: relativeSpeed = relativeSpeed0; break;
          case 1: relativeSpeed = relativeSpeed1; break;
          case 2: relativeSpeed = relativeSpeed2; break;
          case 3: relativeSpeed = relativeSpeed3; break;
          default: relativeSpeed = relativeSpeed4; break;
        }
      }
      else
      {
        // When the background stops, every layer gets a relative speed of 0. Items still tick and
        // can move by their own speed.
        relativeSpeed = 0.0;
      }

      // holds objects to be deleted
      LinkedList trash = new LinkedList();

      // general oneTick for all Objects

      boolean cont = true;
      // Only items already reached (spawnOnXPos <= refXpos + 800) are ticked. The sorted order
      // lets the loop stop at the first item not reached.
      Iterator i = objectLayers[n].iterator();
      while(i.hasNext () && cont)
      {
        Object object = (Object)i.next();
        if (object.spawnOnXPos <= refXpos + 800)
        { // see if Object has to be deleted
          object.oneTick(imgLib, relativeSpeed);
          // Objects outside -1000..1300 are dropped. Removal is deferred to the trash list because
          // removing from a LinkedList while iterating it throws ConcurrentModificationException.
          if (object.getXPos() < -1000 || object.getXPos() > 1300)
          { // check boundaries (done even when no background movement occurs, since
            // enemies with ySpeed can move away too)
            trash.add(object);
          }
        }
        else
        {
          cont = false;
        }
      }
      Iterator i1 = trash.iterator();
      while (i1.hasNext())
      {
        objectLayers[n].remove(i1.next());
      }

      // oneTick for all enemies
      trash = new LinkedList();
      cont = true;
      Iterator i2 = enemyLayers[n].iterator();
      while (i2.hasNext() && cont)
      {
        Enemy enemy = (Enemy)i2.next();
        if (enemy.getSpawnOnXPos() <= refXpos + 800)
        { // see if we have to delete the enemy
          enemy.oneTick(imgLib, relativeSpeed);
          // Each enemy shot adds one to playerShot, and clearing the fire flag keeps it from being
          // counted again next tick. The sound plays only when sfxOn is set.
          if (enemy.enemyFired())
          {
            // sfx
            if (sfxOn)
            {
              gunSfx.play();
            }
            playerShot++;
            enemy.setEnemyFire(false);
          }

          // Enemies are dropped only past the left bound of -1000; there is no right bound for
          // them.
          if (enemy.getXPos() < -1000) trash.add(enemy);
        }
        else
        { // still not reached
          cont = false;
        }
      }

      // delete enemies that scrolled out of the screen
      Iterator i3 = trash.iterator();
      while (i3.hasNext())
      {
        enemyLayers[n].remove(i3.next());
      }
    }
    // projectiles


    LinkedList trash = new LinkedList();
    boolean cont = true;
    Iterator i = projectileLayer.iterator();
    while (i.hasNext() && cont)
    {
      Projectile projectile = (Projectile)i.next();
      if (projectile.spawnOnXPos <= refXpos + 800)
      {
        // Projectiles always get a relative speed of 0, whether or not the background is moving.
        projectile.oneTick(imgLib, 0);
        // A projectile that reaches the player counts as a hit and is removed in the same tick.
        if (projectile.enemyFire)
        {
          playerShot++;  
          trash.add(projectile);
        }
        
        if (projectile.isDead)
        {
          trash.add(projectile);
        }
      }
      else
      { // still not reached
        cont = false;
      }
    }
    // if trash contains projectiles -> delete them
    
    Iterator i1 = trash.iterator();
    while (i1.hasNext())
    {
      projectileLayer.remove(i1.next());
    }
    
  }

  /**
   * Draws every object to the screen.
   * Note that they are already sorted!
   * @param g Graphics to draw items with
   * @param xPos Offset to check what is or is not on screen
   */
  public void paintComponent(Graphics g, double xPos)
  {
    // Layers are painted from 4 (back) to 0 (front), so nearer layers cover farther ones.
    // Projectiles are painted after all layers, on top of everything.
    int addOnIndex; // index to compare and add with

    // browse layers bottom-to-top
    for (int n = 4; n >= 0; n--)
    {
      Iterator i;  // temporary iterator

      // general paintComponent for visible objects
      boolean cont = true; // continuing flag
      // create new screen buffered lists
      LinkedList objectsOnScreen = new LinkedList();
      i = objectLayers[n].iterator();
      while(i.hasNext() && cont)
      {
        Object object = (Object) i.next();
        // Objects use '<' here but '<=' in oneTick. An object with spawnOnXPos exactly xPos + 800
        // is ticked but not drawn that frame.
        if (object.spawnOnXPos < xPos+ 800)
        {   // find index to insert on
            addOnIndex = 0;
            
          // This is an insertion sort by ascending drawPrio, then ascending footYPos within the
          // same priority. An item equal on both is inserted before the existing one.
          while(objectsOnScreen.size() > addOnIndex &&                                                // objects not bigger than list
              (((Object) objectsOnScreen.get(addOnIndex)).getDrawPrio() < object.getDrawPrio()                         // object has lower priority OR
              || (((Object) objectsOnScreen.get(addOnIndex)).getDrawPrio() == object.getDrawPrio() && // does have equal priority but
              ((Object) objectsOnScreen.get(addOnIndex)).getFootYPos() < object.getFootYPos())))      // need to draw it on top
          {
            addOnIndex++;
          }

          objectsOnScreen.add(addOnIndex, object);
        }
        else
        {
          cont = false;
        }
      }


      // check if enemies have to be drawn onto the screen:

      cont = true; // reset flag
      // create new screen buffered lists
      LinkedList enemiesOnScreen = new LinkedList();
      i = enemyLayers[n].iterator();
      while(i.hasNext() && cont)
      {
        Enemy enemy = (Enemy) i.next();
        if (enemy.getSpawnOnXPos() <= xPos + 800)
        {   // find index to insert on
          addOnIndex = 0;
          // Enemies are sorted by footYPos only, and an equal foot inserts before the existing
          // enemy.
          while (enemiesOnScreen.size() > addOnIndex && ((Enemy) enemiesOnScreen.get(addOnIndex)).getFootYPos() < enemy.getFootYPos())
          {
            addOnIndex++;
          }

          enemiesOnScreen.add(addOnIndex, enemy); // insert sorted by foot position
        }
        else
        {
          cont = false;
        }
      }

      // draw all objects and enemies, put together, depending on their yFoot position:

      while (!objectsOnScreen.isEmpty() || !enemiesOnScreen.isEmpty())
      {
        // The merge draws whichever head has the smaller footYPos first, so items lower on screen
        // are painted later and appear in front. On a tie the enemy is drawn first and the object
        // covers it.
        if (!objectsOnScreen.isEmpty() && enemiesOnScreen.isEmpty())
        { // only draw objects:

          Object object = (Object)objectsOnScreen.removeFirst();
          // Invisible objects are still taken off the list; they are just not painted.
          if (object.isVisible())
          {
            object.paintComponent(g, imgLib);
          }
        }

        else if (objectsOnScreen.isEmpty() && !enemiesOnScreen.isEmpty())
        { // only draw enemies:

          Enemy enemy = (Enemy)enemiesOnScreen.removeFirst();
          enemy.paintComponent(g, imgLib);
        }

        else if (((Object)objectsOnScreen.getFirst()).getFootYPos() <
                ((Enemy)enemiesOnScreen.getFirst()).getFootYPos())
        { // object is to be drawn first

          Object object = (Object)objectsOnScreen.removeFirst();
          if (object.isVisible())
          {
            object.paintComponent(g, imgLib);
          }
        }

        else
        { // enemy needs to be drawn first

          Enemy enemy = (Enemy)enemiesOnScreen.removeFirst();
          enemy.paintComponent(g, imgLib);
        }
      }
    }
    
    Iterator i = projectileLayer.iterator();
    while (i.hasNext())
    {
      Projectile projectile = (Projectile) i.next();
      projectile.paintComponent(g, imgLib);
    }
    
  }


  /**
   * Compares [xPos, xPos+width] x [yPos, YFoot] with my foot region
   * for every object in lists.
   * Calls takeDamage() on every object that was hit.
   * @param x x coord of the mouse pos
   * @param y y coord of the mouse pos
   * @param r Size around the mouse where we check for a collision
   * @param damage damage the weapon deals to the object that was hit
   * @param refXpos Offset to check which objects have already spawned
   */
  public void checkHit(int x, int y, int r, int damage, double refXpos)
  {
    // Every spawned item whose checkHit returns true takes damage, across all layers. One shot can
    // therefore damage several overlapping items, including those behind others.
    Iterator i; // temporary iterator

    for (int n = 0; n < 5 ; n++)
    { // browse all layers:
      
      // objectLayer
      
      boolean cont = true;
      i = objectLayers[n].iterator();
      while(i.hasNext() && cont)
      {
        Object object = (Object)i.next();
        if (object.spawnOnXPos <= refXpos + 800)
        {
          if (object.checkHit(imgLib, x, y, r))
          { // check if we hit
            object.takeDamage(damage);
          }
        }
        else
        {
          cont = false;
        }
      }

      // enemyLayer

      cont = true;
      i = enemyLayers[n].iterator();
      while(i.hasNext() && cont)
      {
        Enemy enemy = (Enemy)i.next();
        if (enemy.spawnOnXPos <= refXpos + 800)
        {
          if (enemy.checkHit(imgLib, x, y, r))
          { // check if we hit
            enemy.takeDamage(damage);
          }
        }
        else
        {
          cont = false;
        }
      }

    } // end n-Loop

    // projectileLayer

    boolean cont = true;
    i = projectileLayer.iterator();
    while(i.hasNext() && cont)
    {
      Projectile projectile = (Projectile)i.next();
      if (projectile.spawnOnXPos <= refXpos + 800)
      {

        if (projectile.checkHit(imgLib, x, y, r))
        { // check if we hit
          projectile.takeDamage(damage);
        }
      }
      else
      {
        cont = false;
      }
    }
  }
  


  /**
   * Gets the number of shots the player faced.
   * Used to modify the players live.
   * @return the number of shots the player faced
   */
  public int getPlayerShot()
  {
    // Reading the count does not clear it; resetPlayerShot must be called separately.
    return playerShot;
  }

  /**
   * Resets the number of shots taken by the player.
   */
  public void resetPlayerShot()
  {
    playerShot = 0;
  }


  public boolean getLevelClear()
  {
    return levelClear;
  }

  public void setLevelClear(boolean levelClear)
  {
    this.levelClear = levelClear;
  }
}
