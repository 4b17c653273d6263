/*
 * Bottom sheet that filters notifications by a date range. On activity creation it fills the from
 * and to fields from the dates held on NotificationActivity's companion and sets the selection
 * indicator. It also wires listeners for clearing, choosing each date and applying. Dates are
 * chosen through showDatePicker. The range listener comes from the constructor, or else from the
 * host context on attach. Found views are cached by id until the view is destroyed.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.beltenor.brigade.ui.notification.NotificationActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.util.Date;
import java.util.LinkedHashMap;

public final class NotificationsFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Maps view ids to views. It is cleared in onDestroyView so that a recreated view never gets
     * references to the old one.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Stays null if neither the constructor nor the host context provides a listener.
     */
    public DateRangeListener listener;

    public NotificationsFragment(NotificationActivity listener) {
        this.listener = listener;
    }

    public NotificationsFragment() {
        // Leaves the listener for onAttach to take from the host context.
        this((NotificationActivity) null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener given to the constructor takes precedence over the host context.
        if (this.listener == null && context instanceof DateRangeListener) {
            this.listener = (DateRangeListener) context;
        }
    }

    @Override
    public final int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    // Views are looked up once and then served from the cache by id
    public final View getCachedView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        Object obj = linkedHashMap.get(Integer.valueOf(i));
        // On a miss it searches the current root view. Null results are not cached, so a later
        // call looks again.
        if (obj == null) {
            View view = getView();
            obj = view == null ? null : view.findViewById(i);
            if (obj != null) {
                linkedHashMap.put(Integer.valueOf(i), obj);
            }
        }
        return (View) obj;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.notification_filter, viewGroup, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String str = NotificationActivity.Companion.getFilterStartDate();
        // A null or empty start date clears the field instead of formatting it.
        if (str != null && str.length() != 0) {
            TextView fromDateView = (TextView) getCachedView(R.id.fromDateTV);
            String selectedFrom = NotificationActivity.Companion.getFilterStartDate();
            NullChecks.checkNotNull(selectedFrom);
            fromDateView.setText(DateText.toDisplayDate(selectedFrom));
            getCachedView(R.id.selectdateIndicator).setVisibility(View.VISIBLE);
        } else {
            ((TextView) getCachedView(R.id.fromDateTV)).setText("");
            getCachedView(R.id.selectdateIndicator).setVisibility(View.GONE);
        }
        // Both fields share one indicator, so this end-date branch decides its final visibility.
        // For example, a start date with no end date leaves the indicator hidden.
        String str2 = NotificationActivity.Companion.getFilterEndDate();
        if (str2 != null && str2.length() != 0) {
            TextView toDateView = (TextView) getCachedView(R.id.toDateTV);
            String selectedTo = NotificationActivity.Companion.getFilterEndDate();
            NullChecks.checkNotNull(selectedTo);
            toDateView.setText(DateText.toDisplayDate(selectedTo));
            getCachedView(R.id.selectdateIndicator).setVisibility(View.VISIBLE);
        } else {
            ((TextView) getCachedView(R.id.toDateTV)).setText("");
            getCachedView(R.id.selectdateIndicator).setVisibility(View.GONE);
        }
        ((TextView) getCachedView(R.id.clearTv)).setOnClickListener(new ClickDispatcher4(26, this));
        ((ConstraintLayout) getCachedView(R.id.dateCL)).setOnClickListener(new ActionClickListener(20, this));
        ((TextView) getCachedView(R.id.fromDateTV)).setOnClickListener(new FromDateClickListener(17, this));
        ((TextView) getCachedView(R.id.toDateTV)).setOnClickListener(new ToDateClickListener(this, 19));
        ((AppCompatButton) getCachedView(R.id.applyBtn)).setOnClickListener(new ApplyClickListener(13, this));
    }

    /**
     * i, i2 and i3 are the year, zero-based month and day the dialog opens on. z is passed only to
     * DatePickerListener.
     */
    public final void showDatePicker(int i, int i2, int i3, boolean z) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), R.style.datepicker, new DatePickerListener(z, this), i, i2, i3);
        // Only dates up to today can be picked
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so dropping them makes getCachedView
        // search the next view afresh.
        this.viewCache.clear();
    }

    public interface DateRangeListener {
        void onDatesSelected(String fromDate, String toDate);
    }
}
