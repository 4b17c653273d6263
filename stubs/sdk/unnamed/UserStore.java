// Stand-in for Firebase Crashlytics' user metadata (not served): the user id, marked while it still has
// to be persisted, and the executor that persists it.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class UserStore {
    public final AtomicMarkableReference<String> userIdRef = new AtomicMarkableReference<>(null, false);
    public final ExecutorService executor;
    /** The user id last persisted. */
    public volatile String persistedUserId;

    public UserStore(ExecutorService executor) {
        this.executor = executor;
    }
}
