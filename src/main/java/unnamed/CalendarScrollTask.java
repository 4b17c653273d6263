package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Runs one of two posted jobs chosen by kind: 0 writes the app's baseline profile
 * (AndroidX profile installer; TaskRunnable kind 1 runs it on a background thread, target a
 * Context), 3 tells the calendar's month-scroll listener once a scroll to a day has settled
 * (CalendarScrollRunnable, target a MonthScrollNotifier).
 */
public final class CalendarScrollTask implements Runnable {
    public final int kind;
    public final Object target;

    public CalendarScrollTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            ProfileInstaller.writeProfile((Context) this.target);
        } else {
            ((MonthScrollNotifier) this.target).getCalendarAdapter().notifyMonthScrollListenerIfNeeded();
        }
    }
}
