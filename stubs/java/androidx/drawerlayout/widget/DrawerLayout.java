// Stand-in for AndroidX's DrawerLayout: a FrameLayout whose child with a side layout_gravity is a
// drawer, GONE when closed and VISIBLE when open; a drag from the left edge opens the start drawer.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    final int edge, slop;
    float downX = -1;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        edge = (int) (20 * getResources().getDisplayMetrics().density);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    int side(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    public View findDrawerWithGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            int g = ((LayoutParams) v.getLayoutParams()).gravity;
            if (g != LayoutParams.UNSPECIFIED_GRAVITY && side(g) == side(gravity)) return v;
        }
        return null;
    }

    /**
     * Reads only visibility, so a drawer is open or shut at once, with no slide in between as
     * DrawerLayout has.
     */
    public boolean isDrawerOpen(View drawer) { return drawer.getVisibility() == VISIBLE; }

    public void closeDrawer(int gravity) {
        View d = findDrawerWithGravity(gravity);
        if (d != null) d.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        closeDrawer(Gravity.START);
    }

    // True once a drag that began at the left edge has moved right by the touch slop: opens the drawer.
    boolean drag(MotionEvent ev) {
        View d = findDrawerWithGravity(Gravity.START);
        if (d == null || isDrawerOpen(d)) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Only the left edge is checked, even where START is the right side in a right-to-left
            // layout; DrawerLayout drags each drawer from its own edge.
            downX = ev.getX() < edge ? ev.getX() : -1;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downX >= 0 && ev.getX() - downX > slop) {
            downX = -1;
            d.setVisibility(VISIBLE);
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return drag(ev) || downX >= 0 || super.onTouchEvent(ev);
    }
}
