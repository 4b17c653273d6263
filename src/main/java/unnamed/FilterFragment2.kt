package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/** Filter page with budget, status, city, configuration and type tabs (ClickDispatcher3 kind 18). */
class FilterFragment2 : Fragment() {
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
