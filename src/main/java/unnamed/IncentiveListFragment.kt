package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.IncentiveItem

/** Incentive list page; ProfileObserver case 3 fills incentiveList from each loaded page. */
class IncentiveListFragment : Fragment() {
    var progressDialog: LoadingDialog? = null
    val incentiveList: ArrayList<IncentiveItem> = arrayListOf()
    var incentiveAdapter: RecyclerView.Adapter<*>? = null

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
