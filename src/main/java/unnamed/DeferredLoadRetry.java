package unnamed;

/**
 * A media period that retries a failed load once the stream's length is known (ExoPlayer's
 * progressive media period); RunnableDispatcher kind 3 sets the pending retry.
 */
public interface DeferredLoadRetry {
    void setPendingDeferredRetry(boolean pendingDeferredRetry);
}
