/*
 * Callback offering a readiness check and a hook for when ready.
 */
package unnamed;

public interface ReadinessCallback {
    boolean isReady();
    void onReady();
}
