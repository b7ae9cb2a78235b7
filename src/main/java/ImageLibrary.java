/*
 * Loads sprite frames for scenery objects and enemies as ImageIcons from the classpath next to
 * CowboyCurt, and hands them out by index. Each LoadLevel method first discards every table
 * through cleanup and then fills only the slots that level names, so any other index stays null.
 * Object folders are probed for numbered stateN and betweenN directories, and enemy folders for
 * seven fixed animation folders; in each, frames are counted as consecutive N.png files up to the
 * first gap. objectImageExists and enemyImageExists answer false wherever getObjectImage and
 * getEnemyImage would throw.
 */
import java.net.URL;

import javax.swing.ImageIcon;

////////////////////////////////////////////////////////////////////////////////
//   COWBOY CURT library - does not load character images
//   Provides access to other images of items
//   including objects and enemies
////////////////////////////////////////////////////////////////////////////////

public class ImageLibrary {
	// [object][0 = state, 1 = between states][state][animation frame]
	private ImageIcon objectLibrary[][][][];
	
	// [enemy][animation kind][animation frame]
	private ImageIcon enemyLibrary[][][];
	
	// OBJECTS
	// Level 1 Objects
	public static final int cactus1=0;
	public static final int cactus2=1;
	public static final int cactus3=2;
	public static final int cow=3;
	public static final int cowskull=4;
	public static final int hungskeleton=5;
	public static final int level1sign=6;
	public static final int tipi=7;
	public static final int tree=8;
	public static final int tumbleweed=9;
	public static final int smallcactus1=10;
	public static final int smallcactus2=11;
	public static final int smallcactus3=12;
	public static final int totem=13;
	public static final int barrel=14;
	// Level 2 Objects
	public static final int house1=15;
	public static final int house2=16;
	public static final int house3=17;
	public static final int house4=18;
	public static final int house5=19;
	public static final int house3balcony=20;
	public static final int window=21;
	public static final int window2=22;
	public static final int window4=23;
	public static final int level2sign=24;
	public static final int sleepingmexican=25;
	public static final int waterbasin=26;
	public static final int bossDeputyGun=27;
	public static final int trainstation=28;
	public static final int shotgunCrate=29;
	// Level 3 Objects
	public static final int level3sign=30;
	public static final int train1=31;
	public static final int train1_inner=32;
	public static final int train1_wheels=33;
	public static final int pole=34;
	public static final int coalcart=35;
	public static final int locomotive=36;
	public static final int locomotive_wheels=37;
	public static final int locomotive_frontwheels=38;
	public static final int cloud=39;
	public static final int steam=40;
	// Level 4 Objects
	public static final int defeated_boss_sheriff = 41;
	
	// ENEMIES
	public static final int bandit_foot = 0;
	public static final int assassin = 1;
	public static final int indian_horse = 2;
	public static final int boss_indian = 3;
	public static final int tomahawk = 4;
	
	// LEVEL 2 ENEMIES
	public static final int roof_bandit = 5;
	public static final int running_bandit = 6;
	public static final int drunk_bandit = 7;
	public static final int boss_deputy = 8;
	
	// LEVEL 3 ENEMIES
	public static final int train_bandit = 9;
	public static final int indian_horse_close = 10;
	public static final int boss_sheriff = 11;
	public static final int dynamite = 12;
	
	// Misc
	public static final int totalObjects=42;
	/**
	 * totalObjects (42) is one above the highest object index, defeated_boss_sheriff at 41, and
	 * totalEnemies (13) is one above dynamite at 12. cleanup sizes both tables from these, so a
	 * new constant at or past them makes loadObject or loadEnemy throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int totalEnemies=13;
	
	/**
	 * Builds empty tables at full size, so every slot is null until a LoadLevel method fills it.
	 */
	ImageLibrary() {
		cleanup();
	}
	
	private void cleanup() {
		// The tables are replaced, not cleared, so the previous level's icons are no longer
		// reachable from this object.
		objectLibrary=new ImageIcon[totalObjects][][][];
		enemyLibrary=new ImageIcon[totalEnemies][][];
	}
	
	// LOADERS
	public void LoadLevel1() {
		// Run first, so objects and enemies of an earlier level do not stay loaded.
		cleanup();
		
		// Level 1 objects to load
		loadObject(cactus1,"gfx/cactus1/");
		loadObject(cactus2,"gfx/cactus2/");
		loadObject(cactus3,"gfx/cactus3/");
		loadObject(cow,"gfx/cow/");
		loadObject(cowskull,"gfx/cowskull/");
		loadObject(hungskeleton,"gfx/hungskeleton/");
		loadObject(level1sign,"gfx/level1sign/");
		loadObject(tipi,"gfx/tipi/");
		loadObject(tree,"gfx/tree/");
		loadObject(tumbleweed,"gfx/tumbleweed/");
		loadObject(smallcactus1,"gfx/smallcactus1/");
		loadObject(smallcactus2,"gfx/smallcactus2/");
		loadObject(smallcactus3,"gfx/smallcactus3/");
		loadObject(totem,"gfx/totem/");
		
		// Level 1 enemies to load
		loadEnemy(bandit_foot,"gfx/bandit-foot/");
		loadEnemy(assassin,"gfx/assassin/");
		loadEnemy(indian_horse,"gfx/indian-horse/");
		loadEnemy(boss_indian,"gfx/boss-indian/");
		loadEnemy(tomahawk,"gfx/tomahawk/");
	}
	
	public void LoadLevel2() {
		cleanup();
		
		// level 2 objects to load
		loadObject(level2sign,"gfx/level2sign/");
		// Objects shared with level 1, such as tree and tumbleweed, must be named again because
		// cleanup dropped them. Loading an index a second time, as tumbleweed is below, just
		// rebuilds that slot.
		loadObject(tree,"gfx/tree/");
		loadObject(hungskeleton,"gfx/hungskeleton/");
		loadObject(tumbleweed,"gfx/tumbleweed/");
		
		loadObject(house1,"gfx/house1/");
		loadObject(house2,"gfx/house2/");
		loadObject(house3,"gfx/house3/");
		loadObject(house3balcony,"gfx/house3balcony/");
		loadObject(house4,"gfx/house4/");
		loadObject(house5,"gfx/house5/");
		loadObject(window,"gfx/window/");
		loadObject(window2,"gfx/window2/");
		loadObject(window4,"gfx/window4/");
		
		loadObject(waterbasin,"gfx/waterbasin/");
		loadObject(barrel,"gfx/barrel/");
		
		loadObject(sleepingmexican,"gfx/sleeping_mexican/");
		loadObject(tumbleweed,"gfx/tumbleweed/");

		loadObject(smallcactus1,"gfx/smallcactus1/");
		loadObject(smallcactus2,"gfx/smallcactus2/");
		loadObject(smallcactus3,"gfx/smallcactus3/");
		
		loadObject(bossDeputyGun,"gfx/bossDeputyGun/");
		loadObject(trainstation,"gfx/trainstation/");
		
		loadObject(shotgunCrate,"gfx/shotgun_crate/");
		
		// load level 2 enemies
		loadEnemy(bandit_foot,"gfx/bandit-foot/");
		loadEnemy(assassin,"gfx/assassin/");
		loadEnemy(roof_bandit,"gfx/roof-bandit/");
		loadEnemy(running_bandit,"gfx/running-bandit/");
		loadEnemy(drunk_bandit,"gfx/drunk-bandit/");
		loadEnemy(boss_deputy,"gfx/boss-deputy/");
		
	}
	
	public void LoadLevel3() {
		cleanup();
		
		// load level 3 objects
		loadObject(level3sign,"gfx/level3sign/");
		loadObject(train1,"gfx/train1/");
		loadObject(train1_inner,"gfx/train1_inner/");
		loadObject(train1_wheels,"gfx/train1_wheels/");
		loadObject(pole,"gfx/pole/");
		
		loadObject(coalcart,"gfx/coalcart/");
		loadObject(locomotive,"gfx/locomotive/");
		loadObject(locomotive_frontwheels,"gfx/locomotive_frontwheels/");
		loadObject(locomotive_wheels,"gfx/locomotive_wheels/");
		
		loadObject(cloud,"gfx/cloud/");
		loadObject(steam,"gfx/steam/");
		
		// bandit_foot and assassin are not loaded here, so after this call their enemy slots are
		// null and enemyImageExists reports false for them.
		loadEnemy(dynamite,"gfx/dynamite/");
		loadEnemy(roof_bandit,"gfx/roof-bandit/");
		loadEnemy(train_bandit,"gfx/train-bandit/");
		loadEnemy(indian_horse_close,"gfx/indian-horse-close/");
		loadEnemy(boss_sheriff,"gfx/boss-sheriff/");
	}
	
	public void LoadLevel4() {
		cleanup();
		
		// Only one object is loaded and no enemies, so every enemy lookup at this level reports
		// absent.
		loadObject(defeated_boss_sheriff,"gfx/boss-sheriff-defeated/");
	}
	
	private void loadObject(int index,String path) {
		// need to work out how many states & between states exist
		objectLibrary[index]=new ImageIcon[2][][];
		URL test;
		ImageIcon image;
		boolean cont=true;
		int nStates=0;
		// Counts states by probing stateN/0.png for N = 0, 1, 2 and so on. If state0 and state1
		// exist but state2 does not, nStates is 2. A state folder without a 0.png ends the count,
		// even if higher-numbered folders exist.
		while(cont){
			test=CowboyCurt.class.getResource(path+"state"+nStates+"/0.png");
			if (test!=null) {
				nStates++;
			} else
				cont=false;
		}
		objectLibrary[index][0]=new ImageIcon[nStates][];
		for(int theState=0;theState<nStates;theState++){
			cont=true;
			int nImages=0;
			// Counts this state's frames from 0.png upward. If 0.png to 3.png exist and 4.png is
			// missing, nImages is 4 and any 5.png is never loaded.
			while(cont){
				test=CowboyCurt.class.getResource(path+"state"+theState+"/"+nImages+".png");
				if (test!=null) {
					nImages++;
				} else
					cont=false;
			}
			objectLibrary[index][0][theState]=new ImageIcon[nImages];
			for(int theImage=0;theImage<nImages;theImage++){
				// Every frame loaded here was just found by the count above, so getResource does
				// not return null at this point.
				image=new ImageIcon(CowboyCurt.class.getResource(path+"state"+theState+"/"+theImage+".png"));
				objectLibrary[index][0][theState][theImage]=image;
			}
		}
		// load between states, one fewer than the number of states
		objectLibrary[index][1]=new ImageIcon[nStates-1][];
		for(int theState=0;theState<nStates-1;theState++){
			cont=true;
			int nImages=0;
			while(cont){
				// A missing betweenK folder gives a zero-length frame array, so objectImageExists
				// returns false for every frame of it.
				test=CowboyCurt.class.getResource(path+"between"+theState+"/"+nImages+".png");
				if (test!=null) {
					nImages++;
				} else
					cont=false;
			}
			objectLibrary[index][1][theState]=new ImageIcon[nImages];
			for(int theImage=0;theImage<nImages;theImage++){
				image=new ImageIcon(CowboyCurt.class.getResource(path+"between"+theState+"/"+theImage+".png"));
				objectLibrary[index][1][theState][theImage]=image;
			}
		}
	}
	
	// objectImageExists guards against requests for non existant images
	public boolean objectImageExists(int object,boolean isBetweenState,int state,int animSequence) {
		// Turns the boolean into the second table index: 0 for states, 1 for between sequences.
		int isBetween=0;
		if (isBetweenState)
			isBetween=1;
		// An index out of range throws ArrayIndexOutOfBoundsException. An object the current level
		// did not load has a null slot, so indexing it throws NullPointerException. Either case
		// ends up in the catch and returns false.
		try {
			if(objectLibrary[object][isBetween][state][animSequence]!=null)
				return true;
			else
				return false;
		} catch(Exception e) {
			return false;
		}
	}
	
	public ImageIcon getObjectImage(int object,boolean isBetweenStates,int state,int aniSequence) {
		int isBetween=0;
		if(isBetweenStates)
			isBetween=1;
		// No checks are made here, so an unloaded object or an out-of-range state or frame throws
		// instead of returning null.
		return(objectLibrary[object][isBetween][state][aniSequence]);
	}
	
	private void loadEnemy(int index,String path) {
		// Seven animation kinds sit in fixed slots: 0 walking, 1 attacking, 2 dead, 3
		// start_falling, 4 falling, 5 get_hit, 6 walking2. A kind with no folder gets a
		// zero-length array, not null.
		enemyLibrary[index]=new ImageIcon[7][];
		URL test;
		ImageIcon image;
		boolean cont=true;
		int nImages=0;
		while(cont){
			// Counts walking frames as consecutive N.png files from 0, stopping at the first
			// missing number.
			test=CowboyCurt.class.getResource(path+"walking/"+nImages+".png");
			if (test!=null) {
				nImages++;
			} else
				cont=false;
		}
		enemyLibrary[index][0]=new ImageIcon[nImages];
		for(int theImage=0;theImage<nImages;theImage++){
			image=new ImageIcon(CowboyCurt.class.getResource(path+"walking/"+theImage+".png"));
			enemyLibrary[index][0][theImage]=image;
		}
		
		// attacking
		cont=true;
		nImages=0;
		while(cont){
			test=CowboyCurt.class.getResource(path+"attacking/"+nImages+".png");
			if (test!=null) {
				nImages++;
			} else
				cont=false;
		}
		enemyLibrary[index][1]=new ImageIcon[nImages];
		for(int theImage=0;theImage<nImages;theImage++){
			image=new ImageIcon(CowboyCurt.class.getResource(path+"attacking/"+theImage+".png"));
			enemyLibrary[index][1][theImage]=image;
		}
		
		// dead
		cont=true;
		nImages=0;
		while(cont){
			test=CowboyCurt.class.getResource(path+"dead/"+nImages+".png");
			if (test!=null) {
				nImages++;
			} else
				cont=false;
		}
		enemyLibrary[index][2]=new ImageIcon[nImages];
		for(int theImage=0;theImage<nImages;theImage++){
			image=new ImageIcon(CowboyCurt.class.getResource(path+"dead/"+theImage+".png"));
			enemyLibrary[index][2][theImage]=image;
		}
		
		// start_falling
		cont=true;
		nImages=0;
		while(cont){
			// start_falling and falling are separate folders, so slot 3 and slot 4 can hold
			// different frame counts.
			test=CowboyCurt.class.getResource(path+"start_falling/"+nImages+".png");
			if (test!=null) {
				nImages++;
			} else
				cont=false;
		}
		enemyLibrary[index][3]=new ImageIcon[nImages];
		for(int theImage=0;theImage<nImages;theImage++){
			image=new ImageIcon(CowboyCurt.class.getResource(path+"start_falling/"+theImage+".png"));
			enemyLibrary[index][3][theImage]=image;
		}
		
		// falling
		cont=true;
		nImages=0;
		while(cont){
			test=CowboyCurt.class.getResource(path+"falling/"+nImages+".png");
			if (test!=null) {
				nImages++;
			} else
				cont=false;
		}
		enemyLibrary[index][4]=new ImageIcon[nImages];
		for(int theImage=0;theImage<nImages;theImage++){
			image=new ImageIcon(CowboyCurt.class.getResource(path+"falling/"+theImage+".png"));
			enemyLibrary[index][4][theImage]=image;
		}
		
		// get_hit
		cont=true;
		nImages=0;
		while(cont){
			test=CowboyCurt.class.getResource(path+"get_hit/"+nImages+".png");
			if (test!=null) {
				nImages++;
			} else
				cont=false;
		}
		enemyLibrary[index][5]=new ImageIcon[nImages];
		for(int theImage=0;theImage<nImages;theImage++){
			image=new ImageIcon(CowboyCurt.class.getResource(path+"get_hit/"+theImage+".png"));
			enemyLibrary[index][5][theImage]=image;
		}
		
		// walking2
		cont=true;
		nImages=0;
		while(cont){
			// walking2 is probed like walking but fills slot 6, so the two walking sequences stay
			// independent.
			test=CowboyCurt.class.getResource(path+"walking2/"+nImages+".png");
			if (test!=null) {
				nImages++;
			} else
				cont=false;
		}
		enemyLibrary[index][6]=new ImageIcon[nImages];
		for(int theImage=0;theImage<nImages;theImage++){
			image=new ImageIcon(CowboyCurt.class.getResource(path+"walking2/"+theImage+".png"));
			enemyLibrary[index][6][theImage]=image;
		}
		
	}
	
	// enemyImageExists guards against requests for non existant images
	public boolean enemyImageExists(int enemy,int state,int animSequence) {
		// Like objectImageExists, this turns an out-of-range kind or frame, or a null slot for an
		// enemy not loaded at this level, into false.
		try {
			if (enemyLibrary[enemy][state][animSequence]!=null)
				return true;
			else
				return false;
		}
		catch(Exception e) {
			return false;
		}
	}
	
	public ImageIcon getEnemyImage(int enemy,int state,int aniSequence) {
		// state is the animation-kind slot, 0 to 6 as laid out in loadEnemy. Nothing is checked
		// here, so it throws where enemyImageExists would return false.
		return enemyLibrary[enemy][state][aniSequence];
	}
}
