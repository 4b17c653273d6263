package unnamed;

/**
 * A connection being bound to a service; state 1 means binding is in progress.
 */
public abstract class BoundConnection {
    public int state;

    public abstract void fail(int code, String message);
}
