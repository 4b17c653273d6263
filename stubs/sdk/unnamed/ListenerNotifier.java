// Stand-in for the wrapper the serial executor runs each task in (not served): it runs the task and
// tells the failure listener when the task throws.
package unnamed;

public final class ListenerNotifier implements Runnable {
    public final int kind;
    public final Runnable task;
    public final SerialExecutorCallbacks.FailureListener failureListener;

    public ListenerNotifier(int kind, Runnable task, SerialExecutorCallbacks.FailureListener failureListener) {
        this.kind = kind;
        this.task = task;
        this.failureListener = failureListener;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (RuntimeException e) {
            failureListener.onFailure(e);
        }
    }
}
