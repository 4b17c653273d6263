/*
 * Kotlin one-argument function that takes one month's weeks, each a list of CalendarDay, and
 * completes them according to the OutDateStyle. END_OF_ROW fills only a partial last week up to
 * seven days. END_OF_GRID also fills it, then keeps adding whole weeks until there are minWeeks
 * full weeks. Any other style leaves the weeks unchanged. Added days continue one day at a time
 * from the last date present.
 */
package unnamed;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.kizitonwose.calendarview.model.CalendarMonth;
import com.kizitonwose.calendarview.model.OutDateStyle;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

/**
 * Pads one month's weeks with the days that follow it, then appends them as a CalendarMonth to weeks.
 */
public final class MonthWeeksFiller extends Lambda implements Function1 {
    public final OutDateStyle fillMode;

    public final int minWeeks;

    public final List<CalendarMonth> weeks;

    public final YearMonth month;

    public final int index;

    public MonthWeeksFiller(OutDateStyle weekFillMode, int minWeeks, ArrayList<CalendarMonth> list, YearMonth yearMonth, int index) {
        super(1);
        this.fillMode = weekFillMode;
        this.minWeeks = minWeeks;
        this.weeks = list;
        this.month = yearMonth;
        this.index = index;
    }

    @Override
    public final Object invoke(Object object) {
        List ephemeralMonthWeeks = (List) object;
        // The list is copied, so the caller's list is left unchanged; an empty list makes last()
        // throw NoSuchElementException.
        List monthWeeks = CollectionsKt.toMutableList((Collection) ephemeralMonthWeeks);
        int lastWeekSize = ((List) CollectionsKt.last(monthWeeks)).size();
        OutDateStyle endOfGrid = OutDateStyle.END_OF_GRID;
        OutDateStyle weekFillMode = this.fillMode;
        // END_OF_GRID also enters here with a full last week, but then the range 1..0 is empty and
        // nothing is added.
        if ((lastWeekSize < 7 && weekFillMode == OutDateStyle.END_OF_ROW) || weekFillMode == endOfGrid) {
            List lastWeek = (List) CollectionsKt.last(monthWeeks);
            CalendarDay lastDay = (CalendarDay) CollectionsKt.last(lastWeek);
            // Example: a last week of 3 days ending on Jan 31 gets offsets 1..4, which gives Feb 1
            // to Feb 4.
            IntRange range = new IntRange(1, 7 - lastWeek.size());
            ArrayList nextDays = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator iterator = range.iterator();
            while (iterator.hasNext()) {
                int offset = ((IntIterator) iterator).nextInt();
                LocalDate date = lastDay.date.plusDays(offset);
                nextDays.add(new CalendarDay(date, 3));
            }
            monthWeeks.set(CollectionsKt.getLastIndex(monthWeeks), CollectionsKt.plus((Collection) lastWeek, nextDays));
        }
        // Example: with END_OF_GRID, minWeeks 6 and five full weeks ending Feb 4, one week of Feb
        // 5 to Feb 11 is added and the loop stops at six.
        while (monthWeeks.size() < minWeeks && weekFillMode == endOfGrid
                || monthWeeks.size() == minWeeks
                && ((List) CollectionsKt.last(monthWeeks)).size() < 7
                && weekFillMode == endOfGrid) {
            CalendarDay lastDay = (CalendarDay) CollectionsKt.last((List) CollectionsKt.last(monthWeeks));
            IntRange range = new IntRange(1, 7);
            ArrayList nextWeek = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator iterator = range.iterator();
            while (iterator.hasNext()) {
                int offset = ((IntIterator) iterator).nextInt();
                LocalDate date = lastDay.date.plusDays(offset);
                nextWeek.add(new CalendarDay(date, 3));
            }
            // A short last week is topped up to seven days from nextWeek instead of gaining a new
            // row.
            if (((List) CollectionsKt.last(monthWeeks)).size() < 7) {
                monthWeeks.set(CollectionsKt.getLastIndex(monthWeeks),
                        CollectionsKt.take(
                                CollectionsKt.plus((Collection) CollectionsKt.last(monthWeeks), nextWeek), 7));
                continue;
            }
            monthWeeks.add(nextWeek);
        }
        // This is read before adding, so it equals the position the new month gets in weeks; the
        // method returns the result of add.
        int weekIndex = weeks.size();
        return weeks.add(new CalendarMonth(month, monthWeeks, weekIndex, index));
    }
}
