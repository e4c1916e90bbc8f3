// Stand-in for the support library's MediaSessionCompat, over android.media.session.MediaSession.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;
import androidx.OnActiveChangeListener;
import java.util.ArrayList;
import java.util.function.Consumer;

public class MediaSessionCompat {
    public final Impl mImpl;
    public final MediaControllerCompat mController;
    public final ArrayList<OnActiveChangeListener> mActiveListeners = new ArrayList<>();
    Callback callback;
    Handler handler;

    public MediaSessionCompat(Context context, String tag) {
        mImpl = new Impl(new MediaSession(context, tag));
        mController = new MediaControllerCompat(this);
    }

    public void setCallback(Callback cb, Handler h) {
        callback = cb;
        handler = h;
        // Only pause, play, seekTo and stop arriving through the framework session reach cb; the
        // support library also forwards skips and other actions.
        mImpl.session.setCallback(cb == null ? null : new MediaSession.Callback() {
            public void onPause() { cb.onPause(); }
            public void onPlay() { cb.onPlay(); }
            public void onSeekTo(long pos) { cb.onSeekTo(pos); }
            public void onStop() { cb.onStop(); }
        }, h);
    }

    // Runs a call on the callback, on its handler when one was given.
    void send(Consumer<Callback> call) {
        Callback cb = callback;
        if (cb == null) return;
        if (handler != null) handler.post(() -> call.accept(cb));
        else call.accept(cb);
    }

    public static class Impl {
        public final MediaSession session;

        Impl(MediaSession session) { this.session = session; }

        public MediaSession.Token getSessionToken() { return session.getSessionToken(); }

        public void setActive(boolean active) { session.setActive(active); }

        public void setFlags(int flags) { session.setFlags(flags); }
    }

    // The session callback.
    public abstract static class Callback {
        public void onPause() {}
        public void onPlay() {}
        public void onSeekTo(long pos) {}
        public void onStop() {}
        public void onSkipToNext() {}
        public void onSkipToPrevious() {}
    }
}
