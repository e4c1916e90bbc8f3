/*
 * Declares one callback per lifecycle step, from create through destroy, and each receives the
 * state owner that moved.
 */
package androidx;

public interface ListenerCallbacks extends StateObserver {

    public void onCreate(StateOwner owner);

    public void onStart(StateOwner owner);

    public void onResume(StateOwner owner);

    public void onPause(StateOwner owner);

    public void onStop(StateOwner owner);

    public void onDestroy(StateOwner owner);
}
