package app.audio;

import android.media.MediaPlayer;
import android.util.Log;

public final class MediaPlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final String uri;
    public final MediaPlayer player;

    public MediaPlayerErrorListener(String uri, MediaPlayer player) {
        this.uri = uri;
        this.player = player;
    }

    /**
     * Logs and ends the playback (AudioPlayer.stop releases the player and clears its state);
     * returning true stops MediaPlayer from also calling its completion listener.
     */
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("AudioPlayer", "Erreur MediaPlayer: what=" + what + ", extra=" + extra + ", uri=" + uri);
        AudioPlayer.INSTANCE.stop();
        return true; // erreur gérée
    }
}
