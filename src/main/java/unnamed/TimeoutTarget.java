package unnamed;

/** Told by a watchdog when its wait ran out. */
public interface TimeoutTarget {
    void onTimeout();
}
