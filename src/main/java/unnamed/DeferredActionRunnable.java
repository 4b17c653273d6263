/*
 * Passes a stored duration to one of two targets, chosen by kind. Kind 0 hands it to the target as
 * a DurationListener. Every other kind pushes it into the target's AnalyticsEngine: the event
 * queue is flushed and its timer takes the duration, then the components are configured and the
 * value is logged.
 */
package unnamed;

public final class DeferredActionRunnable implements Runnable {

    public final int kind;

    public final long duration;
    public final ForwardingTask target;
    
    public DeferredActionRunnable(ForwardingTask forwardingTask1, long duration2, int kind) {
        this.kind = kind;
        this.target = forwardingTask1;
        this.duration = duration2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((DurationListener) this.target).onDuration(this.duration);
                return;
            }
            default: {
                // Any kind other than 0 lands here, so target must then be a SessionManager whose
                // engine is an AnalyticsEngine, or the casts throw ClassCastException.
                DataCollectionOwner owner = (SessionManager) this.target;
                long l = this.duration;
                EventQueue eq = ((AnalyticsEngine) owner.engine).queue;
                // The queue is flushed before its timer takes the new duration.
                AnalyticsEngine.flush(eq);
                eq.timer.setDuration(l);
                DataCollectionComponents comp = ((AnalyticsEngine) owner.engine).components;
                AnalyticsEngine.configure(comp);
                comp.logger.log(Long.valueOf(l), "Session timeout duration set");
                return;
            }
        }
    }
}
