package unnamed;

/**
 * Keeps a player's stream volume in step with the system's (ExoPlayer's StreamVolumeManager); its
 * volume-change receiver posts TaskRunnable kind 3.
 */
public interface StreamVolumeTracker {
    int DEFAULT_STATE = 0;

    void updateVolumeAndNotifyIfChanged();
}
