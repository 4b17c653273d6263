/*
 * Wraps a CallbackTarget as a CallbackRegistry listener and declares no methods of its own.
 */
package unnamed;

public final class DelegatingCallback implements CallbackRegistry.Listener {
    public final CallbackTarget delegate;

    public DelegatingCallback(CallbackTarget target) {
        this.delegate = target;
    }

}
