/*
 * One scrolling strip of the background. Each tick it shifts x by its speed, and once its right
 * edge has passed x 0 it jumps right by two widths, behind its partner copy, and takes one of its
 * three images at random, each with chance one third.
 */
import javax.swing.ImageIcon;

public class BackGroundLayer extends Sprite {
    
    public double speed; 
    private String alternative1, alternative2, alternative3;
    private int imageWidth;
    
    public BackGroundLayer(int imageWidth, String alternative1, String alternative2, String alternative3, double xPos, double yPos, double speed) {
        super(alternative1, xPos, yPos);
        this.imageWidth = imageWidth;
        // Stored negated, so a positive speed moves the strip left.
        this.speed = speed * -1;
        this.alternative1 = alternative1;
        this.alternative2 = alternative2;
        this.alternative3 = alternative3;
    }
    
    public void oneTick() {
        changeX(speed);
        if (getX() + imageWidth < 0) {
            changeX(imageWidth+imageWidth);
            
            switch ((int)(Math.random() * 3) ) {
                case 0: setImg(new ImageIcon(CowboyCurt.class.getResource(alternative1)));
                    break;
                case 1: setImg(new ImageIcon(CowboyCurt.class.getResource(alternative2)));
                    break;
                default: setImg(new ImageIcon(CowboyCurt.class.getResource(alternative3)));
                    break;
            }
    
        }
    }
    
    
    
    
}
