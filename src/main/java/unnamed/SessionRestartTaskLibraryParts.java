package unnamed;

/**
 * Library internals the decompiler merged into SessionRestartTask: a session-recording SDK's restart
 * (its container, pause state, session config, timer, status, activity counter, session manager and
 * logger are stand-ins in stubs/sdk).
 */
public final class SessionRestartTaskLibraryParts {
    private SessionRestartTaskLibraryParts() {
    }

    /**
     * SessionRestartTask's modes other than 0: pauses, waits, then restarts the session when no
     * activity is running, blocking the calling thread for the length of its sleeps.
     */
    public static void restartAfterPause() {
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
            SessionRecorderLogger.tag("UXCam").getClass();
        }
    }
}
