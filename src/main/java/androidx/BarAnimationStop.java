/*
 * Runnable that stops MainActivity's barAnimation, holding the activity so it can run later.
 */
package androidx;

import radio.latina.hits.app.ui.main.MainActivity;

public class BarAnimationStop implements Runnable {
    public MainActivity activity;

    public BarAnimationStop(MainActivity activity) { this.activity = activity; }

    @Override
    public void run() { activity.barAnimation.stop(); }
}
