/*
 * Runnable that starts MainActivity's barAnimation, holding the activity so it can run later.
 */
package androidx;

import radio.latina.hits.app.ui.main.MainActivity;

public class BarAnimationStart implements Runnable {
    public MainActivity activity;

    public BarAnimationStart(MainActivity activity) { this.activity = activity; }

    @Override
    public void run() { activity.barAnimation.start(); }
}
