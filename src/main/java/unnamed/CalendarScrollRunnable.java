/*
 * Runnable that looks up the view holder at a stored adapter position in the calendar view and
 * acts only when it is a CalendarDayViewHolder. In that case it computes an offset from m1 with
 * the stored day and the holder's item view, and stores the position and the negated offset in the
 * layout manager's x and y fields. It then sets the a field of the layout manager's z object to -1
 * when z exists, calls r0, and posts a CalendarScrollTask built with code 3 and the same layout
 * manager onto the calendar view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendarview.CalendarView;
import com.kizitonwose.calendarview.ui.CalendarLayoutManager;

public final class CalendarScrollRunnable implements Runnable {
    public final CalendarLayoutManager layoutManager;
    public final int dayPosition;
    public final CalendarDay day;

    public CalendarScrollRunnable(CalendarLayoutManager calendarLayoutManager, int i, CalendarDay calendarDay) {
        this.layoutManager = calendarLayoutManager;
        this.dayPosition = i;
        this.day = calendarDay;
    }

    @Override
    public final void run() {
        CalendarLayoutManager calendarLayoutManager = this.layoutManager;
        NullChecks.checkNotNullParameter(calendarLayoutManager, "this$0");
        CalendarDay calendarDay = this.day;
        NullChecks.checkNotNullParameter(calendarDay, "$day");
        CalendarView calendarView = calendarLayoutManager.E;
        int i = this.dayPosition;
        RecyclerView.b0 holder = calendarView.F(i);
        CalendarDayViewHolder calendarDayViewHolder = null;
        // A holder of any other type, or no holder, leaves calendarDayViewHolder null, so run does
        // nothing at all.
        CalendarDayViewHolder calendarDayViewHolder2 = holder instanceof CalendarDayViewHolder ? (CalendarDayViewHolder) holder : null;
        if (calendarDayViewHolder2 != null) {
            calendarDayViewHolder = calendarDayViewHolder2;
        }
        if (calendarDayViewHolder != null) {
            View view = calendarDayViewHolder.itemView;
            NullChecks.checkNotNullExpressionValue(view, "viewHolder.itemView");
            // Scroll to the item, offset by the day view's position inside it
            int offset = -calendarLayoutManager.m1(calendarDay, view);
            calendarLayoutManager.x = i;
            calendarLayoutManager.y = offset;
            LinearLayoutManager.d savedState = calendarLayoutManager.z;
            // z may be null, so the reset happens only when it exists; x and y are set either way.
            if (savedState != null) {
                savedState.a = -1;
            }
            calendarLayoutManager.r0();
            // The follow-up task is posted, not run here, so it runs after r0 has returned.
            calendarView.post(new CalendarScrollTask(3, calendarLayoutManager));
        }
    }
}
