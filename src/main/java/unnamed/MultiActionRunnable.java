/*
 * One Runnable class serves several posted UI actions: kind picks the action, and target is cast
 * to the type that action needs, so a mismatched pair fails with ClassCastException when run.
 * Cases 0 and 1 make a single call, 3 continues a side sheet settle, 4 notifies a month scroll
 * listener, and 5 advances a dashboard banner.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.beltenor.brigade.ui.home.dashboard.DashboardActivity;
import com.beltenor.winnre.larsentoubro.R;

public final class MultiActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MultiActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object currentTarget = this.target;
        // Kind 2, and any kind without its own case, falls to the default branch, which treats
        // target as a ScreenFrameTask (the recording SDK's encode task).
        switch (this.kind) {
            case 0:
                ((Toolbar) currentTarget).showOverflowMenu();
                return;
            case 1:
                ((Fragment) currentTarget).startPostponedEnterTransition();
                return;

            case 3: {
                SheetSettleTracker settleTracker = (SheetSettleTracker) currentTarget;
                // The posted flag is cleared first, because this runnable is the posted one now
                // running.
                settleTracker.setContinueSettlingRunnablePosted(false);
                SheetSettleTracker.Sheet sideSheetBehavior = settleTracker.getSheet();
                ViewDragHelper dragHelper = sideSheetBehavior.getViewDragHelper();
                // Re-post while the drag helper is still settling.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    // While still settling, continueSettlingToState is called again for the same
                    // target state.
                    settleTracker.continueSettlingToState(settleTracker.getTargetState());
                } else if (sideSheetBehavior.getState() == 2) {
                    // Once settling has stopped and the sheet is still in state 2, it is moved to
                    // the target state.
                    sideSheetBehavior.setStateInternal(settleTracker.getTargetState());
                }
            }
            return;
            case 4: {
                MonthScrollNotifier manager = (MonthScrollNotifier) currentTarget;
                manager.getCalendarAdapter().notifyMonthScrollListenerIfNeeded();
            }
            return;
            case 5: {
                DashboardActivity activity = (DashboardActivity) currentTarget;

                ((ViewPager) activity.findCachedView(R.id.bannerVPD)).setCurrentItem(activity.getRetryCount());
                // The page just shown is the retry count, which then advances by one and wraps to
                // 0 on the last page. Example: with 4 pages, a count of 3 shows page 3 and resets
                // to 0.
                int position = activity.getRetryCount();
                BannerPagerAdapter bannerPagerAdapter = activity.getBannerController();
                if (position >= bannerPagerAdapter.getCount() - 1) {
                    activity.setRetryCount(0);
                } else {
                    activity.setRetryCount(activity.getRetryCount() + 1);
                }
            }
            return;

            default: {
                ((ScreenFrameTask) currentTarget).processScreenBitmap();
                return;
            }
        }
    }
}
