package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Filter page with status, company type, city and category tabs (ClickDispatcher3 kind 14). */
class FilterDatePickerFragment : BottomSheetDialogFragment() {
    var selectedTab: String? = null

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun applyFilter(tab: String) {
        selectedTab = tab
    }

    companion object {
        /** The chosen range as the date listener writes it (yyyy-MM-dd'T'HH:mm:ss.SSS'Z'). */
        @JvmField var fromDate: String? = null
        @JvmField var toDate: String? = null
    }
}
