/*
 * Extends Object with a timer that, every spawnOnTick ticks, creates a new Object offset from its
 * own position and adds it to the shared ObjectList. The two constructors differ only in whether a
 * drawPrio is passed to the parent, and both store the spawn settings unchanged. oneTick runs the
 * parent's tick first, so each child is placed relative to the already-updated position.
 */
import java.awt.Graphics;

public class SpawningObject extends Object {
	private ObjectList objectList;
	/**
	 * Counts ticks since the last spawn; reset to 0 on each spawn.
	 */
	private int spawnCounter;
	private int spawnOnTick;
	private int spawnImage;
	private int spawnPauseAnimFor;
	private double spawnRelativeFootYPos;
	private double spawnRelativeXPos;
	private double spawnXSpeed;
	private double spawnYSpeed;
	private int spawnHitPoints;
	private int spawnDrawPrio;
	private boolean spawnStartBetweenStates;
	public SpawningObject(ImageLibrary imgLib, int image, int pauseAnimFor, int spawnOnXPos, double footYPos, double xPos, double xSpeed, double ySpeed, int hitPoints, int spawnImage, int spawnPauseAnimFor, double spawnRelativeFootYPos, double spawnRelativeXPos, double spawnXSpeed, double spawnYSpeed, int spawnHitPoints, int spawnDrawPrio, int spawnOnTick, boolean spawnStartBetweenStates, ObjectList objectList) {
		super(imgLib, image, pauseAnimFor, spawnOnXPos, footYPos, xPos, xSpeed, ySpeed, hitPoints);
		this.objectList = objectList;
		spawnCounter = 0;
		this.spawnOnTick = spawnOnTick;
		this.spawnImage = spawnImage;
		this.spawnPauseAnimFor = spawnPauseAnimFor;
		this.spawnRelativeFootYPos = spawnRelativeFootYPos;
		this.spawnRelativeXPos = spawnRelativeXPos;
		this.spawnXSpeed = spawnXSpeed;
		this.spawnYSpeed = spawnYSpeed;
		this.spawnHitPoints = spawnHitPoints;
		this.spawnDrawPrio = spawnDrawPrio;
		this.spawnStartBetweenStates = spawnStartBetweenStates;
	}
	public SpawningObject(ImageLibrary imgLib, int image, int pauseAnimFor, int spawnOnXPos, double footYPos, double xPos, double xSpeed, double ySpeed, int hitPoints, int drawPrio, int spawnImage, int spawnPauseAnimFor, double spawnRelativeFootYPos, double spawnRelativeXPos, double spawnXSpeed, double spawnYSpeed, int spawnHitPoints, int spawnDrawPrio, int spawnOnTick, boolean spawnStartBetweenStates, ObjectList objectList) {
		super(imgLib, image, pauseAnimFor, spawnOnXPos, footYPos, xPos, xSpeed, ySpeed, hitPoints, drawPrio);
		this.objectList = objectList;
		spawnCounter = 0;
		this.spawnOnTick = spawnOnTick;
		this.spawnImage = spawnImage;
		this.spawnPauseAnimFor = spawnPauseAnimFor;
		this.spawnRelativeFootYPos = spawnRelativeFootYPos;
		this.spawnRelativeXPos = spawnRelativeXPos;
		this.spawnXSpeed = spawnXSpeed;
		this.spawnYSpeed = spawnYSpeed;
		this.spawnHitPoints = spawnHitPoints;
		this.spawnDrawPrio = spawnDrawPrio;
		this.spawnStartBetweenStates = spawnStartBetweenStates;
	}
	public void oneTick(ImageLibrary imgLib, double relativeSpeed) {
		super.oneTick(imgLib, relativeSpeed);
		// The counter is incremented before the comparison, so with spawnOnTick 3 children appear
		// on ticks 3, 6, 9 and so on; a zero or negative spawnOnTick never matches and nothing
		// spawns.
		spawnCounter++;
		if (spawnCounter == spawnOnTick) {
			spawnCounter = 0;
			// The child takes the parent's spawnOnXPos and fixed speeds, and is placed at an
			// offset from the parent, e.g. parent xPos 500 with spawnRelativeXPos -20 puts the
			// child at 480.
			Object object = new Object(imgLib, spawnImage, spawnPauseAnimFor, spawnOnXPos, footYPos + spawnRelativeFootYPos, xPos + spawnRelativeXPos, spawnXSpeed, spawnYSpeed, spawnHitPoints, spawnDrawPrio);
			// Only sets the flag when requested, leaving the new Object's default otherwise.
			if (spawnStartBetweenStates)
				object.setIsBetweenStates(true);
			objectList.add(object);
		}
	}
	/**
	 * Adds nothing to the parent's drawing; spawned children are drawn through the ObjectList, not
	 * here.
	 */
	public void paintComponent(Graphics g, ImageLibrary imgLib) {
		super.paintComponent(g, imgLib);
	}
}
