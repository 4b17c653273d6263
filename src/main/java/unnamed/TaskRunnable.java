package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;

import com.google.android.material.tabs.TabLayout;
import com.beltenor.brigade.ui.events.EventsActivity;
import com.beltenor.winnre.larsentoubro.R;

/**
 * One Runnable for several small jobs. taskId picks the job, and target must be of the type that
 * case casts it to.
 */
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
            // Ids 0-4 and the default (player surface and listener-hub work merged into this
            // class) have no caller here and are not kept.
            case 6:
                EventsActivity eventsActivity = (EventsActivity) this.target;
                int i2 = EventsActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(eventsActivity, "this$0");
                TabLayout tabLayout = (TabLayout) eventsActivity.findCachedView(R.id.eventsTabLayout);
                Intrinsics.checkNotNullExpressionValue(tabLayout, "eventsTabLayout");
                Typeface typeface = FontLoader.getFont(eventsActivity, R.font.nunito_sans_bold);
                Intrinsics.checkNotNull(typeface);
                // Styles tab 0 in bold at 18.
                AppUtilsKt.styleTab(tabLayout, 0, 18.0f, typeface);
                return;
            default:
                return;
        }
    }
}
