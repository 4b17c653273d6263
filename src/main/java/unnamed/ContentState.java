package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the observed content changed since it was last read.
 */
public final class ContentState {
    public static final AtomicBoolean dirty = new AtomicBoolean();
}
