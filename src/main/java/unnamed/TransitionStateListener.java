/*
 * Callback for a change between two TransitionState values, with one shared NoOpListener for
 * callers that need a listener that ignores every change.
 */
package unnamed;

public interface TransitionStateListener
{
    final class NoOpListener
            implements TransitionStateListener
    {
        public static final NoOpListener NO_OP = new NoOpListener();

        @Override
        public final void onStateChanged(TransitionState state, TransitionState from) {
        }
    }

    void onStateChanged(TransitionState state, TransitionState from);
}
