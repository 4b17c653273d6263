package unnamed;

/**
 * A registry of callbacks.
 */
public final class CallbackRegistry {

    /**
     * A registered callback; declares no members.
     */
    public interface Listener {
    }
}
