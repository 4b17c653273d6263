/*
 * Bundles several unrelated deferred actions into one Runnable. taskId picks the action, and
 * target is cast to the type that action needs, so a wrong pairing fails with ClassCastException
 * when run. The actions collapse an expanded action view, run a CalendarScrollTask on a new
 * executor, set a Lottie layer's progress, update a player's volume, release a video surface,
 * style the events tabs, or notify hub listeners. Id 5 has no case of its own, so it goes to the
 * default hub branch like any other unlisted id.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.view.Surface;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.model.layer.CompositionLayer;
import com.google.android.material.tabs.TabLayout;
import com.beltenor.brigade.ui.events.EventsActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    public TaskRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Collapses only when a presenter exists and has an expanded item; otherwise the
                // task does nothing.
                ExpandedActionViewHost.Presenter menuPresenter = ((ExpandedActionViewHost) this.target).getExpandedMenuPresenter();
                androidx.appcompat.view.menu.MenuItemImpl menuItem = null;
                if (menuPresenter != null) {
                    menuItem = menuPresenter.getCurrentExpandedItem();
                }
                if (menuItem != null) {
                    menuItem.collapseActionView();
                    return;
                }
                return;
            case 1:
                final Context context = (Context) this.target;
                // Each run builds a new executor with no core threads, at most one thread and an
                // unbounded queue, so its worker ends as soon as it is idle.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new CalendarScrollTask(0, context));
                return;
            case 2:
                AnimationProgressHost lottieDrawable = (AnimationProgressHost) this.target;
                Semaphore semaphore = lottieDrawable.getSetProgressMutex();
                CompositionLayer layer = lottieDrawable.getCompositionLayer();
                if (layer != null) {
                    try {
                        // The semaphore serialises progress updates; the progress comes from the
                        // animator's absolute animated value.
                        semaphore.acquire();
                        layer.setProgress(lottieDrawable.getAnimator().getAnimatedValueAbsolute());
                    } catch (InterruptedException ignored) {
                    } finally {
                        semaphore.release();
                    }
                }
                return;
            case 3:
                StreamVolumeTracker player = (StreamVolumeTracker) this.target;
                player.updateVolumeAndNotifyIfChanged();
                return;
            case 4:
                VideoSurfaceHost host = (VideoSurfaceHost) this.target;
                Surface surface = host.getSurface();
                if (surface != null) {
                    // Listeners are told of the release before the texture and surface are
                    // destroyed, and only when a surface existed.
                    for (VideoSurfaceHost.Listener listener : host.getListeners()) {
                        listener.onSurfaceReleased();
                    }
                }
                SurfaceTexture surfaceTexture = host.getSurfaceTexture();
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both references are cleared after release so later code cannot pick up destroyed
                // objects.
                host.setSurfaceTexture(null);
                host.setSurface(null);
                return;
            case 6:
                EventsActivity eventsActivity = (EventsActivity) this.target;
                Intrinsics.checkNotNullParameter(eventsActivity, "this$0");
                TabLayout tabLayout = (TabLayout) eventsActivity.findViewById(R.id.eventsTabLayout);
                Intrinsics.checkNotNullExpressionValue(tabLayout, "eventsTabLayout");
                Typeface typeface = FontLoader.getFont(eventsActivity, R.font.nunito_sans_bold);
                Intrinsics.checkNotNull(typeface);
                // Styles tab 0 at size 18 with the bold Nunito Sans font; a font that fails to
                // load trips the null check instead of falling back.
                AppUtilsKt.styleTab(tabLayout, 0, 18.0f, typeface);
                return;
            default:
                ListenerHub hub = (ListenerHub) this.target;
                Intrinsics.checkNotNullParameter(hub, "this$0");
                // Listeners are called in list order on whatever thread runs this task.
                for (ListenerHub.Listener hubListener : (ArrayList<ListenerHub.Listener>) hub.getListeners()) {
                    hubListener.onEvent();
                }
                return;
        }
    }
}
