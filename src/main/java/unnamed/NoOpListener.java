/*
 * Implements every transition callback as an empty method, so a listener can extend it and
 * override only the callbacks it cares about.
 */
package unnamed;

import androidx.transition.Transition;

public class NoOpListener implements Transition.TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
