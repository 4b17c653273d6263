/*
 * Shows a paged list of brokerage records in a RecyclerView, with pull-to-refresh and, for some
 * users, a project filter spinner. onCreate reads the user type and cpId from the arguments set by
 * newInstance. onActivityCreated sets up the view model, starts the first load, attaches LiveData
 * observers and wires the list, spinner and refresh listeners. Each brokerage response is appended
 * to the shared brokerages list, and a loading footer is kept while fewer records than
 * totalRecords are loaded. fetchPage is the single entry point that chooses between the customer
 * and non-customer view model calls.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.lifecycle.Observer
import com.beltenor.brigade.data.models.FilterProjectListResponse
import com.beltenor.brigade.data.models.FilterProjectModel
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.brokerageResult
import com.beltenor.brigade.utils.PaginatingScrollListener
import com.beltenor.brigade.data.models.brokerageList
import com.beltenor.winnre.larsentoubro.R

class BrokerageDetailFragment : Fragment() {
    /**
     * Lazy, so context!! is only read on first access and throws if the fragment is not attached
     * at that moment.
     */
    val defaultLoadingDialog by lazy { LoadingDialog(context!!) }
    lateinit var viewModel: BrokerageDetailViewModel
    private var scrollListener: PaginatingScrollListener? = null

    var adapter: BrokerageListAdapter? = null

    val years = ArrayList<String>()
    private var year: String = ""
    private var isFiltered = false
    var isLoading: Boolean = false
    var currentPage: Int = 0
    var projectId = "0"
    private var userType = ""
    private var cpId = ""
    private var enquiryId = ""
    private var pageSize :Int = 10
    /**
     * Passed to BrokerageListAdapter at construction; the brokerage observer appends to this list
     * and then notifies the adapter.
     */
    private var brokerages = ArrayList<brokerageList>()
    var projects = ArrayList<FilterProjectModel>()

    companion object{
        private const val DEFAULT_VALUE = 0

        fun newInstance(userType: String, cpId: String) = BrokerageDetailFragment().apply {
            // The keys "param1" and "param2" must match the ones read back in onCreate.
            arguments = android.os.Bundle().apply { putString("param1", userType); putString("param2", cpId) }
        }


    }
    /**
     * Without a network connection no request is made and a dialog is shown instead; otherwise the
     * refresh indicator is turned on and loading restarts from page 0.
     */
    fun refreshData(viewModel: BrokerageDetailViewModel) {
        if (isNetworkAvailable(context!!)){
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing = true
            scrollListener?.resetState()
            isLoading = false
            fetchPage(viewModel, 0, projectId, year, isFiltered,pageSize = pageSize,enquiryId,cpId)
        }else{
            DialogHelper(context!!).show()
        }
    }


    /**
     * Stores isFiltered, then routes the request by userType.
     */
    fun fetchPage(viewModel: BrokerageDetailViewModel,
                          page: Int, projectId: String, year: String, isFiltered:Boolean,
                          pageSize: Int, enquiryId: String, cpId: String) {
        this.isFiltered = isFiltered
        // Only an exact "customer" match uses the customer call with enquiryId; any other userType
        // uses year and an integer project id, so projectId must parse as an Int there or toInt
        // throws NumberFormatException.
        if (userType=="customer"){
            viewModel.getBrokeragesForCustomer(page,pageSize, projectId, enquiryId, cpId)
        }else{
            viewModel.getBrokerages(page, year, projectId.toInt(), pageSize,cpId)
        }

    }
    /**
     * Resets the list to the top and replays the slide-up layout animation over the current
     * adapter contents.
     */
    fun animateList(it: RecyclerView){
        val controller = AnimationUtils.loadLayoutAnimation(it.context, R.anim.layout_anim_slideup)
        it.layoutAnimation = controller
        it.scrollToPosition(0)
        adapter?.notifyDataSetChanged()
        it.scheduleLayoutAnimation()
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<View>(R.id.toolbar).visibility = View.GONE

        viewModel = ViewModelProvider(this).get(BrokerageDetailViewModel::class.java)
        // When isEmpType returns true, the project spinner and arrow are shown and the project
        // list is requested; otherwise both are hidden.
        if (isEmpType(context!!)) {
            requireView().findViewById<AppCompatSpinner>(R.id.projectSpinner).visibility = View.VISIBLE
            viewModel.loadProjects()
            requireView().findViewById<AppCompatImageView>(R.id.downArrowIv).visibility = View.VISIBLE
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.downArrowIv).visibility = View.GONE
            requireView().findViewById<AppCompatSpinner>(R.id.projectSpinner).visibility = View.GONE
        }

        // The first fetch starts before the observers below are attached; LiveData holds the
        // latest value and delivers it once the view lifecycle is active, so the first response
        // still reaches them.
        refreshData(viewModel)

        // The refresh indicator is cleared on every emission, including ones with no data, which
        // return early without touching the list.
        viewModel.brokerageLiveData.observe(viewLifecycleOwner, Observer<ViewState<brokerageResult>> { state -> requireView().findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing = false; val projectData = state.data ?: return@Observer; run{
            // isLoading here means a loading footer was added after the previous page, so it is
            // removed before the new rows are appended.
            if (isLoading) {
                adapter?.removeLoadingView()
                adapter?.notifyItemRemoved(adapter!!.productList.size)
            }
            brokerages.addAll(projectData.brokerageList)
            adapter?.notifyDataSetChanged()
            // Example: 10 loaded of 25 total keeps a footer and isLoading true; 20 of 20 leaves no
            // footer.
            if (brokerages.size < projectData.totalRecords) {
                isLoading = true
                adapter?.addLoadingView()
            } else {
                isLoading = false
            }
        }
        })
        viewModel.projectsLiveData.observe(viewLifecycleOwner, Observer<ViewState<FilterProjectListResponse>> { state ->
            state.data?.filterProjectList?.let {
                projects.clear()
                // "All" is always inserted first, so it sits at spinner position 0 ahead of the
                // server projects.
                projects.add(FilterProjectModel("All","",0))
                for (i in it){
                    // Projects whose name is null or empty are dropped from the spinner.
                    if (i.project_name!=null && i.project_name!=""){
                        projects.add(i)
                    }
                }

                requireView().findViewById<AppCompatSpinner>(R.id.projectSpinner).adapter = FilterProjectAdapter(projects)
            }
        })
        val layoutManager = LinearLayoutManager(context!!, LinearLayout.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.detailsRv).layoutManager = layoutManager
        // The adapter is created over the same brokerages list that the observer fills.
        isLoading = false
        adapter = BrokerageListAdapter(context!!, brokerages)
        requireView().findViewById<RecyclerView>(R.id.detailsRv).adapter = adapter
        // Registered with pageSize so that paging through scrolling uses the same page size as
        // refreshData.
        scrollListener = BrokerageScrollListener(layoutManager,this,pageSize)
        requireView().findViewById<RecyclerView>(R.id.detailsRv)
                .addOnScrollListener(scrollListener as PaginatingScrollListener)
        requireView().findViewById<AppCompatSpinner>(R.id.projectSpinner).onItemSelectedListener = SpinnerItemSelectedListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeHRL).setColorSchemeResources(R.color.colorPrimary, R.color.silverGrey, R.color.colorPrimary, R.color.silverGrey)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeHRL).setOnRefreshListener(RefreshListener(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userType = it.getString("param1") ?: ""
            cpId = it.getString("param2") ?: ""

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_brokerage_detail, container, false)

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
