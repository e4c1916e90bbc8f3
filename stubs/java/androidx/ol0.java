// Stand-in for the media player library's player, as this app calls it.
package androidx;

import android.content.Context;

public class ol0 {
    public long a;
    public final tl0 a_3 = new tl0();
    public final PlayerEngine a_2;

    public ol0(Context context) {
        a_2 = new PlayerEngine(context);
    }

    public boolean a() {
        return a_2.player.isPlaying();
    }
}
