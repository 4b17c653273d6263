/*
 * Runnable that, under the connection's own lock, fails the connection with code 1 and a timeout
 * message while its state is 1.
 */
package unnamed;

public final class BindingTimeoutTask implements Runnable {

    public final BoundConnection binder;

    public BindingTimeoutTask(BoundConnection binder) {
        this.binder = binder;
    }

    @Override
    public final void run() {
        // Fails the connection if it is still binding
        synchronized (binder) {
            if (binder.state == 1) {
                binder.fail(1, "Timed out while binding");
            }
        }
    }
}
