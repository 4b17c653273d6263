package unnamed;

import android.graphics.Bitmap;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.kizitonwose.calendarview.ui.CalendarLayoutManager;
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Runs one of several deferred actions; kind picks the action, and target must be of the matching
 * type or the cast fails with ClassCastException.
 */
public final class MultiActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MultiActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int currentKind = this.kind;
        Object currentTarget = this.target;
        // Kind 2, and any kind without its own case, falls to the default branch, which treats
        // target as an EncodeTask.
        switch (currentKind) {
            case 0:
                ((Toolbar) currentTarget).showOverflowMenu();
                return;
            case 1:
                ((Fragment) currentTarget).startPostponedEnterTransition();
                return;

            case 3: {
                SideSheetBehavior.c settleTracker = (SideSheetBehavior.c) currentTarget;
                settleTracker.b = false;
                SideSheetBehavior sideSheetBehavior = settleTracker.this$0;
                DragHelper dragHelper = sideSheetBehavior.i;
                // Re-post while the drag helper is still settling.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleTracker.a(settleTracker.a);
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.s(settleTracker.a);
                }
            }
            return;
            case 4: {
                CalendarLayoutManager manager = (CalendarLayoutManager) currentTarget;
                manager.n1().f();
            }
            return;
            case 5: {
                int defaultPosition = DashboardActivity.DEFAULT_POSITION;
                DashboardActivity activity = (DashboardActivity) currentTarget;

                ((ViewPager) activity.findCachedView(R.id.bannerVPD)).setCurrentItem(activity.getRetryCount());
                int position = activity.getRetryCount();
                BannerPagerAdapter bannerPagerAdapter = activity.getBannerController();
                if (position == bannerPagerAdapter.getCount()) {
                    activity.setRetryCount(0);
                } else {
                    activity.setRetryCount(activity.getRetryCount() + 1);
                }
            }
            return;

            default: {
                EncodeTask task = (EncodeTask) currentTarget;
                ExecutorService executorService = ExecutorHolder.executor;
                // Encoding needs a live handler; without one, only an error event is sent and the
                // task stays in pendingTasks. With the flag off, nothing happens at all.
                if (ScreenVideoHandler.getInstance() != null) {
                    VideoEncoder videoEncoder = ScreenVideoHandler.encoder;
                    int frameIndex = task.frameIndex;
                    if (FeatureFlags.enabled) {
                        try {
                            Bitmap bitmap = task.bitmap;
                            if (bitmap != null) {
                                try {
                                    // Keeps the IOException handler below reachable for the compiler.
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    videoEncoder.encodeFrame(bitmap, frameIndex);
                                    // Records the time of the first encoded frame; later frames
                                    // leave a positive offset unchanged.
                                    if (SessionRecorder.timeOffset <= 0.0f) {
                                        SessionRecorder.timeOffset = TimeSource.currentTime();
                                    }
                                } catch (IOException e) {
                                    Logger2.forTag("bq");
                                    ErrorEvent event = new ErrorEvent(5);
                                    event.setType("EXCEPTION");
                                    event.put("site_of_error", "EncodeVideo::doEncode()");
                                    event.put("reason", e.getMessage());
                                    event.send(2);
                                }
                            }
                            // Also reached when the bitmap is null or encodeFrame threw
                            // IOException, so the task is still removed and finishing is still
                            // attempted.
                            ArrayList pendingTasks = ScreenVideoHandler.pendingTasks;
                            if (pendingTasks != null) {
                                pendingTasks.remove(task);
                            }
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
                            Logger2.forTag("bq");
                            ErrorEvent event = new ErrorEvent(5);
                            event.setType("EXCEPTION");
                            event.put("site_of_error", "EncodeVideo::processScreenBitmap()");
                            CommonUtils.reportError(e, event, "reason", 2);
                        }
                    }
                } else {
                    ErrorEvent event = UiHelpers.createItem(5, "Exception", "site_of_error", "JCodeArray::processImages()");
                    event.put("reason", "ScreenVideoHandler is null, cannot process bitmap");
                    event.send(2);
                }
                return;
            }
        }
    }
}
