/*
 * Calls snapToTarget once each time a scroll that actually moved the list comes to rest.
 */
package androidx;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollStateListener extends RecyclerView.OnScrollListener {

    public final ScrollSnapper callback;

    public boolean scrolled = false;

    public ScrollStateListener(ScrollSnapper callback) {
        this.callback = callback;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is RecyclerView's idle state; the flag is reset first, so one gesture snaps only
        // once.
        if (newState == 0 && this.scrolled) {
            this.scrolled = false;
            this.callback.snapToTarget();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Callbacks that report zero distance do not count as movement.
        if (!(dx == 0 && dy == 0)) {
            this.scrolled = true;
        }
    }
}
