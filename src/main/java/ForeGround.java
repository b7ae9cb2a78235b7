/*
 * Holds the cowboy and horse sprites, advancing and drawing both each tick with the cowboy drawn
 * first. playerIsDead swaps in the dead cowboy image only once, guarded by playerDead.
 */
import java.awt.Graphics;

public class ForeGround
{
	private Sprite cowboy;
	private YoyoSprite horse;
	private boolean playerDead = false;
	
	public ForeGround(double ticksForOneHorseLoop)
	{
		cowboy = new Sprite("gfx/curt.png", 0, 238);
		horse = new YoyoSprite("gfx/horse.png", 254, 442, 254+24, 442-13, ticksForOneHorseLoop);
	}
	
	void oneTick()
	{
		cowboy.oneTick();
		horse.oneTick();
	}
	
	public void paintComponent(Graphics g)
	{
		cowboy.paintComponent(g);
		horse.paintComponent(g);
	}
	
	public void playerIsDead()
	{
		if(!playerDead)
		{
			playerDead = true;
			cowboy = new Sprite("gfx/curtDead.png", 0, 238);
		}
	}
}
