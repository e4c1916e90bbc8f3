package androidx;

import radio.latina.hits.app.ui.main.MainActivity;

public class j84 implements Runnable {
    public MainActivity activity;

    public j84(MainActivity activity) { this.activity = activity; }

    @Override
    public void run() { activity.triangleImage2.startAnimation(activity.translateAnimation); }
}
