package unnamed;

/**
 * A player control view that refreshes its position and progress bar (ExoPlayer's styled control
 * view); DispatchRunnable kind 3 runs the refresh.
 */
public interface ProgressUpdater {
    void updateProgress();
}
