// Stand-in for the media player library's player, as this app calls it.
package androidx;

import android.content.Context;

public class AudioPlayer {
    public long a;
    public final PlayerListeners a_3 = new PlayerListeners();
    public final PlayerEngine a_2;

    public AudioPlayer(Context context) {
        a_2 = new PlayerEngine(context);
    }

    public boolean a() {
        return a_2.player.isPlaying();
    }
}
