/*
 * Runnable that ends the given screen on the owner at the captured timestamp, clears the owner's
 * pending task, and then posts a follow-up task to the service client.
 */
package unnamed;

public final class InactivityDisconnectTask implements Runnable {
    public final AnalyticsSession owner;
    public final ScreenRef connection;
    public final long timestamp;

    public InactivityDisconnectTask(AnalyticsSession owner, ScreenRef connection, long timestamp) {
        this.owner = owner;
        this.connection = connection;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ScreenRef connection = this.connection;
        long timestamp = this.timestamp;
        AnalyticsSession owner = this.owner;
        owner.endScreen(connection, false, timestamp);
        // Cleared after endScreen, so the owner stops holding this task once it has run.
        owner.pendingTask = null;
        ServiceClient serviceClient = ((AnalyticsEngine) owner.engine).getServiceClient();
        // Both checks run before post, so if either check fails the follow-up is never queued.
        serviceClient.assertOnHandler();
        serviceClient.assertInitialized();
        serviceClient.post(new TaskRunnable2(1, serviceClient, null));
    }
}
