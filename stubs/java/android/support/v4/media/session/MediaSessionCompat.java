// Stand-in for the support library's MediaSessionCompat, over android.media.session.MediaSession.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;
import androidx.OnActiveChangeListener;
import java.util.ArrayList;
import java.util.function.Consumer;

public class MediaSessionCompat {
    public final Impl a_3;
    public final MediaControllerCompat a_4;
    public final ArrayList<OnActiveChangeListener> a_2 = new ArrayList<>();
    a callback;
    Handler handler;

    public MediaSessionCompat(Context context, String tag) {
        a_3 = new Impl(new MediaSession(context, tag));
        a_4 = new MediaControllerCompat(this);
    }

    public void c(a cb, Handler h) {
        callback = cb;
        handler = h;
        a_3.session.setCallback(cb == null ? null : new MediaSession.Callback() {
            public void onPause() { cb.c(); }
            public void onPlay() { cb.d(); }
            public void onSeekTo(long pos) { cb.e(pos); }
            public void onStop() { cb.f(); }
        }, h);
    }

    // Runs a call on the callback, on its handler when one was given.
    void send(Consumer<a> call) {
        a cb = callback;
        if (cb == null) return;
        if (handler != null) handler.post(() -> call.accept(cb));
        else call.accept(cb);
    }

    public static class Impl {
        public final MediaSession session;

        Impl(MediaSession session) { this.session = session; }

        public MediaSession.Token b() { return session.getSessionToken(); }

        public void f(boolean active) { session.setActive(active); }

        public void h(int flags) { session.setFlags(flags); }
    }

    // The session callback: c pause, d play, e seek, f stop, g next, h previous.
    public abstract static class a {
        public void c() {}
        public void d() {}
        public void e(long pos) {}
        public void f() {}
        public void g() {}
        public void h() {}
    }
}
