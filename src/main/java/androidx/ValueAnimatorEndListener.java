/*
 * When the indicator's animator ends, updates the indicator's state from the final animated value,
 * skipping runs that were cancelled.
 */
package androidx;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ValueAnimatorEndListener extends AnimatorListenerAdapter {

    public final ScrollIndicator owner;

    public boolean cancelled = false;

    public ValueAnimatorEndListener(ScrollIndicator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancel is followed by an end callback; the flag skips that one end and is then
        // cleared.
        if (this.cancelled) {
            cancelled = false;
            return;
        }

        // An end value of 0 sets animationState and the owner's state to 0; any other value sets
        // animationState to 2 and redraws the list.
        if (((Float) this.owner.animator.getAnimatedValue()).floatValue() == 0.0f) {
            owner.animationState = 0;
            this.owner.setState(0);
            return;
        }
        this.owner.animationState = 2;
        this.owner.recyclerView.invalidate();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }
}
