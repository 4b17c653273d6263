package unnamed

import android.widget.NumberPicker

// Time pickers of the schedule sheet: each keeps the picked index for the submit click
// (ActionClickListener5 13).

/** Hour picker. */
class ValueListener(private val sheet: ScheduleVisitBottomSheet) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        sheet.lastHour = newVal
    }
}

/** Minute picker. */
class ValueListener2(private val sheet: ScheduleVisitBottomSheet) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        sheet.lastMinute = newVal
    }
}

/** AM/PM picker. */
class ValueListener3(private val sheet: ScheduleVisitBottomSheet) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        sheet.pendingIndex = newVal
    }
}
