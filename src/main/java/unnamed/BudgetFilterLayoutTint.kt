package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout

/** Colours a tab's background on ProjectListingFilterBottomSheet and returns the view with the next id. */
object BudgetFilterLayoutTint {
    fun tintLayoutAndFind(host: ProjectListingFilterBottomSheet, colorRes: Int, view: ConstraintLayout, nextId: Int): View? {
        view.setBackgroundColor(ContextCompat.getColor(host.requireContext(), colorRes))
        return host.findCachedView(nextId)
    }
}
