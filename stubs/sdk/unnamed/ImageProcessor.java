// Stand-in for the session-recording SDK's (UXCam, not served) screen image processor. The copies use
// the class as SessionRecorder's lock and ask it to process a session's images; the processing itself is
// not shown by any copy, so it keeps the requests it was given.
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImageProcessor {
    /** The sessions asked for, in order. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    private ImageProcessor() {
    }

    public static void process(Context context, String session, boolean flag) {
        requests.add(session);
    }
}
