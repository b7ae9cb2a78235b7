/*
 * An enemy variant that is drawn and hit-tested at drawOnYPos and keeps yPos fixed pixelsToFall
 * lower, where it only feeds getFootYPos. When its hit points run out it does not die in place; it
 * enters start_falling, and when those frames end it switches to falling. In the falling state
 * drawOnYPos drops by fallSpeed each tick while pixelsToFall counts down. Once pixelsToFall
 * reaches 112 or less it becomes dead with the landing offsets applied, and the dead frames then
 * play once as in the parent.
 */
import java.awt.Graphics;
import java.awt.Rectangle;

public class EnemyFalling extends Enemy
{	
	private double drawOnYPos;
	/**
	 * Holds the scroll speed from the first tick; every later move uses it, except the dead state,
	 * which uses the current value.
	 */
	private double tempRelativeSpeed = 1337; // 1337 = not yet taken from the first tick
	private double fallSpeed;
	private double pixelsToFall;
	private int compensateXFalling;
	private int compensateYFalling;
	private int compensateXLanding;
	private int compensateYLanding;
	
	public EnemyFalling(ImageLibrary imgLib, int image, int pauseAnimFor, int spawnOnXPos, double footYPos, double xPos, double xSpeed, double ySpeed, int hitPoints, int loopsTilAttack, int loopsTilDamage, boolean continueAfterDamage, boolean moveWhileAttacking, int pixelsToFall, double fallSpeed, int compensateXFalling, int compensateYFalling, int compensateXLanding, int compensateYLanding)
	{
		super(imgLib, image, pauseAnimFor, spawnOnXPos, footYPos, xPos, xSpeed, ySpeed, hitPoints, loopsTilAttack, loopsTilDamage, continueAfterDamage, moveWhileAttacking);
		
		// With a top edge of 280 and pixelsToFall 300, drawOnYPos starts at 280, yPos becomes 580
		// and getFootYPos returns 700.
		this.drawOnYPos = this.yPos;
		this.yPos += pixelsToFall;
		
		this.pixelsToFall = pixelsToFall;
		this.fallSpeed = fallSpeed;
		
		this.compensateXFalling = compensateXFalling;
		this.compensateYFalling = compensateYFalling;
		this.compensateXLanding = compensateXLanding;
		this.compensateYLanding = compensateYLanding;
	}

	public void oneTick(ImageLibrary imgLib, double relativeSpeed)
	{	
		if(tempRelativeSpeed == 1337)
		{
			tempRelativeSpeed = relativeSpeed;
		}
		
		if(state == walking)
		{
			xPos = xPos + xSpeed + tempRelativeSpeed;
			drawOnYPos += ySpeed;
		}
		else if(state == attacking)
		{
			if(moveWhileAttacking)
			{
				xPos = xPos + xSpeed + tempRelativeSpeed;
				drawOnYPos += ySpeed;
			}
			else
				xPos += tempRelativeSpeed;
		}
		else if(state == start_falling)
		{
			xPos = xPos + xSpeed + tempRelativeSpeed;
		}
		else if(state == falling)
		{
			xPos = xPos + xSpeed + tempRelativeSpeed;
			drawOnYPos += fallSpeed;
			pixelsToFall -= fallSpeed;
		}
		else if(state == dead)
		{
			xPos += relativeSpeed;
		}
		
		if(isDead)
		{
			return;
		}
		
		stateLoopCounter++;

		if(state == walking)
		{
			// This uses equality, not >=, so the counter must hit the limit exactly; as the
			// counter is incremented first, a limit of 0 or less never triggers.
			if(stateLoopCounter == loopsTilAttack)
			{
				state = attacking;
				stateLoopCounter = 0;
				animPauser = 0;
				animSequence = 0;
			}
		}
		else if(state == attacking)
		{
			if(stateLoopCounter == loopsTilDamage)
			{
				enemyFire = true;
			}
		}
		
		// landed after fall
		if(state == falling && pixelsToFall <= 112)
		{
			state = dead;
			stateLoopCounter = 0;
			animSequence = 0;
		
			xPos += compensateXLanding;
			drawOnYPos += compensateYLanding;
		}
		
		
		animPauser++;
		if(animPauser == pauseAnimFor)
		{
			animPauser = 0;
			animSequence++;
			
			if(!imgLib.enemyImageExists(image, state, animSequence)) // Is end of animation
			{
				// WALKING/FALLING
				if(state == walking || state == falling)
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
						animSequence--; // continue to display last image, forever 
					}
				}
				// START_FALLING
				else if(state == start_falling)
				{
					// When the start_falling frames run out, the falling offsets are applied once
					// and the falling loop begins.
					state = falling;
					stateLoopCounter = 0;
					animSequence = 0;
					
					xPos += compensateXFalling;
					drawOnYPos += compensateYFalling;
				}
				// DEAD
				else if(state == dead)
				{
					animSequence--;
					isDead = true;
				}
			}
		}
	}
	
	public double getFootYPos()
	{
		// This is taken from the fixed yPos plus 120, not from the drawn position, so it does not
		// change during the fall.
		return yPos+120;
	}
	
	public void paintComponent(Graphics g, ImageLibrary imgLib)
	{
		imgLib.getEnemyImage(image, state, animSequence).paintIcon(null, g, (int)xPos, (int)drawOnYPos);
	}
	
	public boolean checkHit(ImageLibrary imgLib, int x, int y, int radius)
	{
		int x1 = x-radius;
		int y1 = y-radius;
		int widthHeight = radius*2;
		
		Rectangle rect1 = new Rectangle(x1, y1, widthHeight, widthHeight);
		Rectangle rect2 = new Rectangle((int)xPos, (int)drawOnYPos, imgLib.getEnemyImage(image, state, animSequence).getIconWidth(), imgLib.getEnemyImage(image, state, animSequence).getIconHeight());
		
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
				state = start_falling;
				stateLoopCounter = 0;
				animSequence = 0;
				animPauser = 0;
				indestructable = true;
			}
		}
	}
}
