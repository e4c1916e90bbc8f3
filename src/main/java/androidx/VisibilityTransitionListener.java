/*
 * When a transition ends, hides one view and shows a list of others, which swaps the views that
 * are on screen.
 */
package androidx;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

public class VisibilityTransitionListener implements Transition.TransitionListener{
    public final View view;
    public final ArrayList views;

    public VisibilityTransitionListener(TransitionHelper helper, View view, ArrayList views){
        this.view = view;
        this.views = views;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        transition.removeListener(this);
        transition.addListener(this);
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // The listener unregisters itself first so it runs once per transition; views must hold
        // only View objects, or the cast below throws.
        transition.removeListener(this);
        view.setVisibility(View.GONE);
        final int numViews = this.views.size();
        for (int i = 0; i < numViews; ++i) {
            View view = (View)this.views.get(i);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTransitionCancel(Transition transition) {}

    @Override
    public void onTransitionPause(Transition transition) {}

    @Override
    public void onTransitionResume(Transition transition) {}
}
