// Stand-in for the session-recording SDK's (UXCam, not served) event record, as SessionRecorder keeps
// and serializes it.
package unnamed;

import java.util.Map;

public final class AnalyticsEvent {
    public final String name;
    public final float time;
    public String screen;
    public final Map params;
    public boolean internal;

    public AnalyticsEvent(String name, float time, String screen, Map params) {
        this.name = name;
        this.time = time;
        this.screen = screen == null ? "" : screen;
        this.params = params;
    }
}
