/*
 * Task bound to an AnalyticsEngine; flushPending makes the engine's event dispatcher flush.
 */
package unnamed;

public class ForwardingTask extends BaseTask {
    public ForwardingTask(AnalyticsEngine analyticsEngine) {
        super(analyticsEngine);
    }

    @Override
    public final void flushPending() {
        EventDispatcher dispatcher = ((AnalyticsEngine) this.engine).dispatcher;
        // The dispatcher must be initialized before it is flushed.
        AnalyticsEngine.checkInitialized(dispatcher);
        dispatcher.flush();
    }
}
