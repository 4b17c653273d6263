// Stand-in for the session-recording SDK's (UXCam, not served) handler of the session video: the encoder
// and the frames still waiting for it. There is a handler only while a video is being recorded.
package unnamed;

import java.util.ArrayList;

public final class ScreenVideoHandler {
    public static volatile ScreenVideoHandler instance;
    public static volatile VideoEncoder encoder;
    public static ArrayList pendingTasks = new ArrayList();

    public static ScreenVideoHandler getInstance() {
        return instance;
    }

    /** Once no frame is waiting, the encoder is done. */
    public void finishEncoding(VideoEncoder videoEncoder) {
        if (videoEncoder != null && (pendingTasks == null || pendingTasks.isEmpty())) {
            videoEncoder.finished = true;
        }
    }
}
