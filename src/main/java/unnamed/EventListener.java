/*
 * Declares a no-argument event callback plus a shared singleton implementation that does nothing.
 */
package unnamed;

public interface EventListener {
    void onEvent();
    public final static class NoOpEventListener implements EventListener {
        public static final NoOpEventListener INSTANCE = new NoOpEventListener();

        @Override
        public final void onEvent() {
        }
    }
}
