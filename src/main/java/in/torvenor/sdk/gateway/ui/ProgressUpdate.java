/*
 * Coroutine body that applies one page-load progress value to the fragment's views. Each view is
 * fetched through a separate getBinding call and is skipped when the binding or the view is null.
 * Below 100 the bar is updated and shown, and the loading overlay follows isTorvenorPage. At 100
 * or more the bar is hidden, pull-to-refresh is stopped and disabled, the overlay is hidden, the
 * message is cleared and the timeout timer is cancelled. create and invoke copy the fragment and
 * the value into a fresh instance and run it with Unit, as for the loading message update.
 */
package in.torvenor.sdk.gateway.ui;

import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;
import android.widget.ProgressBar;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import unnamed.WebviewBinding;

@DebugMetadata(c = "in.torvenor.sdk.gateway.ui.WebviewFragment$progressObservable$1$onPropertyChanged$1", f = "WebviewFragment.kt", l = {}, m = "invokeSuspend")
public final class ProgressUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int $progress;

    public final WebviewFragment fragment;

    // The progress value is fixed when the update is built, so each change in progress gets its
    // own instance.
    public ProgressUpdate(WebviewFragment fragmentVar, int progressInt, Continuation<? super ProgressUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragmentVar;
        this.$progress = progressInt;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProgressUpdate(this.fragment, this.$progress, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProgressUpdate) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The bar stays hidden unless progress is below 100.
        int i = View.GONE;
        AppCompatTextView appCompatTextView = null;
        ResultKt.throwOnFailure(obj);
        WebviewFragment fragmentVar = this.fragment;
        WebviewBinding binding = fragmentVar.getBinding();
        ProgressBar progressIndicator = null;
        if (binding != null) {
            progressIndicator = binding.progressBar;
        }
        // The value is written to the bar before visibility is decided, so a hidden bar still
        // holds the last value.
        int i2 = this.$progress;
        if (progressIndicator != null) {
            progressIndicator.setProgress(i2);
        }
        WebviewBinding binding2 = fragmentVar.getBinding();
        View view = null;
        if (binding2 != null) {
            view = binding2.progressBar;
        }
        if (view != null) {
            // For example, 99 makes the bar visible and 100 hides it; any value above 100 also
            // counts as finished.
            if (i2 < 100) {
                i = View.VISIBLE;
            }
            view.setVisibility(i);
        }
        // For example, progress 100 runs this branch once and resets every loading view; progress
        // 40 takes the else branch and only adjusts the overlay.
        if (i2 >= 100) {
            WebviewBinding binding3 = fragmentVar.getBinding();
            SwipeRefreshLayout swipeRefreshLayout = null;
            if (binding3 != null) {
                swipeRefreshLayout = binding3.swipeRefresh;
            }
            if (swipeRefreshLayout != null) {
                // Stops a spinner left running by a pull-to-refresh, then disabling the layout
                // blocks further pulls on the loaded page.
                swipeRefreshLayout.setRefreshing(false);
            }
            WebviewBinding binding4 = fragmentVar.getBinding();
            SwipeRefreshLayout swipeRefreshLayout2 = null;
            if (binding4 != null) {
                swipeRefreshLayout2 = binding4.swipeRefresh;
            }
            if (swipeRefreshLayout2 != null) {
                swipeRefreshLayout2.setEnabled(false);
            }
            WebviewBinding binding5 = fragmentVar.getBinding();
            View view2 = null;
            if (binding5 != null) {
                view2 = binding5.loadingOverlay;
            }
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
            WebviewBinding binding6 = fragmentVar.getBinding();
            if (binding6 != null) {
                appCompatTextView = binding6.messageText;
            }
            if (appCompatTextView != null) {
                // Clears the loading text so it does not reappear the next time the overlay is
                // shown.
                appCompatTextView.setText("");
            }
            // The timer may be null when none was started; cancelling it stops a pending timeout
            // from firing after the page has finished.
            CountDownTimer countDownTimer = fragmentVar.getTimeout();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else {
            WebviewBinding binding7 = fragmentVar.getBinding();
            View overlay;
            // While loading, the overlay shows only for Torvenor pages; other pages load with it
            // hidden.
            if (!(binding7 == null || (overlay = binding7.loadingOverlay) == null)) {
                overlay.setVisibility(fragmentVar.isTorvenorPage() ? View.VISIBLE : View.GONE);
            }
        }
        return Unit.INSTANCE;
    }
}
