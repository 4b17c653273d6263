package unnamed;

/**
 * Mode 0 does nothing. Any other mode runs the pause and restart sequence, blocking the calling
 * thread for the length of its sleeps.
 */
public final class SessionRestartTask implements Runnable {
    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                return;
            default:
                // The session-recording SDK's pause-and-restart sequence, kept with the SDK's
                // internals in SessionRestartTaskLibraryParts.
                SessionRestartTaskLibraryParts.restartAfterPause();
                return;
        }
    }

    public SessionRestartTask(int mode) {
        this.mode = mode;
    }
}
