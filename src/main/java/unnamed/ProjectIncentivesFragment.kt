/*
 * Shows a project's incentives in a RecyclerView, loading them one page at a time from the API
 * into the public incentives list. loadIncentives enqueues the request with a
 * ProjectIncentivesCallback built around the IncentiveController's repository, and this fragment
 * reacts to the controller's state LiveData. SUCCESS appends the page, creates or refreshes the
 * CpPresenter adapter and counts the page. Both onResume and swipe-to-refresh reload from page 0,
 * which clears the list first.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.brigade.data.models.ProjectIncentiveContent
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R

class ProjectIncentivesFragment : Fragment() {
    /**
     * Read from the projectID argument; loadIncentives needs it non-null because of the !!.
     */
    private var projectId: Int? = null
    private lateinit var rootView: View
    private lateinit var viewModel: IncentiveController
    /**
     * Null until the first successful page and again after onDestroyView, so the first success
     * after a new view attaches a fresh adapter to the new RecyclerView.
     */
    private var adapter: CpPresenter? = null
    private var progressDialog : LoadingDialog? = null
    /**
     * Counts successful responses that carry data; a page-0 reload does not reset it.
     */
    private var loadedPage = 0
    private var totalPages = 0
    /**
     * IncentiveGalleryCallback reads and updates this list, and the adapter is built on the same
     * list, so changes only show after a notify.
     */
    val incentives: ArrayList<ProjectIncentiveContent> = arrayListOf()

    companion object {
        const val IMAGE_TYPE = 0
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

        viewModel = ViewModelProvider(this).get(IncentiveController::class.java)
        progressDialog = LoadingDialog(requireContext())
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state.status) {
                Status.ERROR -> {
                    progressDialog?.dismiss()
                    showToast(requireContext(), state.message.toString())
                }

                Status.SUCCESS -> {
                    progressDialog?.dismiss()
                    state.data?.let { response ->
                        totalPages = response.totalPages ?: 0
                        // Appends rather than replaces, so a fresh load depends on
                        // loadIncentives(0) having cleared the list; two pages of 10 items give 20
                        // rows.
                        incentives.addAll(response.content.orEmpty())
                        if (adapter == null) {
                            adapter = CpPresenter(incentives, IncentiveGalleryCallback(this))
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
        // The refreshing flag is cleared as soon as the request is queued, not when the response
        // arrives.
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_incentive).setOnRefreshListener{loadIncentives(0); rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_incentive).isRefreshing=false}
        return rootView
    }

    fun loadIncentives(page: Int){
        if (isNetworkAvailable(requireActivity())) {
            // Only page 0 shows the dialog, empties the list and tells the adapter; any other page
            // adds to what is already there.
            if (page == 0) {
                progressDialog?.show()
                incentives.clear()
                adapter?.notifyDataSetChanged()
            }
            // The response goes to ProjectIncentivesCallback, built with the controller's
            // repository, not to this fragment.
            val repository = viewModel.repository
            // Requests pages of 10 items
            WingmanApp.getApi().getProjectIncentives(projectId!!, page, 10)
                .enqueue(ProjectIncentivesCallback(repository))
        } else {
            // Without a network nothing is cleared or requested.
            showToast(requireContext(), getString(R.string.no_internet))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter tied to the destroyed view, while the incentives list itself is kept.
        adapter = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the fragment always reloads from the first page.
        loadIncentives(0)
    }

}
