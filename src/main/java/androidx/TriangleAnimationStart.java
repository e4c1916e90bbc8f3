/*
 * Runnable that starts MainActivity's translateAnimation on triangleImage2, holding the activity
 * so it can run later.
 */
package androidx;

import radio.latina.hits.app.ui.main.MainActivity;

public class TriangleAnimationStart implements Runnable {
    public MainActivity activity;

    public TriangleAnimationStart(MainActivity activity) { this.activity = activity; }

    @Override
    public void run() { activity.triangleImage2.startAnimation(activity.translateAnimation); }
}
