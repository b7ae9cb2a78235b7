/*
 * Builds a parallax scrolling background from stacked layers, each drawn as two copies of one
 * image placed side by side so the strip stays continuous as it scrolls left. One constructor
 * takes five sets of settings and fills ten slots, the other takes three sets and fills six. Each
 * set gives three image paths, a y position, the image width and a speed. oneTick advances every
 * layer and paintComponent draws them, both walking the array from the last slot to the first, so
 * the first set is painted last and ends up on top.
 */
import java.awt.Graphics;

public class BackGround {

    public BackGroundLayer[] layer;
    
    public BackGround(String bg1_1, String bg1_2, String bg1_3, int y1, int imageWidth1, double speed1,                      String bg2_1, String bg2_2, String bg2_3, int y2, int imageWidth2, double speed2,                      String bg3_1, String bg3_2, String bg3_3, int y3, int imageWidth3, double speed3,                      String bg4_1, String bg4_2, String bg4_3, int y4, int imageWidth4, double speed4,                      String bg5_1, String bg5_2, String bg5_3, int y5, int imageWidth5, double speed5) {
        
        // Two slots per set: even slots hold the copy starting at x 0, odd slots the copy starting
        // one image width to the right.
        layer = new BackGroundLayer[10];
        
        layer[0] = new BackGroundLayer(imageWidth1, bg1_1, bg1_2, bg1_3, 0, y1, speed1);
        // With a width of 800 the pair sits at x 0 and x 800, covering 1600 pixels between them.
        layer[1] = new BackGroundLayer(imageWidth1, bg1_1, bg1_2, bg1_3, imageWidth1, y1, speed1);
        layer[2] = new BackGroundLayer(imageWidth2, bg2_1, bg2_2, bg2_3, 0, y2, speed2);
        layer[3] = new BackGroundLayer(imageWidth2, bg2_1, bg2_2, bg2_3, imageWidth2, y2, speed2);
        layer[4] = new BackGroundLayer(imageWidth3, bg3_1, bg3_2, bg3_3, 0, y3, speed3);
        layer[5] = new BackGroundLayer(imageWidth3, bg3_1, bg3_2, bg3_3, imageWidth3, y3, speed3);
        layer[6] = new BackGroundLayer(imageWidth4, bg4_1, bg4_2, bg4_3, 0, y4, speed4);
        layer[7] = new BackGroundLayer(imageWidth4, bg4_1, bg4_2, bg4_3, imageWidth4, y4, speed4);
        layer[8] = new BackGroundLayer(imageWidth5, bg5_1, bg5_2, bg5_3, 0, y5, speed5);
        layer[9] = new BackGroundLayer(imageWidth5, bg5_1, bg5_2, bg5_3, imageWidth5, y5, speed5);
     
    }
    
    public BackGround(String bg1_1, String bg1_2, String bg1_3, int y1, int imageWidth1, double speed1,                      String bg2_1, String bg2_2, String bg2_3, int y2, int imageWidth2, double speed2,                      String bg3_1, String bg3_2, String bg3_3, int y3, int imageWidth3, double speed3) {
        
        // Six slots for three sets, filled with the same pairing pattern as the five-set
        // constructor.
        layer = new BackGroundLayer[6];
        
        layer[0] = new BackGroundLayer(imageWidth1, bg1_1, bg1_2, bg1_3, 0, y1, speed1);
        layer[1] = new BackGroundLayer(imageWidth1, bg1_1, bg1_2, bg1_3, imageWidth1, y1, speed1);
        layer[2] = new BackGroundLayer(imageWidth2, bg2_1, bg2_2, bg2_3, 0, y2, speed2);
        layer[3] = new BackGroundLayer(imageWidth2, bg2_1, bg2_2, bg2_3, imageWidth2, y2, speed2);
        layer[4] = new BackGroundLayer(imageWidth3, bg3_1, bg3_2, bg3_3, 0, y3, speed3);
        layer[5] = new BackGroundLayer(imageWidth3, bg3_1, bg3_2, bg3_3, imageWidth3, y3, speed3);

    }
    
    public void oneTick() {
        for (int n = layer.length-1; n>=0; n--) {
            layer[n].oneTick();
        }
    }

    
    public void paintComponent(Graphics g) {
        for (int n = layer.length-1; n>=0; n--) {
            layer[n].paintComponent(g);
        }
    }
    
    
}
