package unnamed;

public interface StateChangeListener2
{
    /**
     * A shared do-nothing listener for when no reaction to state changes is needed.
     */
    final class NoOpListener
            implements StateChangeListener2
    {
        public static final NoOpListener NO_OP = new NoOpListener();

        @Override
        public final void onStateChanged(TransitionState state, TransitionState from) {
        }
    }

    void onStateChanged(TransitionState state, TransitionState from);
}
