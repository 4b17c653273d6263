/*
 * Represents one calendar month. It is built from a Calendar that is moved to day 1 and passed
 * through a helper, and its month, year, day counts and start time are read once at construction.
 * Equality and hashing use only month and year, while ordering compares the underlying calendars.
 * It goes into a Parcel as year then month, and CREATOR rebuilds it through ofYearMonth in that
 * same order. The title is formatted on first use and cached in label.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CalendarMonth implements Comparable, Parcelable {
    public static final Creator CREATOR = new Creator() {
        public CalendarMonth createFromParcel(Parcel in) {
            return CalendarMonth.ofYearMonth(in.readInt(), in.readInt());
        }

        public CalendarMonth[] newArray(int size) {
            return new CalendarMonth[size];
        }
    };

    public final Calendar calendar;
    public final int month;
    public final long timeMillis;
    public final int daysInMonth;
    public final int daysInWeek;
    public final int year;
    public String label;

    public CalendarMonth(Calendar calendar) {
        // Setting day 1 first changes the caller's calendar too, and makes timeMillis fall on the
        // first day of the month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        this.calendar = CalendarHelper.normalize((java.util.Calendar) calendar);
        this.month = this.calendar.get(Calendar.MONTH);
        this.year = this.calendar.get(Calendar.YEAR);
        // getMaximum gives the largest weekday value the calendar can have, not a value for this
        // month; getActualMaximum below gives this month's length, e.g. 29 for February of a leap
        // year.
        this.daysInWeek = this.calendar.getMaximum(Calendar.DAY_OF_WEEK);
        this.daysInMonth = this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        this.timeMillis = this.calendar.getTimeInMillis();
    }

    @Override
    public int compareTo(Object other) {
        return this.calendar.compareTo(((CalendarMonth) other).calendar);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) return true;

        if (other instanceof CalendarMonth) {
            CalendarMonth otherMonth = (CalendarMonth) other;
            return this.month == otherMonth.month && this.year == otherMonth.year;
        }

        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.month, this.year});
    }

    public String getMonthTitle() {
        // label is filled on the first call using the default locale at that moment, so a later
        // locale change does not reformat it.
        if (this.label == null) {
            long timeInMillis = this.calendar.getTimeInMillis();
            this.label = CalendarHelper.getDateFormat("yMMMM", Locale.getDefault()).format(new Date(timeInMillis));
        }
        return this.label;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The order must match createFromParcel, which reads the year first and then the month.
        parcel.writeInt(this.year);
        parcel.writeInt(this.month);
    }

    public static CalendarMonth ofYearMonth(int year, int month) {
        Calendar calendar = CalendarHelper.create(null);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return new CalendarMonth(calendar);
    }

    public static CalendarMonth ofMillis(long timeInMillis) {
        Calendar calendar = CalendarHelper.create(null);
        calendar.setTimeInMillis(timeInMillis);
        return new CalendarMonth(calendar);
    }
}
