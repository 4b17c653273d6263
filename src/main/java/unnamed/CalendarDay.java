package unnamed;

import java.time.LocalDate;

/** One day cell of the calendar: the date and which month it belongs to relative to the shown one. */
public final class CalendarDay {
    public static final int PREVIOUS_MONTH = 1;
    public static final int THIS_MONTH = 2;
    public static final int NEXT_MONTH = 3;

    public final LocalDate date;
    public final int owner;

    public CalendarDay(LocalDate date, int owner) {
        this.date = date;
        this.owner = owner;
    }

    public LocalDate getDate() {
        return date;
    }

    public int getOwner() {
        return owner;
    }
}
