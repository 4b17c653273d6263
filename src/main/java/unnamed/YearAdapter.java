/*
 * Supplies the year rows for a date picker, one TextView per year, each bound with
 * locale-formatted text, an accessibility description, a style and a click listener. getItemCount
 * returns calendar.d_3.f, and each row's year is calendar.d_3.a.c plus its position. For example,
 * if calendar.d_3.a.c is 2000, position 5 shows 2005.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.winnre.larsentoubro.R;

import java.util.Calendar;
import java.util.Locale;

public final class YearAdapter extends RecyclerView.Adapter<YearAdapter.YearViewHolder> {

  public static final class YearViewHolder extends RecyclerView.ViewHolder {

    public final TextView yearView;

    public YearViewHolder(TextView yearView) {
      super(yearView);
      this.yearView = yearView;
    }
  }

  public final com.google.android.material.datepicker.c<?> calendar;

  public YearAdapter(com.google.android.material.datepicker.c<?> calendar) {
    this.calendar = calendar;
  }

  @Override
  public int getItemCount() {
    return calendar.d_3.f;
  }

  @Override
  public void onBindViewHolder(YearViewHolder holder, int position) {
    int year = calendar.d_3.a.c + position;
    // Formatting with the default locale lets the digits follow the device's numbering system.
    String yearText = String.format(Locale.getDefault(), "%d", year);
    holder.yearView.setText(yearText);

    TextView yearView = holder.yearView;
    Context context = yearView.getContext();
    String contentDescription;
    // The current year gets its own accessibility description, and every other year gets the
    // generic one.
    if (TodayDates.todayCalendar().get(Calendar.YEAR) == year) {
      contentDescription = String.format(context.getString(R.string.mtrl_picker_navigate_to_current_year_description), year);
    } else {
      contentDescription = String.format(context.getString(R.string.mtrl_picker_navigate_to_year_description), year);
    }
    yearView.setContentDescription(contentDescription);

    PickerStyles styles = calendar.h;
    Calendar thisYear = TodayDates.todayCalendar();
    // Starts from the today or plain year style. Any selected day in the loop below overrides it
    // with the selected style.
    ItemStyle itemDecorator = thisYear.get(Calendar.YEAR) == year ? styles.todayYear : styles.year;

    // A year that holds any selected day gets the selected style.
    for (long day : calendar.c.d0()) {
      // thisYear is reused as a scratch calendar, since its year was already read on the line
      // above.
      thisYear.setTimeInMillis(day);
      if (thisYear.get(Calendar.YEAR) == year) {
        itemDecorator = styles.selectedYear;
      }
    }
    itemDecorator.applyTo(yearView);
    // Each bind attaches a new listener that carries this adapter and the row's year.
    yearView.setOnClickListener(new CalendarMonthClickListener(this, year));
  }


  @Override
  public YearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because the RecyclerView adds the row to the parent itself.
    TextView textView =
        (TextView) layoutInflater.inflate(R.layout.mtrl_calendar_year, parent, false);
    return new YearViewHolder(textView);
  }
}
