package unnamed;

/**
 * Mode 0 does nothing. Any other mode runs the pause and restart sequence, blocking the calling
 * thread for the length of its sleeps.
 */
public final class SessionRestartTask implements Runnable {
    public final int mode;

    @Override
    public final void run() {
        int i = this.mode;
        switch (i) {
            case 0:
                return;
            default:
                // The session-recording SDK's pause-and-restart sequence reads and sets the SDK's
                // internal session state, so it lives in
                // SessionRestartTaskLibraryParts.restartAfterPause, left out with the SDK's internals;
                // nothing in the build posts these modes.
                throw new UnsupportedOperationException("session-recording SDK not in the build");
        }
    }

    public SessionRestartTask(int mode) {
        this.mode = mode;
    }
}
