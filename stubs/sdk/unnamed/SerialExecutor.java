// Stand-in for a library's serial executor (Firebase Crashlytics' task runner, not served) that TaskRunner's
// kind 0 hands a runnable to: tasks go to the executor it wraps.
package unnamed;

import java.util.concurrent.Executor;

public final class SerialExecutor {
    public final Executor executor;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }
}
