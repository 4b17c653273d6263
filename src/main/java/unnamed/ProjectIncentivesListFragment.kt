/*
 * Shows a project's scheme items in a RecyclerView, page by page, with fetching handed to
 * ProjectIncentivesListViewModel.fetchIncentives. loadIncentives(0) clears the list and shows a
 * LoadingDialog. The view model's state LiveData is then observed: SUCCESS appends the content to
 * incentives and creates or refreshes an IncentivesListAdapter, and ERROR shows a toast. The swipe
 * indicator is turned off only by a result, an error or a missing network. onResume and
 * swipe-to-refresh both restart from page 0.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.brigade.data.models.ProjectIncentiveContent
import com.beltenor.brigade.data.models.Status
import com.beltenor.winnre.larsentoubro.R

class ProjectIncentivesListFragment : Fragment() {
    /**
     * From the projectID argument; getInt gives 0 when the key is absent, and the !! in
     * loadIncentives fails if no arguments were set.
     */
    private var projectId: Int? = null
    lateinit var rootView: View
    private lateinit var viewModel: ProjectIncentivesListViewModel
    /**
     * Null before the first successful page and after onDestroyView; while it is null, the next
     * success creates a new adapter and attaches it.
     */
    @JvmField var adapter: IncentivesListAdapter? = null
    private lateinit var lifecycleOwner: LifecycleOwner

    @JvmField var progressDialog: LoadingDialog? = null

    /**
     * Counts responses that carry data; a reload from page 0 does not reset it.
     */
    @JvmField var loadedPage = 0
    @JvmField var totalPages = 0
    /**
     * The adapter is built on this same list, so clearing or appending here changes what it shows
     * once it is notified.
     */
    val incentives: ArrayList<com.beltenor.brigade.data.models.ProjectSchemesContent> = arrayListOf()

    companion object {
        const val DEFAULT_ARG = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            projectId = it.getInt("projectID")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_project_incentives, container, false)

        viewModel = ViewModelProvider(this).get(ProjectIncentivesListViewModel::class.java)
        lifecycleOwner = viewLifecycleOwner
        progressDialog = LoadingDialog(requireContext())

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, matching the
        // adapter being reset in onDestroyView.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state.status) {
                Status.ERROR -> {
                    progressDialog?.dismiss()
                    // Both ERROR and SUCCESS stop the swipe indicator, because the refresh
                    // listener leaves it running.
                    rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_incentive).isRefreshing = false
                    showToast(requireContext(), state.message.toString())
                }

                Status.SUCCESS -> {
                    progressDialog?.dismiss()
                    rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_incentive).isRefreshing = false
                    state.data?.let { response ->
                        totalPages = response.totalPages ?: 0
                        // Appends, so a fresh load depends on the earlier clear; two pages of n
                        // items give 2n rows.
                        incentives.addAll(response.content.orEmpty())
                        if (adapter == null) {
                            adapter = IncentivesListAdapter(incentives)
                            rootView.findViewById<RecyclerView>(R.id.rv_incentive).adapter = adapter
                        } else {
                            adapter?.notifyDataSetChanged()
                        }
                        loadedPage++
                    }
                }

                Status.LOADING -> {
                }
            }
        }

        // The indicator stays on until the observer or the no-network branch turns it off.
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_incentive).setOnRefreshListener{loadIncentives(0)}
        return rootView
    }

    fun loadIncentives(page: Int){
        if (isNetworkAvailable(requireActivity())) {
            // Page 0 starts over: the dialog is shown, the list is emptied and the adapter is told
            // before the fetch.
            if (page == 0) {
                progressDialog?.show()
                incentives.clear()
                adapter?.notifyDataSetChanged()
            }
            viewModel.fetchIncentives(projectId!!, page)
        } else {
            // The indicator is cleared here because no fetch is made on this path.
            rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_incentive).isRefreshing = false
            showToast(requireContext(), getString(R.string.no_internet))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference to the destroyed view's adapter; the incentives list stays for the
        // next view.
        adapter = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 0 on every resume.
        loadIncentives(0)
    }

}
