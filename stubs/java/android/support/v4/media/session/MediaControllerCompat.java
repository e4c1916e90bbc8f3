// Stand-in for the support library's MediaControllerCompat: its transport controls (a) drive the session's callback.
package android.support.v4.media.session;

public class MediaControllerCompat {
    public final Impl a_2;

    MediaControllerCompat(MediaSessionCompat session) {
        a_2 = new Impl(new a(session));
    }

    public static class Impl {
        final a controls;

        Impl(a controls) { this.controls = controls; }

        public a a() { return controls; }
    }

    public static class a {
        final MediaSessionCompat session;

        a(MediaSessionCompat session) { this.session = session; }

        public void a() { session.send(MediaSessionCompat.a::c); }
        public void b() { session.send(MediaSessionCompat.a::d); }
        public void c() { session.send(MediaSessionCompat.a::g); }
        public void d() { session.send(MediaSessionCompat.a::h); }
    }
}
