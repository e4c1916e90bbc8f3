package androidx;

import radio.latina.hits.app.ui.main.MainActivity;

public class h84 implements Runnable {
    public MainActivity activity;

    public h84(MainActivity activity) { this.activity = activity; }

    @Override
    public void run() { activity.barAnimation.stop(); }
}
