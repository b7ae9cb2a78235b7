/*
 * Wraps a sound clip loaded from a URL so callers can play and stop it; given a null URL no clip
 * exists and both calls do nothing.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.net.URL;

public class AudioPlayer {

    private AudioClip audioClip = null;

    public AudioPlayer(URL url) {
        if (url != null) {
            audioClip = Applet.newAudioClip(url);
        } else {
            audioClip = null;
        }
    }

    public void stop() {
        if (audioClip != null) {
            audioClip.stop();
        }
    }

    public void play() {
        if (audioClip != null) {
            audioClip.play();
        }
    }

}
