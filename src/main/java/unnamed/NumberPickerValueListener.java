/*
 * Forwards each new NumberPicker value to the owning ScheduleVisitBottomSheet through
 * setLastMinute and ignores the picker and the old value.
 */
package unnamed;

import android.widget.NumberPicker;
import kotlin.jvm.internal.Intrinsics;

public final class NumberPickerValueListener implements NumberPicker.OnValueChangeListener {
    public final ScheduleVisitBottomSheet owner;

    public NumberPickerValueListener(ScheduleVisitBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChange(NumberPicker $noName_0, int $noName_1, int newVal) {
        ScheduleVisitBottomSheet this$0 = this.owner;
        // Throws a NullPointerException if the owner was given as null.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.setLastMinute(newVal);
    }
}
