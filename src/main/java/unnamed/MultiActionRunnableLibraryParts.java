/*
 * Encodes one captured screen frame into the session video. When the video handler exists and the
 * feature flag is on, the task's bitmap is encoded at its frame index, and the first success fixes
 * the recorder's time offset. The task is then dropped from the handler's pending list and the
 * handler is asked to finish encoding. A missing handler or any failure is sent as an error event
 * instead of being thrown.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Library internals the decompiler merged into MultiActionRunnable: a session-recording SDK's encode
 * task (its encoder, video handler, feature flag and error events are stand-ins in stubs/sdk).
 */
public final class MultiActionRunnableLibraryParts {
    /**
     * MultiActionRunnable's default kind: the SDK's encode task, which ScreenFrameTask stands for.
     */
    public static void processScreenBitmap(Object currentTarget) {
        // A target that is not an encode task throws ClassCastException here, outside every catch.
        EncodeTask task = (EncodeTask) currentTarget;
        ExecutorService executorService = ExecutorHolder.executor;
        // Without a handler nothing is encoded and only an error event is sent.
        if (ScreenVideoHandler.getInstance() != null) {
            VideoEncoder videoEncoder = ScreenVideoHandler.encoder;
            int frameIndex = task.frameIndex;
            // With the flag off the method returns silently and the task stays in the pending
            // list.
            if (FeatureFlags.enabled) {
                try {
                    Bitmap bitmap = task.bitmap;
                    // A null bitmap skips encoding, yet the task is still removed and encoding
                    // still finished.
                    if (bitmap != null) {
                        try {
                            // Keeps the IOException handler below reachable for the compiler.
                            if (false) {
                                throw (IOException) null;
                            }
                            videoEncoder.encodeFrame(bitmap, frameIndex);
                            // The offset is set only while still zero or below, so later frames
                            // keep the first timeline value.
                            if (SessionRecorder.timeOffset <= 0.0f) {
                                SessionRecorder.timeOffset = AppState.getCurrentTimeline();
                            }
                        } catch (IOException e) {
                            SessionRecorderLogger.forTag("bq");
                            ErrorEvent event = new ErrorEvent(5);
                            event.setType("EXCEPTION");
                            event.put("site_of_error", "EncodeVideo::doEncode()");
                            event.put("reason", e.getMessage());
                            event.send(2);
                        }
                    }
                    ArrayList pendingTasks = ScreenVideoHandler.pendingTasks;
                    if (pendingTasks != null) {
                        pendingTasks.remove(task);
                    }
                    // The instance is fetched again; a null at this point is reported instead of
                    // finishing.
                    ScreenVideoHandler instance = ScreenVideoHandler.getInstance();
                    if (instance != null) {
                        instance.finishEncoding(videoEncoder);
                    } else {
                        ErrorEvent event = new ErrorEvent(5);
                        event.setType("Exception");
                        event.put("site_of_error", "EncodeVideo::processScreenBitmap()");
                        event.put("reason", "ScreenVideoHandler is null, cannot finish encoding.");
                        event.send(2);
                    }
                } catch (Exception e) {
                    SessionRecorderLogger.forTag("bq");
                    ErrorEvent event = new ErrorEvent(5);
                    event.setType("EXCEPTION");
                    event.put("site_of_error", "EncodeVideo::processScreenBitmap()");
                    event.put("reason", e.getMessage());
                    event.send(2);
                }
            }
        } else {
            ErrorEvent event = UiHelpersLibraryParts.createRecord(5, "Exception", "site_of_error", "JCodeArray::processImages()");
            event.put("reason", "ScreenVideoHandler is null, cannot process bitmap");
            event.send(2);
        }
    }
}
