// Stand-in for Firebase Crashlytics' controller (not served): it records non-fatal exceptions on its
// worker and holds the user data store.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public final class ExceptionHandler {
    public final ExecutorService worker;
    public final UserStore userStore;
    /** The non-fatal exceptions recorded so far, oldest first. */
    public final List<EventRecord> recorded = new CopyOnWriteArrayList<>();

    public ExceptionHandler(ExecutorService worker, UserStore userStore) {
        this.worker = worker;
        this.userStore = userStore;
    }
}
