/*
 * Lets the user pick a loan status, a project and a product in a bottom sheet with one list.
 * Tapping a section header swaps which of the three choice sets that list shows. The choices live
 * in companion fields, so they outlast a single sheet and are shared with the screen. Apply passes
 * them to the listener. Clear passes three nulls and leaves the stored choices unchanged.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.ProductFilterItem
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.StatusFilterItem
import com.beltenor.winnre.larsentoubro.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Filter sheet of the loan applications screen: one choice each of status, project and product,
 * handed back through Listener.applyFilters. The screen fills the lists and current choices in the
 * companion before the sheet builds its views.
 */
class LoanFilterFragment() : BottomSheetDialogFragment() {

    /**
     * Left unset when the sheet is recreated through the no-argument constructor; onAttach then
     * takes the host context if it implements Listener, otherwise Apply or Clear throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener

    /**
     * Used when the sheet is opened directly; the system recreates fragments through the
     * no-argument constructor, which leaves listener unset.
     */
    constructor(listener: Listener) : this() {
        this.listener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener passed to the constructor takes precedence over the context.
        if (!::listener.isInitialized && context is Listener) listener = context
    }

    interface Listener {
        fun applyFilters(project: ProjectFilterItem?, status: StatusFilterItem?, product: ProductFilterItem?)
    }

    companion object {
        @JvmField var selectedStatus: StatusFilterItem? = null
        @JvmField var selectedProject: ProjectFilterItem? = null
        @JvmField var selectedProduct: ProductFilterItem? = null
        @JvmField var statusFilterItems = ArrayList<StatusFilterItem>()
        @JvmField var projectFilterItems = ArrayList<ProjectFilterItem>()
        @JvmField var productFilterItems = ArrayList<ProductFilterItem>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.btm_loan_filter, container, false)

    /**
     * Looks a view up in the inflated layout; returns null before onCreateView or after the view
     * is destroyed.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.loanFilterRef)
        // The preselected row is the index of the first status equal to the stored choice's
        // status, or -1 when nothing is chosen or the choice is absent. For example, with statuses
        // [A, B] and B chosen, it is 1.
        val showStatus = {
            list.adapter = SingleChoiceAdapter(statusFilterItems.map { it.status }, statusFilterItems.indexOfFirst { it.status == selectedStatus?.status }) {
                // getOrNull turns an out-of-range row index into null, which clears that choice.
                selectedStatus = statusFilterItems.getOrNull(it)
            }
        }
        view.findViewById<View>(R.id.loanStatusCL).setOnClickListener { showStatus() }
        view.findViewById<View>(R.id.loanProjectCL).setOnClickListener {
            // Projects match the stored choice by id, while statuses and products match by their
            // text.
            list.adapter = SingleChoiceAdapter(projectFilterItems.map { it.projectName }, projectFilterItems.indexOfFirst { it.id == selectedProject?.id }) {
                selectedProject = projectFilterItems.getOrNull(it)
            }
        }
        view.findViewById<View>(R.id.loanProductCL).setOnClickListener {
            list.adapter = SingleChoiceAdapter(productFilterItems.map { it.productType }, productFilterItems.indexOfFirst { it.productType == selectedProduct?.productType }) {
                selectedProduct = productFilterItems.getOrNull(it)
            }
        }
        view.findViewById<View>(R.id.clearTv).setOnClickListener {
            listener.applyFilters(null, null, null)
            dismiss()
        }
        view.findViewById<View>(R.id.applyBtn).setOnClickListener {
            listener.applyFilters(selectedProject, selectedStatus, selectedProduct)
            dismiss()
        }
        // The status list is what the sheet shows when it opens.
        showStatus()
    }
}
