// Stand-in for the session-recording SDK's (UXCam, not served) record of one visit to a screen: its
// name, when it started, how long it lasted and the gestures made on it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ScreenVisit {
    public String name;
    public float startTime;
    public float duration;
    public final List<Gesture> gestures = new ArrayList<>();
}
