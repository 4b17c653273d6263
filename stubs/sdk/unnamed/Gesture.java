// Stand-in for the session-recording SDK's (UXCam, not served) gesture record: where and when a touch
// of some type happened, its trail of points and optional details, as SessionRecorder serializes it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Gesture {
    public final float x;
    public final float y;
    public String target = "";
    public final int type;
    public Boolean consumed = Boolean.FALSE;
    public float time;
    public final List<Gesture> trail = new ArrayList<>();
    public boolean marked;
    public GestureDetails details;

    public Gesture(float x, float y, int type, float time) {
        this.x = x;
        this.y = y;
        this.type = type;
        this.time = time;
    }
}
