package unnamed;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Pads one month's weeks with the days that follow it, then appends them as a WeekRow to weeks.
 */
public final class MonthWeeksFiller extends Lambda implements Function1 {
    public final WeekFillMode fillMode;

    public final int minWeeks;

    public final List<WeekRow> weeks;

    public final YearMonth month;

    public final int index;

    public MonthWeeksFiller(WeekFillMode weekFillMode, int minWeeks, ArrayList<WeekRow> list, YearMonth yearMonth, int index) {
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
        ArrayList monthWeeks = CollectionsHelper2.toMutableList((Collection) ephemeralMonthWeeks);
        int lastWeekSize = ((List) CollectionsHelper2.last(monthWeeks)).size();
        WeekFillMode endOfGrid = WeekFillMode.END_OF_GRID;
        WeekFillMode weekFillMode = this.fillMode;
        // END_OF_ROW pads only a short last week, while END_OF_GRID always enters. A last week of
        // 4 days gets 3 days, dated 1 to 3 days after its last day. A full week gives the range
        // 1..0, which adds nothing.
        if ((lastWeekSize < 7 && weekFillMode == WeekFillMode.END_OF_ROW) || weekFillMode == endOfGrid) {
            List lastWeek = (List) CollectionsHelper2.last(monthWeeks);
            CalendarDay lastDay = (CalendarDay) CollectionsHelper2.last(lastWeek);
            IntProgression range = new IntRange(1, 7 - lastWeek.size());
            ArrayList nextDays = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(range, 10));
            Iterator iterator = range.iterator();
            while (((IntProgressionIterator) iterator).hasNext) {
                int offset = ((IntIterator) iterator).nextInt();
                LocalDate date = lastDay.date.plusDays(offset);
                nextDays.add(new CalendarDay(date, 3));
            }
            // The padded list replaces the last week.
            monthWeeks.set(CollectionUtils2.lastIndex(monthWeeks), CollectionsHelper2.plus(nextDays, lastWeek));
        }
        // END_OF_GRID only. Adds weeks of the 7 following days until there are minWeeks. At
        // exactly minWeeks it keeps going while the last week is still short.
        while (monthWeeks.size() < minWeeks && weekFillMode == endOfGrid
                || monthWeeks.size() == minWeeks
                && ((List) CollectionsHelper2.last(monthWeeks)).size() < 7
                && weekFillMode == endOfGrid) {
            CalendarDay lastDay = (CalendarDay) CollectionsHelper2.last((List) CollectionsHelper2.last(monthWeeks));
            IntProgression range = new IntRange(1, 7);
            ArrayList nextWeek = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(range, 10));
            Iterator iterator = range.iterator();
            while (((IntProgressionIterator) iterator).hasNext) {
                int offset = ((IntIterator) iterator).nextInt();
                LocalDate date = lastDay.date.plusDays(offset);
                nextWeek.add(new CalendarDay(date, 3));
            }
            // A short last week is topped up and capped at 7 days instead of gaining a new row.
            if (((List) CollectionsHelper2.last(monthWeeks)).size() < 7) {
                monthWeeks.set(CollectionUtils2.lastIndex(monthWeeks),
                        CollectionsHelper2.take(
                                CollectionsHelper2.plus(nextWeek, (Collection) CollectionsHelper2.last(monthWeeks)), 7));
                continue;
            }
            monthWeeks.add(nextWeek);
        }
        // The new row's index is its position in weeks.
        int weekIndex = weeks.size();
        return weeks.add(new WeekRow(month, monthWeeks, weekIndex, index));
    }
}
