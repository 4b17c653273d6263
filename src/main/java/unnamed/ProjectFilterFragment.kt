/*
 * A bottom sheet that lists booking statuses and projects in two recycler views, both fed from the
 * companion's lists, which are filled elsewhere (ProjectObserver fills projectItems). newInstance
 * seeds the two selection fields, each tap in either list overwrites one of them, and listener is
 * reached only through Apply.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.StatusFilterItem
import com.beltenor.winnre.larsentoubro.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Status and project filter of the ladder bookings. The choices live in the companion, so a new
 * sheet opens with them; Apply (ClickRouter 1) closes the sheet and hands them to listener.
 */
class ProjectFilterFragment() : BottomSheetDialogFragment(),
    StatusFilterAdapter.OnItemClickListener, ProjectFilterAdapter.ProjectSelectionListener {

    lateinit var listener: FilterListener

    constructor(listener: FilterListener) : this() {
        this.listener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the framework re-creates the fragment through the no-argument constructor, listener
        // is unset, so the host is used if it implements FilterListener; otherwise listener stays
        // uninitialized and reading it throws.
        if (!::listener.isInitialized && context is FilterListener) listener = context
    }

    interface FilterListener {
        fun onFiltersApplied(projectFilterItem: ProjectFilterItem?, statusFilterItem: StatusFilterItem?)
    }

    companion object {
        var statusItems = ArrayList<StatusFilterItem>()
        var projectItems = ArrayList<ProjectFilterItem>()
        var selectedProject: ProjectFilterItem? = null
        var selectedStatus: StatusFilterItem? = null
        var selectedSmProject: StatusFilterItem? = null

        /**
         * Both selections are overwritten, even with null, so passing a null status clears a
         * choice left by an earlier sheet.
         */
        fun newInstance(listener: FilterListener, status: StatusFilterItem?, project: ProjectFilterItem?): ProjectFilterFragment {
            selectedStatus = status
            selectedProject = project
            return ProjectFilterFragment(listener)
        }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.btm_ladder_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.ladderStatusRV).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Status taps come back through onItemClick on this fragment.
            adapter = StatusFilterAdapter(statusItems, requireContext(), this@ProjectFilterFragment)
        }
        val projectAdapter = ProjectFilterAdapter(projectItems, "project", this)
        view.findViewById<RecyclerView>(R.id.ladderProjectRV).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = projectAdapter
        }
        // The project list is filtered once with an empty query before any search text.
        projectAdapter.filter.filter("")
        view.findViewById<View>(R.id.ladderApplyBtn).setOnClickListener(ClickRouter(1, this))
    }

    /**
     * A tap only records the choice in the companion, with no call to listener until Apply.
     */
    override fun onItemClick(i: Int, statusFilterItem: StatusFilterItem) {
        selectedStatus = statusFilterItem
    }

    /**
     * The filter text and the project list passed in are ignored; only the item is kept.
     */
    override fun onProjectSelected(item: ProjectFilterItem, filter: String, projects: ArrayList<ProjectFilterItem>) {
        selectedProject = item
    }

    /**
     * A toggle records the item the same way a selection does, so the last project touched wins.
     */
    override fun onProjectToggled(filter: String, item: ProjectFilterItem) {
        selectedProject = item
    }
}
