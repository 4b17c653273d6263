/*
 * Shared Runnable that atomically increments the CachedFlag.generation counter each time it runs.
 */
package unnamed;

public final class IncrementTask implements Runnable {

    public static final IncrementTask INSTANCE = new IncrementTask();

    @Override
    public final void run() {
        CachedFlag.generation.incrementAndGet();
    }
}
