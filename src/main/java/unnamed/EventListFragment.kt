package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.Event

/** Event list page; ProfileObserver case 7 replaces eventList with each loaded page. */
class EventListFragment : Fragment() {
    var progressDialog: LoadingDialog? = null
    val eventList: ArrayList<Event> = arrayListOf()
    var eventAdapter: RecyclerView.Adapter<*>? = null

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
