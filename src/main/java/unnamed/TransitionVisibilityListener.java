/*
 * A transition listener that, when the transition ends, hides one view and makes each view in a
 * list visible.
 */
package unnamed;

import android.view.View;

import androidx.transition.Transition;

import java.util.ArrayList;

public final class TransitionVisibilityListener implements Transition.TransitionListener {
    public final View view;
    public final ArrayList targets;

    public TransitionVisibilityListener(View view, ArrayList targets) {
        this.view = view;
        this.targets = targets;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        // Removing and then re-adding this listener leaves it registered.
        transition.removeListener(this);
        transition.addListener(this);
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // The listener unregisters first, so its visibility changes run once; view goes GONE, then
        // each target becomes VISIBLE.
        transition.removeListener(this);
        view.setVisibility(View.GONE);
        int size = targets.size();
        for (int i = 0; i < size; ++i) {
            ((View) targets.get(i)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }
}
