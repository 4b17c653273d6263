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
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.fragment_overview.*

class OverviewFragment : Fragment() {
    var employeeId = 0
    var viewModel: EmployeeProfileViewModel? = null
    var userItem: UserItem? = null

    lateinit var adapter: ReraItemsAdapter
    // Built on first use; activity!! throws if the fragment is not attached at that moment.
    private val loadingDialog by lazy { LoadingDialog(activity!!) }
    val reraItems = ArrayList<ReraItems>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(EmployeeProfileViewModel::class.java)
        val layoutManagerTop = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        reraRv.layoutManager = layoutManagerTop
        adapter = ReraItemsAdapter(context!!, reraItems)
        reraRv.adapter = adapter

        viewModel?.let {
            // Copied to a local first because inside with() below, `this` is appUsageViewModel
            // rather than the fragment.
            val employeeId = this.employeeId
            with(it.appUsageViewModel) {
                // Loading state is set before the request is queued, so observers see loading
                // first.
                state.value = ViewState.loading()
                // The callback receives the with() receiver, appUsageViewModel, not the fragment.
                WingmanApp.serviceLocator.apiService().getEmpProfile(employeeId).enqueue(EmployeeProfileCallback(this))
            }
        }

        viewModel?.profile?.observe(this, ViewStateObserver4(18, this))


    }

    companion object
    {
        const val DEFAULT_ARG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when "param1" is absent, so employeeId stays 0.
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
