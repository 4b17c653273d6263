package unnamed

import android.view.View
import android.widget.AdapterView

/** A CP category picked from the list is taken as the sheet's category, as a tap on it is. */
class CategorySelectedListener(private val sheet: CpDetailsSheet) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        CategorySpinnerListener(sheet).onItemClick(parent, view, position, id)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
