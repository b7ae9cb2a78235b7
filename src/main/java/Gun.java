/*
 * Abstract gun that keeps ammo, reload and recoil timers, aim and sprites, while subclasses supply
 * hit area and damage. fire spends a round, starts recoil and the muzzle flame, and may play
 * sounds. readyToFire refuses while reloading, recoiling or empty. oneTick advances each timer,
 * refills ammo when the reload count reaches reloadTime and steps the flame frames. setGfx has to
 * run before paintComponent, which indexes img, muzzleFlame and muzzleCoord.
 */
import java.awt.Graphics;
import java.awt.Point;

abstract class Gun
{
	private Sprite[] img; // { Up, Middle, Down }
	private Sprite[] muzzleFlame;
	private int muzzleCount;
	private int muzzleMaxCount;
	private int animPauser;
	private Point[] muzzleCoord;
	private AudioPlayer gunSfx;
	private AudioPlayer riccochetSfx;
	private AudioPlayer reloadSfx;
	private Sprite ammoBgImg;
	private Sprite[] ammoImg;
	private int aimedAt;		// 0 = Up
	private int hitArea;
	private int totalAmmo;
	private int currentAmmo;
	private int reloadTime;
	private int recoilTime;
	private int currentReload;
	private int currentRecoil;
	private boolean reloading;
	private boolean recoiling;
	private boolean showFlame;
	
	public Gun(int totalAmmo, int reloadTime, int recoilTime, int hitArea)
	{
		this.totalAmmo = totalAmmo;
		this.currentAmmo = totalAmmo;
		this.reloadTime = reloadTime;
		this.recoilTime = recoilTime;
		this.hitArea = hitArea;
		this.aimedAt = 0;
		this.reloading = false;
		this.recoiling = false;
		this.showFlame = false;
		this.currentRecoil = 0;
		this.currentReload = 0;
	}
	
	public void setGfx(Sprite[] img, Sprite[] ammoImg, Sprite ammoBgImg, Sprite[] muzzleFlame, Point[] muzzleCoord)
	{
		this.img = img;
		this.ammoImg = ammoImg;
		this.ammoBgImg = ammoBgImg;
		this.muzzleFlame = muzzleFlame;
		this.muzzleCoord = muzzleCoord;
		// This is the last valid flame index; the flame stops once muzzleCount passes it.
		muzzleMaxCount = muzzleFlame.length-1;
	}
	
	public void setSfx(AudioPlayer gunSfx, AudioPlayer riccochetSfx, AudioPlayer reloadSfx)
	{
		this.gunSfx = gunSfx;
		this.riccochetSfx = riccochetSfx;
		this.reloadSfx = reloadSfx;
	}
	
	abstract int getHitArea();
	
	abstract int getDamage();
	
	public void oneTick()
	{
		if(reloading)
		{
			currentReload++;
			// The count starts at 0, so with reloadTime 60 the ammo refills and the sound plays on
			// the 60th tick after reload.
			if(currentReload == reloadTime)
			{
				if(reloadSfx != null)
					reloadSfx.play();
				
				currentReload = 0;
				reloading = false;
				currentAmmo = totalAmmo;
			}
		}
		
		if(recoiling)
		{
			currentRecoil++;
			// fire starts the count at 1, so with recoilTime 10 the gun is ready again 9 ticks
			// after firing.
			if(currentRecoil == recoilTime)
			{
				currentRecoil = 0;
				recoiling = false;
			}
		}
		
		if(showFlame)
		{
			animPauser++;
			// Each flame frame shows for 2 ticks, so 3 flame frames last 6 ticks.
			if(animPauser == 2)
			{
				animPauser = 0;
				muzzleCount++;
				if(muzzleCount > muzzleMaxCount)
				{
					showFlame = false;
				}
			}
		}
	}
	
	public void paintComponent(Graphics g, int ammo)
	{
			// aimedAt picks both the gun sprite and the muzzle position used for the current flame
			// frame.
			switch(aimedAt)
			{
				case 0:
					img[0].paintComponent(g);
					if(showFlame)
					{
						muzzleFlame[muzzleCount].setX(muzzleCoord[0].getX());
						muzzleFlame[muzzleCount].setY(muzzleCoord[0].getY());
					}
					break;
				case 1:
					img[1].paintComponent(g);
					if(showFlame)
					{
						muzzleFlame[muzzleCount].setX(muzzleCoord[1].getX());
						muzzleFlame[muzzleCount].setY(muzzleCoord[1].getY());
					}	
					break;
				case 2:
					img[2].paintComponent(g);
					if(showFlame)
					{
						muzzleFlame[muzzleCount].setX(muzzleCoord[2].getX());
						muzzleFlame[muzzleCount].setY(muzzleCoord[2].getY());
					}
					break;
			}
			
			// The flame is painted after the gun so it appears on top.
			if(showFlame)
			{
				muzzleFlame[muzzleCount].paintComponent(g);
			}
	
			if(ammoBgImg != null)
			{
				ammoBgImg.paintComponent(g);
				
				// The count comes from the ammo argument, not currentAmmo, and ammoImg needs at
				// least that many entries.
				for(int n=0; n<ammo; n++)
				{
					ammoImg[n].paintComponent(g);
				}
			}
	}
	
	public void fire()
	{
		currentAmmo--;
		currentRecoil = 1;
		recoiling = true;
		showFlame = true;
		muzzleCount = 0;
		
		if(gunSfx != null)
		{
			gunSfx.play();
		}
		
		if(riccochetSfx != null)
		{
			// Math.random gives 0 up to but not including 1, so i is 0 to 5 and the ricochet plays
			// on about one shot in six.
			int i = (int)(Math.random()*6);
			if(i == 0)
				riccochetSfx.play();
		}
	}
	
	public void setFullAmmo()
	{
		currentAmmo = totalAmmo;
	}
	
	public boolean readyToFire()
	{
		if(reloading || recoiling || currentAmmo <= 0)
			return false;
		else
			return true;
	}
	
	public int getRecoilTime()
	{
		return recoilTime;
	}
	
	public int getCurrentAmmo()
	{
		return currentAmmo;
	}
	
	public boolean getReloading()
	{
		return reloading;
	}
	
	public void reload()
	{
		reloading = true;
	}
	
	public void setAim(int y)
	{
		// Below 200 aims up, 200 to 349 aims at the middle, and 350 or more aims down; y 250 gives
		// 1.
		if(y < 200)
			aimedAt = 0;
		else if(y < 350)
			aimedAt = 1;
		else
			aimedAt = 2;
	}
	
	public int getAim()
	{
		if(aimedAt == 0)
			return 100;
		else if(aimedAt == 1)
			return 300;
		else // 2
			return 400;
	}
}
