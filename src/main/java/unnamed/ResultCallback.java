/*
 * Callback whose single onResult method receives a LockFreeQueue.
 */
package unnamed;

public interface ResultCallback extends BaseCallback {
    void onResult(LockFreeQueue result);
}
