/*
 * Lets the user pick one status, company type and category, keeping each choice in companion
 * fields so it outlives the sheet and preselects the next one. One RecyclerView shows the tapped
 * tab through SingleChoiceAdapter, whose pick callback writes the matching field. Statuses are
 * copied from a CpListActivity host, categories are read from the activity's MeetingViewModel, and
 * company types are fetched when that tab finds them empty.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.StatusFilterItem
import com.beltenor.brigade.ui.my_cp.CpListActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Filter sheet of the sales manager's channel partner list: one CP status, one company type and
 * one CP category, handed to the list on apply. The choices live in the companion.
 */
class CalendarFilterFragment() : BottomSheetDialogFragment() {

    lateinit var listener: Listener

    constructor(listener: Listener) : this() {
        this.listener = listener
    }

    /**
     * A sheet rebuilt through the no-argument constructor takes the activity as its listener when
     * it implements Listener; otherwise the listener stays unset and clear or apply throws on
     * first use.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!::listener.isInitialized && context is Listener) listener = context
    }

    interface Listener {
        /**
         * This sheet always passes null for both dates and the project, and its category choice
         * travels as docStatus.
         */
        fun onApplyClicked(
            status: StatusFilterItem?, fromDate: String?, toDate: String?, project: ProjectFilterItem?,
            companyType: StatusFilterItem?, docStatus: StatusFilterItem?
        )
    }

    companion object {
        @JvmField var statusFilters = ArrayList<StatusFilterItem>()
        @JvmField var companyTypes = ArrayList<StatusFilterItem>()
        @JvmField var selectedStatus: StatusFilterItem? = null
        @JvmField var selectedCompanyType: StatusFilterItem? = null
        @JvmField var selectedDocStatus: StatusFilterItem? = null
        @JvmField var projectList = ArrayList<StatusFilterItem>()
        @JvmField var selectedProject: StatusFilterItem? = null
    }

    /** The CP categories the list screen asked for as it opened (its MeetingViewModel's cpCategories). */
    private val docStatuses get() = ViewModelProvider(requireActivity())[MeetingViewModel::class.java].callbacks.cpCategories.value?.data
        .orEmpty().map { StatusFilterItem(it, it) }

    /** Shows the named tab's choices; "Category" is the CP category. */
    fun selectFilter(name: String) {
        if (name != "Category") return
        // Because docStatuses is a getter, each mention rebuilds the list with new items;
        // preselection through indexOf then depends on StatusFilterItem equality rather than the
        // field comparison used in show.
        requireView().findViewById<RecyclerView>(R.id.filterRef).adapter =
            SingleChoiceAdapter(docStatuses.map { it.status }, docStatuses.indexOf(selectedDocStatus)) { selectedDocStatus = docStatuses.getOrNull(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.btm_cp_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? CpListActivity)?.let { statusFilters = ArrayList(it.statusFilters) }
        val list = view.findViewById<RecyclerView>(R.id.filterRef)
        fun show(items: List<StatusFilterItem>, selected: StatusFilterItem?, onPick: (StatusFilterItem?) -> Unit) {
            // Matching on statusId and status, rather than identity, lets a choice saved by an
            // earlier sheet preselect an equal item. No match gives -1, and a picked index outside
            // the list stores null.
            list.adapter = SingleChoiceAdapter(items.map { it.status }, items.indexOfFirst { it.statusId == selected?.statusId && it.status == selected?.status }) {
                onPick(items.getOrNull(it))
            }
        }
        view.findViewById<View>(R.id.statusCL).setOnClickListener { show(statusFilters, selectedStatus) { selectedStatus = it } }
        view.findViewById<View>(R.id.companyTypeCL).setOnClickListener {
            show(companyTypes, selectedCompanyType) { selectedCompanyType = it }
            // The tab first shows the current, possibly empty list, and an empty list triggers the
            // fetch; after a failed or empty answer, the next tap fetches again.
            if (companyTypes.isEmpty()) loadCompanyTypes(list)
        }
        view.findViewById<View>(R.id.categoryCL).setOnClickListener { show(docStatuses, selectedDocStatus) { selectedDocStatus = it } }
        view.findViewById<View>(R.id.clearTv).setOnClickListener {
            selectedStatus = null
            selectedCompanyType = null
            selectedDocStatus = null
            listener.onApplyClicked(null, null, null, null, null, null)
            dismiss()
        }
        view.findViewById<View>(R.id.applyBtn).setOnClickListener {
            listener.onApplyClicked(selectedStatus, null, null, null, selectedCompanyType, selectedDocStatus)
            dismiss()
        }
        show(statusFilters, selectedStatus) { selectedStatus = it }
    }

    /** The channel partner types the server knows, shown once they arrive. */
    private fun loadCompanyTypes(list: RecyclerView) {
        WingmanApp.getApi().getCPTypes().enqueue(object : Callback<List<String>> {
            override fun onResponse(call: Call<List<String>>, response: Response<List<String>>) {
                // A null body, as on an error status, becomes an empty list.
                companyTypes = ArrayList(response.body().orEmpty().map { StatusFilterItem(it, it) })
                // The answer can arrive after the sheet has closed. The companion list is still
                // filled for the next sheet, but the adapter is only set while the fragment is
                // added, and it starts with no preselection.
                list.post { if (isAdded) list.adapter = SingleChoiceAdapter(companyTypes.map { it.status }, -1) { selectedCompanyType = companyTypes.getOrNull(it) } }
            }

            override fun onFailure(call: Call<List<String>>, t: Throwable) {}
        })
    }
}
