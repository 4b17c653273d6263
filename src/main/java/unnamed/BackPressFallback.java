package unnamed;

/**
 * An activity's own back handling, run when no back callback takes the press (ComponentActivity's
 * fallback to the platform's onBackPressed). DispatchRunnable kind 0 runs it.
 */
public interface BackPressFallback {
    void superOnBackPressed();
}
