package unnamed

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.StatusFilterItem
import com.beltenor.winnre.larsentoubro.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Filter sheet of the customers screen: one status, one project, a star rating and, for a sales
 * manager, one of the manager's partners (ClickRouter 6 opens that tab); apply hands them to the
 * screen, clear drops them. The choices live in the companion, so the next sheet starts from them.
 */
class CalendarFragment() : BottomSheetDialogFragment(), ProjectFilterAdapter.ProjectSelectionListener {

    lateinit var listener: FilterSheetListener

    constructor(listener: FilterSheetListener) : this() {
        this.listener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!::listener.isInitialized && context is FilterSheetListener) listener = context
    }

    interface FilterSheetListener {
        fun onFiltersApplied(
            newProject: ProjectFilterItem?, newStatus: StatusFilterItem?, newRating: StatusFilterItem?,
            newQuery: String?, newLocation: String?, newSelectedRating: Int?, newChannelPartner: ProjectFilterItem?
        )

        /** Apply with the dated choices too; the customers screen keeps status, project and rating, as the apply button gives them. */
        fun onFilterApplied(
            status: StatusFilterItem?, project: ProjectFilterItem?, fromDate: String?, toDate: String?,
            source: String?, stage: String?, sortOrder: String?
        ) = onFiltersApplied(project, status, selectedRating, null, null, selectedRating?.statusId?.toIntOrNull(), null)
    }

    companion object {
        @JvmField var statusItems = ArrayList<StatusFilterItem>()
        @JvmField var projectItems = ArrayList<ProjectFilterItem>()
        @JvmField var selectedStatus: StatusFilterItem? = null
        @JvmField var selectedProject: ProjectFilterItem? = null
        @JvmField var selectedRating: StatusFilterItem? = null
        /** The sales manager's partners (the customers screen fills them) and the one picked. */
        @JvmField var cpItems = ArrayList<ProjectFilterItem>()
        @JvmField var selectedCp: ProjectFilterItem? = null
        @JvmField var selectedFromDate: String? = null
        @JvmField var selectedToDate: String? = null
        @JvmField var selectedSource: String? = null
        @JvmField var selectedStage: String? = null
        @JvmField var selectedSortOrder: String? = null

        /** Star ratings 1 to 5, the rating value as id. */
        val ratingItems = (1..5).map { StatusFilterItem("$it Star", it.toString()) }
    }

    var loadingDialog: LoadingDialog? = null

    /** Lists the shared tab listeners put on filterRef (projects, channel partners, ratings); this sheet's own tabs use SingleChoiceAdapter. */
    var projectAdapter: ProjectFilterAdapter? = null
    var cpAdapter: ProjectFilterAdapter? = null
    var ratingAdapter: RecyclerView.Adapter<*>? = null

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.btm_cm_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(requireContext())
        val list = view.findViewById<RecyclerView>(R.id.filterRef)
        val showStatus = {
            list.adapter = SingleChoiceAdapter(statusItems.map { it.status }, statusItems.indexOfFirst { it.statusId == selectedStatus?.statusId && it.status == selectedStatus?.status }) {
                selectedStatus = statusItems.getOrNull(it)
            }
        }
        view.findViewById<View>(R.id.statusCL).setOnClickListener { showStatus() }
        view.findViewById<View>(R.id.projectCL).setOnClickListener {
            list.adapter = SingleChoiceAdapter(projectItems.map { it.projectName }, projectItems.indexOfFirst { it.id == selectedProject?.id }) {
                selectedProject = projectItems.getOrNull(it)
            }
        }
        view.findViewById<View>(R.id.ratingCL).setOnClickListener {
            list.adapter = SingleChoiceAdapter(ratingItems.map { it.status }, ratingItems.indexOfFirst { it.statusId == selectedRating?.statusId }) {
                selectedRating = ratingItems.getOrNull(it)
            }
        }
        cpAdapter = ProjectFilterAdapter(cpItems, "cp", this)
        view.findViewById<View>(R.id.cpCL).visibility = if (isSalesManagerOrEmployee(requireContext())) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.cpCL).setOnClickListener(ClickRouter(6, this))
        view.findViewById<View>(R.id.dateCL).setOnClickListener {
            val today = java.util.Calendar.getInstance()
            showDatePicker(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH), today.get(java.util.Calendar.DAY_OF_MONTH), true)
        }
        view.findViewById<View>(R.id.clearTv).setOnClickListener {
            selectedStatus = null
            selectedProject = null
            selectedRating = null
            selectedCp = null
            selectedFromDate = null
            listener.onFiltersApplied(null, null, null, null, null, 0, null)
            dismiss()
        }
        view.findViewById<View>(R.id.applyBtn).setOnClickListener {
            listener.onFiltersApplied(
                selectedProject, selectedStatus, selectedRating, null, null,
                selectedRating?.statusId?.toIntOrNull(), selectedCp
            )
            dismiss()
        }
        showStatus()
    }

    override fun onProjectSelected(item: ProjectFilterItem, filter: String, projects: ArrayList<ProjectFilterItem>) {}

    /** A partner row of the partner tab picked. */
    override fun onProjectToggled(filter: String, item: ProjectFilterItem) {
        selectedCp = item
    }

    /** Picks a day from the given one; it becomes the from (or to) date of the filter. */
    fun showDatePicker(year: Int, month: Int, day: Int, isFrom: Boolean) {
        DatePickerDialog(requireContext(), { _, y, m, d ->
            val date = "%04d-%02d-%02d".format(y, m + 1, d)
            if (isFrom) selectedFromDate = date else selectedToDate = date
            view?.findViewById<TextView>(R.id.dateBtn)?.text = date
        }, year, month, day).show()
    }
}
