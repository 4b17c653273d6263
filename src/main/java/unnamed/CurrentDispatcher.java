/*
 * Gives each thread one event loop, found through a thread-local. The first call on a thread
 * creates a blocking loop bound to that thread and stores it, and later calls on the same thread
 * reuse it.
 */
package unnamed;

import kotlinx.coroutines.BlockingEventLoop;
import kotlinx.coroutines.EventLoop;

public final class CurrentDispatcher {
    public static final ThreadLocal<EventLoop> localDispatcher = new ThreadLocal<>();

    public static EventLoop getDispatcher() {
        ThreadLocal<EventLoop> threadLocal = localDispatcher;
        EventLoop dispatcher = threadLocal.get();
        if (dispatcher != null) {
            return dispatcher;
        }
        // The new loop is tied to the calling thread, so it is only stored in that thread's slot
        // and is never shared with other threads.
        BlockingEventLoop threadDispatcher = new BlockingEventLoop(Thread.currentThread());
        threadLocal.set(threadDispatcher);
        return threadDispatcher;
    }
}
