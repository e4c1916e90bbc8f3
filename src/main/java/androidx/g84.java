package androidx;

import radio.latina.hits.app.ui.main.MainActivity;

public class g84 implements Runnable {
    public MainActivity activity;

    public g84(MainActivity activity) { this.activity = activity; }

    @Override
    public void run() { activity.barAnimation.start(); }
}
