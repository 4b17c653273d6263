/*
 * Copies each new value of a NumberPicker into the DatePickerFragment's selectedValue field.
 */
package unnamed;

import android.widget.NumberPicker;
import kotlin.jvm.internal.Intrinsics;

public final class NumberPickerListener implements NumberPicker.OnValueChangeListener {
    public final DatePickerFragment fragment;

    public NumberPickerListener(DatePickerFragment datePickerFragment) {
        this.fragment = datePickerFragment;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        DatePickerFragment datePickerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(datePickerFragment, "this$0");
        // Only the new value i2 is stored. The previous value i is not used.
        datePickerFragment.selectedValue = i2;
    }
}
