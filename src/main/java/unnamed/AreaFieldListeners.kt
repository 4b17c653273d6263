/*
 * Makes the project filter sheet's three area fields open their suggestion lists without the user
 * having to type. A focus listener opens a field's list when that field gains focus. A touch
 * listener opens it on any touch and then lets the touch carry on to the field. The item-selected
 * listeners deliberately do nothing.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.beltenor.winnre.larsentoubro.R

/** The project filter sheet's area fields (city, sub-region, micro market): focus and touch open the field's list. */
private fun ProjectFilterBottomSheet.openList(id: Int) {
    // Looks the field up through the sheet's view cache each time, so the listener holds only the
    // sheet.
    val field = findCachedView(id) as AppCompatAutoCompleteTextView
    // Lets a touch give the field focus, which in turn fires its focus listener.
    field.isFocusableInTouchMode = true
    // Opens the list even when nothing has been typed, so the user sees every option.
    field.showDropDown()
}

class CityFocusListener(private val sheet: ProjectFilterBottomSheet) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Reacts only to gaining focus; losing focus leaves the list alone.
        if (hasFocus) sheet.openList(R.id.cityACTV)
    }
}

class SubregionFocusListener(private val sheet: ProjectFilterBottomSheet) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) sheet.openList(R.id.subregionACTV)
    }
}

class MicroMarketFocusListener(private val sheet: ProjectFilterBottomSheet) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) sheet.openList(R.id.microMarketACTV)
    }
}

/** Like CityTouchListener: the touch still reaches the field. */
class SubregionTouchListener(private val sheet: ProjectFilterBottomSheet) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        sheet.openList(R.id.subregionACTV)
        // Returning false leaves the touch unconsumed, so the field still handles it, for example
        // placing the cursor.
        return false
    }
}

class MicroMarketTouchListener(private val sheet: ProjectFilterBottomSheet) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        sheet.openList(R.id.microMarketACTV)
        return false
    }
}

/** The choice itself is taken by the fields' item-click listeners; selection changes need nothing. */
open class AreaItemSelectListener : AdapterView.OnItemSelectedListener {
    /**
     * Both methods are left empty on purpose.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

/**
 * Adds nothing to the base class.
 */
class SubregionItemSelectListener : AreaItemSelectListener()

class MicroMarketItemSelectedListener : AreaItemSelectListener()
