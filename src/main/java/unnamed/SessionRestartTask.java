package unnamed;

/**
 * Posted with mode 0, which does nothing. The other modes (the session-replay SDK's pause and
 * restart sequence) have no caller here and are not kept.
 */
public final class SessionRestartTask implements Runnable {
    public final int mode;

    @Override
    public final void run() {
    }

    public SessionRestartTask(int mode) {
        this.mode = mode;
    }
}
