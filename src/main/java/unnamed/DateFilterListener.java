/*
 * Receives a date from a DatePickerDialog and writes it into one of two filter screens, chosen by
 * pickerType. The owner fragment is cast to the type that matches pickerType. The date is stored
 * twice. It goes as a timestamp string into that fragment's static fromDate or toDate field, and
 * as a readable label into the matching text view. The shared date indicator is then shown.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.beltenor.brigade.data.models.StatusFilterItem;
import com.beltenor.winnre.larsentoubro.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class DateFilterListener implements DatePickerDialog.OnDateSetListener {
    public final BottomSheetDialogFragment owner;
    /**
     * The value 0 targets FilterDatePickerFragment and every other value targets
     * StatusFilterFragment; if owner is not of the matching type, the cast throws
     * ClassCastException.
     */
    public final int pickerType;
    /**
     * True writes the from-date field and label, false writes the to-date ones.
     */
    public final boolean isFromDate;

    public DateFilterListener(boolean isFromDate, BottomSheetDialogFragment owner, int pickerType) {
        this.pickerType = pickerType;
        this.isFromDate = isFromDate;
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        switch (pickerType) {
            case 0: {
                FilterDatePickerFragment fragment = (FilterDatePickerFragment) owner;
                final boolean isFromDate = this.isFromDate;

                Calendar calendar = Calendar.getInstance();
                // Calendar.getInstance() starts at the current moment and set(year, month, day)
                // replaces only the date fields, so the current time of day is kept; month is
                // zero-based, as the dialog passes it.
                calendar.set(year, month, dayOfMonth);

                // The quoted 'Z' is literal text, not a zone: the time is formatted in the
                // device's default time zone, yet still ends in Z.
                String date = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US))
                        .format(calendar.getTime());
                if (isFromDate) {
                    FilterDatePickerFragment.fromDate = date;
                } else FilterDatePickerFragment.toDate = date;

                // Display label is a two-digit day, an English short month name (Locale.US) and a
                // four-digit year.
                String date1 = (new SimpleDateFormat("dd MMM, yyyy", Locale.US)).format(calendar.getTime());
                // Both branches show the same indicator, so setting either end of the range marks
                // the date filter as chosen.
                if (isFromDate) {
                    ((TextView) fragment.findCachedViewById(R.id.fromDateTV)).setText(date1);
                    fragment.findCachedViewById(R.id.selectdateIndicator).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) fragment.findCachedViewById(R.id.toDateTV)).setText(date1);
                    fragment.findCachedViewById(R.id.selectdateIndicator).setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                StatusFilterFragment statusFilterFragment = (StatusFilterFragment) owner;
                ArrayList<StatusFilterItem> items = StatusFilterFragment.statusItems;
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);

                // Same formatting as the pickerType 0 branch, but the fields and views belong to
                // StatusFilterFragment and views are looked up through findCachedView.
                String date = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US))
                        .format(calendar.getTime());
                if (isFromDate) {
                    StatusFilterFragment.fromDate = date;
                } else StatusFilterFragment.toDate = date;

                String date1 = (new SimpleDateFormat("dd MMM, yyyy", Locale.US)).format(calendar.getTime());
                if (isFromDate) {
                    ((TextView) statusFilterFragment.findCachedView(R.id.fromDateTV)).setText(date1);
                    statusFilterFragment.findCachedView(R.id.selectdateIndicator).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) statusFilterFragment.findCachedView(R.id.toDateTV)).setText(date1);
                    statusFilterFragment.findCachedView(R.id.selectdateIndicator).setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
