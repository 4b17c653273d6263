package unnamed;

public final class CurrentDispatcher {
    public static final ThreadLocal<LoopDispatcher> localDispatcher = new ThreadLocal<>();

    /**
     * Lazily creates one dispatcher per thread, bound to the calling thread. Later calls from that
     * thread return the same instance.
     */
    public static LoopDispatcher getDispatcher() {
        ThreadLocal<LoopDispatcher> threadLocal = localDispatcher;
        LoopDispatcher dispatcher = threadLocal.get();
        if (dispatcher != null) {
            return dispatcher;
        }
        ThreadLoopDispatcher threadDispatcher = new ThreadLoopDispatcher(Thread.currentThread());
        threadLocal.set(threadDispatcher);
        return threadDispatcher;
    }
}
