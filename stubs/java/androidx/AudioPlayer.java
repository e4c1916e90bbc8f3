// Stand-in for the media player library's player, as this app calls it.
package androidx;

import android.content.Context;

public class AudioPlayer {
    public long a;
    public final PlayerListeners listeners = new PlayerListeners();
    public final PlayerEngine engine;

    public AudioPlayer(Context context) {
        engine = new PlayerEngine(context);
    }

    public boolean isPlaying() {
        return engine.player.isPlaying();
    }
}
