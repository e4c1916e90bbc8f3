/*
 * When the end-icon animation starts, makes the text input layout's end icon visible, so the icon
 * shows while the animation runs.
 */
package androidx;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EndIconAnimatorListener extends AnimatorListenerAdapter {
        public final EndIconHandler presenter;

    public EndIconAnimatorListener(EndIconHandler presenter) {
            this.presenter = presenter;
        }

        /**
         * presenter must be an InputEndIconHandler, or the cast throws.
         */
        @Override
        public void onAnimationStart(Animator animator) {
            ((InputEndIconHandler) this.presenter).textInputLayout.setEndIconVisible(true);
        }

}
