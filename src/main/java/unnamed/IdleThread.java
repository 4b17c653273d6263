/*
 * Creates a thread named GmsDynamite that drops to Android's lowest priority, 19, then waits
 * forever and ends only when interrupted.
 */
package unnamed;

public final class IdleThread extends Thread {
    public IdleThread(ThreadGroup threadGroup) {
        super(threadGroup, "GmsDynamite");
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException unused) {
            }
        }
    }
}
