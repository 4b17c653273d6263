package unnamed

import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity

/** A tapped status chip of the lead list becomes the only selected status filter (or none). */
class BookingStatusListener(private val activity: BookaVisitActivity) : CustomerActionListener {
    override fun onAction(position: Int, action: Int, data: Any) {
        val chips = activity.filterConstraints
        val selected = !chips[position].isSelected
        chips.forEach { it.isSelected = false }
        chips[position].isSelected = selected
        activity.dataHolder?.notifyDataSetChanged()
        activity.selectedFilters = activity.getSelectedConstraintIcons() ?: ""
    }
}
