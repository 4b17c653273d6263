// Stand-in for the session-recording SDK's (UXCam, not served) component container, as SessionRecorder
// and OrientationCheckTask reach its orientation tracker.
package unnamed;

public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public final OrientationTracker orientationTracker = new OrientationTracker();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }
}
