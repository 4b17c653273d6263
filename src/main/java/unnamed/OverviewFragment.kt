/*
 * Displays an employee's profile, driven by the "param1" argument read in onCreate.
 * onActivityCreated wires reraRv to a ReraItemsAdapter over reraItems, requests the profile from
 * the view model once per fragment instance, and observes the result through ViewStateObserver4.
 * Because the observer is tied to viewLifecycleOwner, every recreation of the view subscribes
 * again.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.beltenor.brigade.data.models.ReraItems
import com.beltenor.brigade.data.models.UserItem
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.fragment_overview.*

class OverviewFragment : Fragment() {
    // Stays 0 when the fragment was created without arguments.
    var employeeId = 0
    var viewModel: CpProfileViewModel? = null
    var userItem: UserItem? = null

    lateinit var adapter: ReraItemsAdapter
    // Built on first access; activity!! throws if the fragment is detached at that moment.
    val loadingDialog by lazy { LoadingDialog(activity!!) }
    // Kept across view recreation; each onActivityCreated hands this same list object to a new
    // adapter.
    val reraItems = ArrayList<ReraItems>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The field is null only on this instance's first pass, so a recreated view reuses the
        // view model and skips loadProfile, while a new fragment instance loads again.
        val firstLoad = viewModel == null
        viewModel = ViewModelProvider(this).get(CpProfileViewModel::class.java)
        val layoutManagerTop = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        reraRv.layoutManager = layoutManagerTop
        adapter = ReraItemsAdapter(context!!, reraItems)
        reraRv.adapter = adapter

        if (firstLoad) viewModel?.loadProfile(employeeId)

        // A new view lifecycle each time means a new observer per view, removed when that view is
        // destroyed.
        viewModel?.profile?.observe(viewLifecycleOwner, ViewStateObserver4(18, this))


    }

    companion object
    {
        const val DEFAULT_ARG = 0

        // The keys "param1" and "param2" match those read back in onCreate.
        fun newInstance(employeeId: Int, param2: String) = OverviewFragment().apply {
            arguments = android.os.Bundle().apply { putInt("param1", employeeId); putString("param2", param2) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt yields 0 when "param1" is absent.
            employeeId = it.getInt("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return inflater.inflate(R.layout.fragment_overview, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
}
