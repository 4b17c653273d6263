package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/** Filter page with status, company type, city and category tabs (ClickDispatcher3 kind 14). */
class FilterDatePickerFragment : Fragment() {
    var selectedTab: String? = null

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun applyFilter(tab: String) {
        selectedTab = tab
    }
}
