/*
 * Holds one image resource with a position stored as doubles, so small per-tick changes
 * accumulate. Positions are truncated to int only when painting. The empty oneTick gives
 * subclasses a per-tick hook.
 */
import java.awt.Graphics;

import javax.swing.ImageIcon;

public class Sprite {
	private double xPos;
	private double yPos;
	private ImageIcon img;
	
	public Sprite(String pathToImg, double xPos, double yPos) {
		img = new ImageIcon(CowboyCurt.class.getResource(pathToImg));
		this.xPos = xPos;
		this.yPos = yPos;
	}
	
	public void setImg(ImageIcon img) {
		this.img = img;
	}
	
	public double getX() {
		return xPos;
	}
	
	public double getY() {
		return yPos;
	}
	
	/**
	 * Size comes from the loaded icon, so it follows any image swapped in through setImg.
	 */
	public int getH() {
		return img.getIconHeight();
	}
	
	public int getW() {
		return img.getIconWidth();
	}
	
	public void setX(double xPos) {
		this.xPos = xPos;
	}
	
	public void setY(double yPos) {
		this.yPos = yPos;
	}
	
	public void changeX(double xSpeed) {
		xPos = xPos + xSpeed;
	}
	
	public void changeY(double ySpeed) {
		yPos = yPos + ySpeed;
	}
	
	public void paintComponent(Graphics g) {
		// The cast truncates, so x 10.9 draws at pixel 10.
		img.paintIcon(null, g, (int) xPos, (int) yPos);
	}
	
	public void oneTick() {
		
	}
}
