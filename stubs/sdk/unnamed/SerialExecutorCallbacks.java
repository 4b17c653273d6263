// Stand-in for the callbacks of the serial executor that TaskRunner's kind 0 uses (not served).
package unnamed;

public final class SerialExecutorCallbacks {
    private SerialExecutorCallbacks() {
    }

    /** Told when a task handed to the executor fails. */
    public interface FailureListener {
        void onFailure(Throwable failure);
    }
}
