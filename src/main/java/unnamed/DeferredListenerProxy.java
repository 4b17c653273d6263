package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands listeners to a source that may not be available yet. Until it is, the source is the
 * disabled placeholder and listeners are also kept in pendingListeners, to be handed on later.
 */
public final class DeferredListenerProxy {
    public volatile Source source = new DisabledListenerSource();
    public final List<SourceListener> pendingListeners = new ArrayList<>();

    public interface Source {
        void addListener(SourceListener listener);
    }
}
