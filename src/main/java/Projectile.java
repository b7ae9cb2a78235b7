/**
 * Moves a projectile enemy each tick by its own speed plus relativeSpeed while walking, or while
 * attacking when moveWhileAttacking is set, and otherwise shifts it only by relativeSpeed; this
 * movement runs before the isDead check, so finished projectiles keep scrolling. After
 * loopsTilAttack walking ticks it switches to attacking, and when the attack counter reaches
 * loopsTilDamage it sets enemyFire and moves 1000 pixels left. Every pauseAnimFor ticks it
 * advances a frame; a missing frame loops walking, ends or holds an attack, and holds the last
 * dead frame and sets isDead.
 */
public class Projectile extends Enemy {
	public Projectile(ImageLibrary imgLib, int image, int pauseAnimFor, double footYPos, double xPos, double xSpeed, double ySpeed, int hitPoints, int loopsTilDamage) {
		super(imgLib, image, pauseAnimFor, 400, footYPos, xPos, xSpeed, ySpeed, hitPoints, 1, loopsTilDamage, false, true);
	}
	
	public void oneTick(ImageLibrary imgLib, double relativeSpeed) {
		if (state == walking) {
			xPos = xPos + xSpeed + relativeSpeed;
			yPos += ySpeed;
		} else if (state == attacking) {
			if (moveWhileAttacking) {
				xPos = xPos + xSpeed + relativeSpeed;
				yPos += ySpeed;
			} else {
				xPos += relativeSpeed;
			}
		} else if (state == dead) {
			xPos += relativeSpeed;
		}
		if (isDead)
			return;
		stateLoopCounter++;
		if (state == walking) {
			if (stateLoopCounter == loopsTilAttack) {
				state = attacking;
				stateLoopCounter = 0;
				animPauser = 0;
				animSequence = 0;
			}
		} else if (state == attacking) {
			if (stateLoopCounter == loopsTilDamage) {
				enemyFire = true;
				// the projectile has hit, move it out of sight
				xPos -= 1000.0;
			}
		}
		animPauser++;
		if (animPauser == pauseAnimFor) {
			animPauser = 0;
			animSequence++;
			if (! imgLib.enemyImageExists(image, state, animSequence)) {
				if (state == walking) {
					animSequence = 0;
				} else if (state == attacking) {
					if (continueAfterDamage) {
						state = walking;
						stateLoopCounter = 0;
						animSequence = 0;
					} else {
						animSequence--;
					}
				} else if (state == dead) {
					animSequence--;
					isDead = true;
					if (image == ImageLibrary.bandit_foot) {
						footYPos = footYPos - 100.0;
					}
				}
			}
		}
	}
}
