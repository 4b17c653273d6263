package unnamed;

import java.util.List;

/**
 * A handler registered with HandlerRegistry for a set of screen keys. Null keys make it the
 * default handler; a wildcard handler applies to every key except the ones it lists.
 */
public class KeyHandler {
    public final List<String> keys;
    public final boolean wildcard;
    /** Set once a recorded screen this handler covers has been visited. */
    public boolean active;

    public KeyHandler(List<String> keys, boolean wildcard) {
        this.keys = keys;
        this.wildcard = wildcard;
    }

    public final List<String> getKeys() {
        return this.keys;
    }

    public final boolean isWildcard() {
        return this.wildcard;
    }

    public final void activate() {
        this.active = true;
    }
}
