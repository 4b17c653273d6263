/*
 * Abstract type whose two methods each subclass must implement; it holds no state.
 */
package unnamed;

public abstract class CancellationToken {
    public abstract boolean a();

    public abstract CancelRegistration b(CancelListener listener);
}
