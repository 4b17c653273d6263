/*
 * Accessibility delegate for a material date picker: after the default node setup through a_4, it
 * sets a hint chosen by whether picker.n reports VISIBLE (0), the year-selection toggle string
 * when it does and the day-selection string otherwise.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.beltenor.winnre.larsentoubro.R;

public final class DatePickerAccessibilityDelegate extends x3 {
    public final com.google.android.material.datepicker.c picker;

    public DatePickerAccessibilityDelegate(com.google.android.material.datepicker.c calendar) {
        this.picker = calendar;
    }

    @Override
    public final void d(View view, l4 l4Var) {
        AccessibilityNodeInfo nodeInfo = l4Var.a;
        this.a_4.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        nodeInfo.setHintText(this.picker.n.getVisibility() == 0 ? this.picker.getString(R.string.mtrl_picker_toggle_to_year_selection) : this.picker.getString(R.string.mtrl_picker_toggle_to_day_selection));
    }
}
