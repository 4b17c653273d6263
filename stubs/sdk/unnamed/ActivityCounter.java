// Stand-in for the session-recording SDK's (UXCam, not served) count of started activities.
package unnamed;

public final class ActivityCounter {
    public static volatile int count;

    private ActivityCounter() {
    }
}
