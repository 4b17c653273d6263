/*
 * Records each NumberPicker change by storing the new value in the fragment's selectedValue,
 * ignoring the old one, so the fragment holds the value picked last. A null fragment throws at the
 * check instead.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.widget.NumberPicker;

public final class ValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final DatePickerFragment fragment;

    public ValueChangeListener(DatePickerFragment datePickerFragment) {
        this.fragment = datePickerFragment;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        DatePickerFragment datePickerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(datePickerFragment, "this$0");
        datePickerFragment.selectedValue = newVal;
    }
}
