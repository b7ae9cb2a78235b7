/**
 * Moves a sprite from its start point toward its end point in totalTicks steps, then reverses both
 * speeds and travels back, repeating forever. The longer axis sets the step as delta / totalTicks,
 * and the other axis is scaled by the slope. For example, start (0,0), end (100,50) and totalTicks
 * 10 give xSpeed 10 and ySpeed 5. After ten ticks the sprite reaches (100,50), the speeds flip and
 * currentTick restarts at 0.
 */
public class YoyoSprite extends Sprite {
	private double totalTicks;
	private double currentTick;
	private double xSpeed;
	private double ySpeed;
	
	public YoyoSprite(String pathToImg, int startX, int startY, int endX, int endY, double totalTicks) {
		super(pathToImg, startX, startY);
		this.totalTicks = totalTicks;
		currentTick = 0.0;
		double deltaX = endX - startX;
		double deltaY = endY - startY;
		int deltaXabsolute = (int) deltaX;
		int deltaYabsolute = (int) deltaY;
		if (deltaXabsolute < 0)
			deltaXabsolute = 0 - deltaXabsolute;
		if (deltaYabsolute < 0)
			deltaYabsolute = 0 - deltaYabsolute;
		// the longer axis sets the pace, the other one follows proportionally
		if (deltaXabsolute > deltaYabsolute) {
			xSpeed = deltaX / totalTicks;
			ySpeed = xSpeed * (deltaY / deltaX);
		} else {
			ySpeed = deltaY / totalTicks;
			xSpeed = (deltaY == 0) ? 0 : ySpeed * (deltaX / deltaY);
		}
	}
	
	public void oneTick() {
		changeX(xSpeed);
		changeY(ySpeed);
		currentTick += 1.0;
		if (currentTick == totalTicks) {
			xSpeed = xSpeed * (-1.0);
			ySpeed = ySpeed * (-1.0);
			currentTick = 0.0;
		}
	}
}
