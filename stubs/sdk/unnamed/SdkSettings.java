// Stand-in for the session-recording SDK's (UXCam, not served) settings that SessionRecorder reads: the
// custom event limits and the screens not to record.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SdkSettings {
    /** Maximum event count, maximum property count per event, maximum property length; unlimited until set. */
    public static int[] eventLimits = {Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE};
    public static final List<String> ignoredScreens = new CopyOnWriteArrayList<>();

    private SdkSettings() {
    }
}
