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
                try {
                    SdkContainer.getInstance().pauseState.getClass();
                    // paused stays true for restartDelayMs and is then cleared.
                    SessionPauseState.paused = true;
                    Thread.sleep((long) SessionConfig.restartDelayMs);
                    SdkContainer.getInstance().pauseState.getClass();
                    SessionPauseState.paused = false;
                    if (SessionTimer.extraDelayMs > 0) {
                        SessionTimer.waitingExtraDelay = true;
                        Thread.sleep(SessionTimer.extraDelayMs);
                    }
                    SessionTimer.waitingExtraDelay = false;
                    SessionStatus.active = false;
                    // The session restarts only when ActivityCounter.count is zero.
                    if (ActivityCounter.count == 0) {
                        SessionManager.restart();
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the sequence early, so flags keep whatever values were
                    // already set. For example, paused stays true if the first sleep is
                    // interrupted.
                    Logger2.tag("UXCam").getClass();
                }
        }
    }

    public SessionRestartTask(int mode) {
        this.mode = mode;
    }
}
