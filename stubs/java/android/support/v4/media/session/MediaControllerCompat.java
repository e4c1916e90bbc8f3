// Stand-in for the support library's MediaControllerCompat: its transport controls (TransportControls) drive the session's callback.
package android.support.v4.media.session;

/**
 * Transport controls call the session callback directly; the support library routes them through
 * the framework MediaController.
 */
public class MediaControllerCompat {
    public final Impl mImpl;

    MediaControllerCompat(MediaSessionCompat session) {
        mImpl = new Impl(new TransportControls(session));
    }

    public static class Impl {
        final TransportControls controls;

        Impl(TransportControls controls) { this.controls = controls; }

        public TransportControls getTransportControls() { return controls; }
    }

    public static class TransportControls {
        final MediaSessionCompat session;

        TransportControls(MediaSessionCompat session) { this.session = session; }

        public void pause() { session.send(MediaSessionCompat.Callback::onPause); }
        public void play() { session.send(MediaSessionCompat.Callback::onPlay); }
        public void skipToNext() { session.send(MediaSessionCompat.Callback::onSkipToNext); }
        public void skipToPrevious() { session.send(MediaSessionCompat.Callback::onSkipToPrevious); }
    }
}
