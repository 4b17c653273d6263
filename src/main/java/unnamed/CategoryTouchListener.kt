package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView

/** Opens the CP category list when its field is touched (the field takes no typing). */
class CategoryTouchListener(private val sheet: CpDetailsSheet) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) (view as AutoCompleteTextView).showDropDown()
        return false
    }
}
