// Stand-in for the media player library's engine: one android.media.MediaPlayer.
package androidx;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;
import java.io.IOException;

public class PlayerEngine {
    public final MediaPlayer player = new MediaPlayer();
    final Context context;

    public PlayerEngine(Context context) {
        this.context = context;
    }

    public void release() { player.release(); }

    public void pause() { player.pause(); }

    public void reset() { player.reset(); }

    public void setAudioStreamType(int streamType) { player.setAudioStreamType(streamType); }

    public void stop() {
        try {
            player.stop();
        } catch (IllegalStateException e) {
            // a new player (Idle) cannot stop; the service stops it before preparing
        }
    }

    public void setDataSource(Uri uri) throws IOException { player.setDataSource(context, uri); }

    public void prepare() throws IOException { player.prepare(); }

    public void setVolume(float left, float right) { player.setVolume(left, right); }

    public void setSurface(SurfaceHolder holder, Surface surface) {
        if (surface != null) player.setSurface(surface);
        else player.setDisplay(holder);
    }

    public void start() { player.start(); }
}
