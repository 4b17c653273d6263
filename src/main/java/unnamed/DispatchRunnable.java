/*
 * Runs one of several deferred actions chosen by the id given at construction, casting the single
 * target to whatever type that action needs, so a target of the wrong type fails with
 * ClassCastException only when run. Ids 0 through 7 each select a fixed action, and any other id
 * falls to the default branch, which treats the target as a SplashAct and starts user
 * authentication.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.drm.DrmSession;
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity;
import com.beltenor.brigade.ui.splash.SplashAct;
import com.beltenor.winnre.larsentoubro.R;

import java.util.Map;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects which branch of run executes; values outside 0 to 7 take the default branch.
     */
    public final int id;
    /**
     * Receiver of the chosen action; its required type depends on id.
     */
    public final Object target;

    public DispatchRunnable(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.id) {
            case 0:
                BackPressFallback componentActivity = (BackPressFallback) obj;
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                try {
                    // Goes through the generated accessor to reach the superclass implementation
                    componentActivity.superOnBackPressed();
                    return;
                } catch (IllegalStateException e) {
                    // Only the failure raised when back navigation follows a saved instance state,
                    // matched by its exact message, is swallowed so the press is dropped; any
                    // other IllegalStateException propagates.
                    if (!Intrinsics.areEqual(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException exception) {
                    // Likewise ignores only the null fragment-host handler failure, identified by
                    // its full message text, and rethrows every other NullPointerException.
                    if (!Intrinsics.areEqual(exception.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw exception;
                    }
                    return;
                }
            case 1:
                ((DrmSession) obj).release(null);
                return;
            case 2:
                PrepareFinisher sourceComponent = (PrepareFinisher) obj;
                Map<String, String> headers = PrepareFinisher.ICY_METADATA_HEADERS;
                sourceComponent.maybeFinishPrepare();
                return;
            case 3:
                ProgressUpdater uiComponent = (ProgressUpdater) obj;
                uiComponent.updateProgress();
                return;
            case 4:
                ((PlaybackController) obj).update(true);
                return;
            case 5:
                ((ChildArranger) obj).arrangeChildren();
                return;
            case 6:
                MessageWakeLock.WakeLockEntry wakeLockEntry = (MessageWakeLock.WakeLockEntry) obj;
                // Logs the intent action, then completes the entry's completion with null so
                // anything waiting on it can continue.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + wakeLockEntry.intent.getAction() + " Releasing WakeLock.");
                wakeLockEntry.completion.complete(null);
                return;
            case 7:
                DashboardActivity dashboardActivity = (DashboardActivity) obj;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                // Advances the banner pager one page and wraps to page 0 only from page 3; for
                // example page 2 moves to 3, while page 3 moves back to 0.
                int currentItem = ((ViewPager) dashboardActivity.findCachedView(R.id.bannerViewPager)).getCurrentItem() + 1;
                int targetItem = 0;
                if (((ViewPager) dashboardActivity.findCachedView(R.id.bannerViewPager)).getCurrentItem() != 3) {
                    targetItem = currentItem;
                }
                ((ViewPager) dashboardActivity.findCachedView(R.id.bannerViewPager)).setCurrentItem(targetItem);
                return;
            default:
                SplashAct splashAct = (SplashAct) obj;
                Intrinsics.checkNotNullParameter(splashAct, "this$0");
                splashAct.authenticateUser();
                return;
        }
    }
}
