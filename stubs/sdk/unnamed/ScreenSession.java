// Stand-in for the session-recording SDK's (UXCam, not served) state of the screen being recorded: its
// name and the gestures added to it, each stamped with the recording's timeline.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ScreenSession {
    public String screenName;
    /** The timeline (seconds) at which the main thread set this session up. */
    public float startTimeline;
    public final List<Gesture> gestures = new CopyOnWriteArrayList<>();

    public void addGesture(float x, float y, int type) {
        gestures.add(new Gesture(x, y, type, AppState.getCurrentTimeline()));
    }
}
