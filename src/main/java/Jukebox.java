import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.LinkedList;

import javax.swing.Timer;

public class Jukebox
{    
/*  Jukebox class
 *  
 *  plays up to 3 songs in random order. a timer counts down the length of the current song and,
 *  when it runs out, the next song in the playlist is played.
 */
    
    private Timer timer = new Timer(1000,new MusicLoop());
    /**
     * Rotated as songs finish, so its head is always the song playing. It stays null until a
     * loadMusic method runs, so play() needs one of them first.
     */
    private LinkedList playList;
    private int secondsLeft;
    private AudioPlayer nowPlaying;
    
    public void loadMusicLevel1()
    {
        playList = new LinkedList();
        boolean[] songWasPlayed = new boolean[3];
        int chooseSong = 0;

        for (int i = 0; i < 3; i++)
        {
            // Picks 0, 1 or 2, which is how many not-yet-placed songs to step over from the
            // current index.
            int skipSongs = (int)(Math.random()*3);
            if (songWasPlayed[chooseSong]) skipSongs++;

            // step forward, only counting songs that haven't been placed in the playlist yet
            while (skipSongs > 0)
            {
                // Wraps index 2 back to 0 so the walk circles the three songs.
                if (++chooseSong == 3) chooseSong = 0;
                if (!songWasPlayed[chooseSong]) skipSongs--;
            }
            
            // name & duration (in seconds) of the songs for level 1
            Music nextSong = switch(chooseSong)
            {
            	// The second number becomes secondsLeft, so the next song starts after that many
            	// one-second ticks, whatever the file's real length.
            	case 0 -> new Music(CowboyCurt.class.getResource("music/song1.mid"),111);	
            	case 1 -> new Music(CowboyCurt.class.getResource("music/song3.mid"),283);	
            	default -> new Music(CowboyCurt.class.getResource("music/song5.mid"),179);
            };
            
            // place the song in the playlist and mark it as being played
            playList.add(nextSong);
            songWasPlayed[chooseSong] = true;
        }
    }
    
    public void loadMusicLevel2()
    {
        playList = new LinkedList();
        boolean[] songWasPlayed = new boolean[3];
        int chooseSong = 0;

        for (int i = 0; i < 3; i++)
        {
            int skipSongs = (int)(Math.random()*3);
            if (songWasPlayed[chooseSong]) skipSongs++;
            
            // step forward, only counting songs that haven't been placed in the playlist yet
            while (skipSongs > 0)
            {
                if (++chooseSong == 3) chooseSong = 0;
                if (!songWasPlayed[chooseSong]) skipSongs--;
            }

            // name & duration (in seconds) of the songs for level 2
            Music nextSong = switch(chooseSong)
            {
            	case 0 -> new Music(CowboyCurt.class.getResource("music/song0.mid"),194);
            	case 1 -> new Music(CowboyCurt.class.getResource("music/song2.mid"),61);        	
            	default -> new Music(CowboyCurt.class.getResource("music/song8.mid"),176);
            };
            
            // place the song in the playlist and mark it as being played
            playList.add(nextSong);
            songWasPlayed[chooseSong] = true;
        }
    }
    
    public void loadMusicLevel3()
    {
        playList = new LinkedList();
        boolean[] songWasPlayed = new boolean[3];
        int chooseSong = 0;
        
        for (int i = 0; i < 3; i++)
        {
            int skipSongs = (int)(Math.random()*3);
            if (songWasPlayed[chooseSong]) skipSongs++;
            while (skipSongs > 0)
            {
                if (++chooseSong == 3) chooseSong = 0;
                if (!songWasPlayed[chooseSong]) skipSongs--;
            }

            // name & duration (in seconds) of the songs for level 3
            Music nextSong = switch (chooseSong)
            {
            	case 0 -> new Music(CowboyCurt.class.getResource("music/song6.mid"),77);
            	case 1 -> new Music(CowboyCurt.class.getResource("music/song7.mid"),88);
            	default -> new Music(CowboyCurt.class.getResource("music/song9.mid"),145);
            };
            
            // place the song in the playlist and mark it as being played
            playList.add(nextSong);
            songWasPlayed[chooseSong] = true;
        }
    }
    
    /**
     * A single song: the rotation moves it to the back and straight to the front again, so it
     * repeats.
     */
    void loadMusicBoss()
    {
        playList = new LinkedList();
        playList.add(new Music(CowboyCurt.class.getResource("music/song4.mid"),140));
    }

    private void updatePlayList()
    {
        // The finished song goes to the back, so the playlist cycles endlessly instead of running
        // out.
        playList.addLast(playList.removeFirst());
    }
    
    private void playFirst()
    {
        Music song = (Music)playList.getFirst();
        nowPlaying = new AudioPlayer(song.url);
        secondsLeft = song.length;
        nowPlaying.play();
    }
    
    public void play()
    {
        playFirst();
        timer.start();
    }
    
    public void stop()
    {
        // stop() may come before any play(), when no player exists yet.
        if (nowPlaying != null) nowPlaying.stop();
        timer.stop();
    }
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    class Music
    {
        private URL url;
        private int length;
        
        public Music(URL url, int length)
        {
            this.url = url;
            this.length = length;
        }
    }
    
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    class MusicLoop implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // Pre-decrement: a 111 second song switches on the 111th tick. Lengths must be at
            // least 1; at 0 the counter passes zero and never switches.
            if (--secondsLeft == 0)
            {
                nowPlaying.stop();
                updatePlayList();
                playFirst();
            }
        }
    }
}
