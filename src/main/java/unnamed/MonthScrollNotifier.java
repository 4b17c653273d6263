package unnamed;

/**
 * A calendar layout manager whose adapter tells the month-scroll listener when the first visible
 * month changed (the kizitonwose calendar v1 layout manager and adapter). MultiActionRunnable kind 4
 * posts the check.
 */
public interface MonthScrollNotifier {
    Adapter getCalendarAdapter();

    /** The calendar's month adapter. */
    interface Adapter {
        void notifyMonthScrollListenerIfNeeded();
    }
}
