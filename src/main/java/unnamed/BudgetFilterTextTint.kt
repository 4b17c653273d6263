package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import android.widget.TextView

/** Colours a tab's text on ProjectListingFilterBottomSheet and returns the view with the next id. */
object BudgetFilterTextTint {
    fun tintTextAndFind(host: ProjectListingFilterBottomSheet, colorRes: Int, view: TextView, nextId: Int): View? {
        view.setTextColor(ContextCompat.getColor(host.requireContext(), colorRes))
        return host.findCachedView(nextId)
    }
}
