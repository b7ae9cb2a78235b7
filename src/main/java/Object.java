import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * This class shadows java.lang.Object, so in this package an unqualified Object means this class.
 */
public class Object
{
/*    Object class
 *    
 *    this is a blank page (or parent) for different kinds of background objects
 *    it can be animated with a sequence pr. state
 */
   
   	// which image set the object uses
    protected int image;
    protected int drawPrio;
    protected int pauseAnimFor;
    protected int animSequence;
    protected int state;
    protected boolean isBetweenStates;

    /**
     * Counts ticks up to pauseAnimFor. pauseAnimFor must be at least 1, otherwise the count never
     * equals it and the animation never advances.
     */
    protected int animPauser;

    protected int maxHitPoints;
    protected int hitPoints;
    protected boolean indestructable;
    
    // movement
    protected double xSpeed;
    protected double ySpeed;
    protected double footYPos;
    protected double xPos;
    protected double yPos;
    protected int spawnOnXPos;
    
    protected boolean visible;
    
    public Object(ImageLibrary imgLib, int image, int pauseAnimFor, int spawnOnXPos, double footYPos, double xPos, double xSpeed, double ySpeed, int maxHitPoints)
    {
        this.image = image;
        this.pauseAnimFor = pauseAnimFor;
        this.spawnOnXPos = spawnOnXPos;
        this.footYPos = footYPos;
        // Top edge from the foot line, using the first frame of state 0: a foot at 400 with a 120
        // pixel tall image gives yPos 280.
        this.yPos = footYPos - imgLib.getObjectImage(image,false, 0, 0).getIconHeight();
        this.xPos = xPos;
        this.xSpeed = xSpeed;
        this.ySpeed = ySpeed;
        this.maxHitPoints = maxHitPoints;
        this.hitPoints = maxHitPoints;
        this.state = 0;
        this.isBetweenStates = false;
        this.animSequence = 0;
        this.indestructable = false;
        this.drawPrio = 0;
        visible = true;
        // Only a negative value makes the object indestructible; with 0 hit points any damage
        // still triggers a transition.
        if (maxHitPoints < 0) indestructable = true;
    }
    
    public Object(ImageLibrary imgLib, int image, int pauseAnimFor, int spawnOnXPos, double footYPos, double xPos, double xSpeed, double ySpeed, int maxHitPoints, int drawPrio)
    {
        this.image = image;
        this.pauseAnimFor = pauseAnimFor;
        this.spawnOnXPos = spawnOnXPos;
        this.footYPos = footYPos;
        this.yPos = footYPos - imgLib.getObjectImage(image,false, 0, 0).getIconHeight();
        this.xPos = xPos;
        this.xSpeed = xSpeed;
        this.ySpeed = ySpeed;
        this.maxHitPoints = maxHitPoints;
        this.hitPoints = maxHitPoints;
        this.state = 0;
        this.isBetweenStates = false;
        this.animSequence = 0;
        this.indestructable = false;
        this.drawPrio = drawPrio;
        visible = true;
        if (maxHitPoints < 0) indestructable = true;
    }
    
    public void paintComponent(Graphics g, ImageLibrary imgLib)
    {
        imgLib.getObjectImage(image, isBetweenStates, state, animSequence).paintIcon(null, g, (int)xPos, (int)yPos);
    }
    
    public void oneTick(ImageLibrary imgLib, double relativeSpeed)
    {
        xPos = xPos + xSpeed + relativeSpeed;
        yPos += ySpeed;
        
        // advance to the next image of the animation, if there are one
        if (++animPauser == pauseAnimFor)
        {
            animPauser = 0;

            // The next frame index is probed first; when it has no image the sequence restarts at
            // 0.
            if (imgLib.objectImageExists(image, isBetweenStates,state,++animSequence) == false)
            {
                // we got to the last image of the animation, reset to start
                animSequence = 0;
                
                // jump to the next state + 'in-between' animation?
                if (isBetweenStates)
                {
                    isBetweenStates = false;
                    state++;
                    
                    // in the last state the object can't be damaged any more
                    if (imgLib.objectImageExists(image, isBetweenStates, state + 1, 0) == false)
                    {
                        indestructable = true;
                        if (image == ImageLibrary.level3sign)
                        {
                            xSpeed /= 2; // image 30 moves at half speed in its last state
                        }
                    }
                }
            }
        }
    }

    public boolean checkHit(ImageLibrary imgLib, int x, int y, int zap)
    {
        // where the hit itself should be placed, and how wide it should be
        Rectangle area1 = new Rectangle(x-zap,y-zap,zap*2,zap*2);
        Rectangle area2 = new Rectangle((int)xPos,(int)yPos,imgLib.getObjectImage(image, isBetweenStates, state,animSequence).getIconWidth(),imgLib.getObjectImage(image,isBetweenStates,state,animSequence).getIconHeight());
        
        // check if any area of the hit (area1) touches the object (area2)
        return area2.intersects(area1);
    }
    
    public void takeDamage(int damage)
    {
        if (!indestructable)
        {
            hitPoints -= damage;
    
            // A hit during a running transition restarts it at frame 0, and damage beyond the
            // remaining hit points is dropped.
            if (hitPoints <= 0)
            {
                // play the 'in-between' transition and go to the next state
                hitPoints = maxHitPoints;
                isBetweenStates = true;
                animSequence = 0;
            }
        }
    }
    
    public double getXPos(){return xPos;}
    public double getYPos(){return yPos;}
    public double getFootYPos(){return footYPos;}
    public int getDrawPrio(){return drawPrio;}
    public int getImage(){return image;}
    public void setVisible(boolean visible){this.visible = visible;}
    public boolean isVisible(){return visible;}
    
    public int getState(){return state;};
    public void setState(int state){this.state = state; this.animSequence = 0; this.isBetweenStates = false;}
    public void setIsBetweenStates(boolean isBetweenStates){this.isBetweenStates = isBetweenStates;}
}
