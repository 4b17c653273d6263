// Stand-in for the session-recording SDK's (UXCam, not served) video encoder. It keeps the frames it is
// given, in order, with their sizes; it writes no video file.
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoEncoder {
    /** The index of each frame encoded, in order. */
    public final List<Integer> frames = new CopyOnWriteArrayList<>();
    public volatile boolean finished;

    public void encodeFrame(Bitmap bitmap, int frameIndex) throws IOException {
        if (finished) {
            throw new IOException("encoder already finished");
        }
        frames.add(frameIndex);
    }
}
