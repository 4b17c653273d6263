// Stand-in for the session-recording SDK's (UXCam, not served) main-thread set-up of a new screen
// session: it stamps the session's start and then releases the recorder waiting on the latch.
package unnamed;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

public final class ScreenSessionSetup implements Runnable {
    public final SessionRecorder recorder;
    public final ScreenSession session;
    public final Context context;
    public final CountDownLatch latch;

    public ScreenSessionSetup(SessionRecorder recorder, ScreenSession session, Context context, CountDownLatch latch) {
        this.recorder = recorder;
        this.session = session;
        this.context = context;
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            session.startTimeline = AppState.getCurrentTimeline();
        } finally {
            latch.countDown();
        }
    }
}
