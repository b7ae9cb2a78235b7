/*
 * Models one enemy as a state machine that is driven once per tick. oneTick moves the enemy by its
 * own speed plus the scroll speed it is given, and counts ticks in the current state to switch
 * from walking to attacking and to raise the fire flag. It also steps through animation frames
 * fetched from the ImageLibrary, looping or stopping at the first index with no frame. takeDamage
 * moves the enemy into the dead state, whose frames play once before isDead is set, which stops
 * counting and animation. paintComponent and checkHit read the same frame chosen by state and
 * animSequence, so the hit box follows the drawn image.
 */
import java.awt.Graphics;
import java.awt.Rectangle;

public class Enemy
{
	/**
	 * These state codes are also passed to the ImageLibrary as the state index for frame lookup.
	 */
	protected static int walking = 0;
	protected static int attacking = 1;
	protected static int dead = 2;
	protected static int start_falling = 3;
	protected static int falling = 4;
	protected static int get_hit = 5;
	
	private ImageLibrary imgLib;
	
	/**
	 * animPauser counts ticks up to pauseAnimFor before the next frame shows, so with pauseAnimFor
	 * 3 each frame stays for 3 ticks; since it is incremented before the equality test, a
	 * pauseAnimFor of 0 or less never matches and the frame never changes.
	 */
	protected int animPauser;
	protected int pauseAnimFor;
	protected int stateLoopCounter;
	protected int state;
	protected int image;
	protected double footYPos;
	protected double xPos;
	protected double yPos;
	protected double xSpeed;
	protected double ySpeed;
	protected int hitPoints;
	protected boolean enemyFire;
	protected boolean isDead;
	protected int loopsTilAttack;
	protected int loopsTilDamage;
	protected boolean continueAfterDamage;
	protected boolean moveWhileAttacking;
	protected int animSequence;
	protected boolean indestructable;
	protected int spawnOnXPos;
	

	public Enemy(ImageLibrary imgLib, int image, int pauseAnimFor, int spawnOnXPos, double footYPos, double xPos, double xSpeed, double ySpeed, int hitPoints, int loopsTilAttack, int loopsTilDamage, boolean continueAfterDamage, boolean moveWhileAttacking)
	{
		this.imgLib = imgLib;
		this.state = walking;
		this.animPauser = 0;
		this.animSequence = 0;
		this.stateLoopCounter = 0;
		this.enemyFire = false;
		this.indestructable = false;
		this.isDead = false;
		this.pauseAnimFor = pauseAnimFor;
		this.image = image;
		this.xPos = xPos;
		this.footYPos = footYPos;
		// yPos is the top edge, so a foot line of 400 and a first walking frame 120 tall put yPos
		// at 280.
		this.yPos = footYPos-imgLib.getEnemyImage(image, walking, 0).getIconHeight(); // 0,0 = walking state, 1st frame
		this.xSpeed = xSpeed;
		this.ySpeed = ySpeed;
		this.hitPoints = hitPoints;
		this.loopsTilAttack = loopsTilAttack;
		this.loopsTilDamage = loopsTilDamage;
		this.continueAfterDamage = continueAfterDamage;
		this.moveWhileAttacking = moveWhileAttacking;
		this.spawnOnXPos = spawnOnXPos;
	}
	
	public void paintComponent(Graphics g, ImageLibrary imgLib)
	{
		imgLib.getEnemyImage(image, state, animSequence).paintIcon(null, g, (int)xPos, (int)yPos);
	}
	
	public void oneTick(ImageLibrary imgLib, double relativeSpeed)
	{		
		// Movement runs before the isDead check, so a finished dead enemy still scrolls with
		// relativeSpeed while its counting and animation stop.
		if(state == walking)
		{
			xPos = xPos + xSpeed + relativeSpeed;
			yPos += ySpeed;
		}
		else if(state == attacking)
		{
			if(moveWhileAttacking)
			{
				xPos = xPos + xSpeed + relativeSpeed;
				yPos += ySpeed;
			}
			else
				xPos += relativeSpeed;
		}
		else if(state == dead)
		{
			xPos += relativeSpeed;
		}
		
		if(isDead)
		{
			return;
		}
		
		// With >= the switch fires on the tick the counter reaches the limit, e.g. loopsTilAttack
		// 50 starts the attack on the 50th walking tick.
		stateLoopCounter++;

		if(state == walking)
		{
			if(stateLoopCounter >= loopsTilAttack)
			{
				state = attacking;
				stateLoopCounter = 0;
				animPauser = 0;
				animSequence = 0;
			}
		}
		else if(state == attacking)
		{
			if(stateLoopCounter >= loopsTilDamage)
			{
				// The flag is set again on every attacking tick from loopsTilDamage on, so
				// clearing it with setEnemyFire only lasts until the next tick of the same attack.
				enemyFire = true;
			}
		}
		
		
		animPauser++;
		if(animPauser == pauseAnimFor)
		{
			animPauser = 0;
			animSequence++;
			
			// The first missing frame index marks the end of the current sequence.
			if(!imgLib.enemyImageExists(image, state, animSequence)) // Is end of animation
			{
				// WALKING
				if(state == walking)
				{
					animSequence = 0;
				}
				// ATTACKING
				else if(state == attacking)
				{
					if(continueAfterDamage)
					{
						state = walking;
						stateLoopCounter = 0;
						animSequence = 0;
					}
					else
					{
						// Stepping back to the last existing frame keeps paintComponent and
						// checkHit finding an image.
						animSequence--; // continue to display last image, forever 
					}
				}
				// DEAD
				else if(state == dead)
				{
					animSequence--;
					isDead = true;
					// Only for this image, the foot line reported by getFootYPos moves up 100
					// pixels once the death frames have finished.
					if(image == ImageLibrary.bandit_foot)
						footYPos -= 100;
				}
			}
		}
	}
	
	/**
	 * The square reaches radius to each side of the point and is radius*2 wide. With x 100 and
	 * radius 10, it spans 90 to 110.
	 */
	public boolean checkHit(ImageLibrary imgLib, int x, int y, int radius)
	{
		int x1 = x-radius;
		int y1 = y-radius;
		int widthHeight = radius*2;
		
		Rectangle rect1 = new Rectangle(x1, y1, widthHeight, widthHeight);
		Rectangle rect2 = new Rectangle((int)xPos, (int)yPos, imgLib.getEnemyImage(image, state, animSequence).getIconWidth(), imgLib.getEnemyImage(image, state, animSequence).getIconHeight());
		
		if(rect2.intersects(rect1))
			return true;
		else
			return false;
	}
	
	public void takeDamage(int damage)
	{
		if(!indestructable)
		{
			hitPoints -= damage;
			
			if(hitPoints <= 0)
			{
				// The height is read before the state changes so that yPos can be shifted to keep
				// the bottom edge in place; a 120 tall walking frame followed by an 80 tall death
				// frame adds 40 to yPos.
				int oldHeight = imgLib.getEnemyImage(image, state, animSequence).getIconHeight();
				
				state = dead;
				stateLoopCounter = 0;
				animSequence = 0;
				animPauser = 0;
				// Setting this makes later hits do nothing, so the death sequence is not
				// restarted.
				indestructable = true;
				
				int newHeight = imgLib.getEnemyImage(image, state, animSequence).getIconHeight();
				int heightDiff = oldHeight-newHeight;
				
				yPos += heightDiff;
			}
		}
	}
	
	public boolean enemyFired()
	{
		return enemyFire;
	}
	
	public void setEnemyFire(boolean enemyFire)
	{
		this.enemyFire = enemyFire;
	}
	
	public int getXPos()
	{
		return (int)this.xPos;
	}

	public int getYPos()
	{
		return (int)this.yPos;
	}
	
	public double getFootYPos()
	{
		return this.footYPos;
	}
	
	public int getSpawnOnXPos()
	{
		return spawnOnXPos;
	}
	
	public boolean isIndestructable()
	{
		return indestructable;
	}

	public boolean isDead()
	{
		return isDead;
	}
	
	public int getImage()
	{
		return this.image;
	}
}
