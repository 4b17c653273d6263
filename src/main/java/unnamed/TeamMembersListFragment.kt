/*
 * Shows a paged, pull-to-refresh list of team members for the id passed in the fragment arguments.
 * onCreateView gets the EmployeeProfileViewModel, asks it for the first page, and observes
 * teamMembers through a ViewStateObserver that receives this fragment. The members list is the
 * same instance handed to CpTeamMembersAdapter. The scroll and refresh listeners also receive the
 * fragment, so they can reach its public fields such as members, adapter and loading.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.brigade.data.models.CPTeamMembersList
import com.beltenor.brigade.utils.PaginatingScrollListener
import com.beltenor.winnre.larsentoubro.R

class TeamMembersListFragment : Fragment() {


    /**
     * Holds the int that newInstance stores under ARG_COLUMN_COUNT; that value is passed to
     * loadTeamMembers. It stays 0 when no arguments are set.
     */
    var columnCount = 0

    lateinit var preferences : DownloadHelper
    var viewModel : EmployeeProfileViewModel? = null


    @JvmField var adapter: CpTeamMembersAdapter? = null
    @JvmField val members = ArrayList<CPTeamMembersList>()

    @JvmField var paginationListener : TeamMembersScrollListener? = null

    @JvmField var loading = false
    private val pageSize = 10

    private val viewCache = mutableMapOf<Int, View>()



    // Looks the view up in the fragment's root view once and remembers it
    fun findViewByIdCached(resourceId: Int): View? {
        // A hit skips the lookup. On a miss with no root view or an unknown id, the method returns
        // null and caches nothing.
        viewCache[resourceId]?.let { return it }
        val found = view?.findViewById<View>(resourceId) ?: return null
        viewCache[resourceId] = found
        return found
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }

    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_c_p_team_members_list_list, container, false)
        viewModel = ViewModelProvider(this).get(EmployeeProfileViewModel::class.java)
        // context!! throws if the fragment is not attached.
        preferences = DownloadHelper(context!!)


        // This runs on every view creation, so a recreated view requests page DEFAULT_INDEX again
        // with pageSize 10.
        viewModel?.loadTeamMembers(columnCount, DEFAULT_INDEX, pageSize)

        // Binding to viewLifecycleOwner stops delivery once this view is destroyed.
        viewModel?.teamMembers?.observe(viewLifecycleOwner, ViewStateObserver(17, this))

        val layoutManager = LinearLayoutManager(context!!)
        view.findViewById<RecyclerView>(R.id.listTM).layoutManager = layoutManager
         loading = false

        adapter = CpTeamMembersAdapter(members)
        view.findViewById<RecyclerView>(R.id.listTM).adapter = adapter


        paginationListener = TeamMembersScrollListener(layoutManager,this,view,pageSize)


        view.findViewById<RecyclerView>(R.id.listTM).addOnScrollListener(paginationListener as PaginatingScrollListener)

        view.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).setColorSchemeResources(R.color.colorPrimary, R.color.silverGrey, R.color.colorPrimary, R.color.silverGrey)
        view.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).setOnRefreshListener(TeamMembersRefreshListener(view, this@TeamMembersListFragment))

        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy; clearing the cache keeps the next view
        // from returning them.
        viewCache.clear()
    }

    override fun onDetach() {
        super.onDetach()
    }



    companion object {
        const val ARG_COLUMN_COUNT = "column-count"
        const val DEFAULT_INDEX = 0

        /**
         * For example, newInstance(42) stores 42 under "column-count", and onCreate then sets
         * columnCount to 42.
         */
        fun newInstance(cpId: Int) = TeamMembersListFragment().apply {
            arguments = android.os.Bundle().apply { putInt(ARG_COLUMN_COUNT, cpId) }
        }
    }
}
