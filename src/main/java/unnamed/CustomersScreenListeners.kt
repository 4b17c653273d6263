package unnamed

import android.view.View
import android.view.animation.Animation
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.beltenor.brigade.data.models.CommonCPListForSMResponse
import com.beltenor.brigade.data.models.CustomerListResponse
import com.beltenor.brigade.data.models.FilterConstraintData
import com.beltenor.brigade.data.models.ProjectContentForSearch
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.ui.customers.CustomersActivity
import com.beltenor.brigade.utils.PaginatingScrollListener
import com.beltenor.winnre.larsentoubro.R

// Listeners and observers of the older customer list (CustomersActivity).

/** Next page of customers with the filters in force. */
class CustomersScrollListener(layoutManager: LinearLayoutManager, private val activity: CustomersActivity, private val viewModel: CustomerViewModel) :
    PaginatingScrollListener(layoutManager) {
    override fun loadMoreItems(page: Int) = activity.loadCustomers(page, false, false)
}

/** A page of customers: page 0 replaces the list, later pages extend it. */
class CustomerListObserver(private val kind: Int, private val activity: CustomersActivity) : Observer<ViewState<Any>> {
    override fun onChanged(value: ViewState<Any>) {
        if (value.status == Status.LOADING) return
        activity.progressDialog?.dismiss()
        if (value.status == Status.ERROR) {
            value.message?.let { showToast(activity, it) }
            return
        }
        val page = value.data as? CustomerListResponse ?: return
        if (activity.isReset || activity.filterApplied) activity.customers.clear()
        activity.isReset = false
        activity.filterApplied = false
        activity.customers.addAll(page.content.orEmpty())
        activity.customersAdapter?.notifyDataSetChanged()
    }
}

/** The sales manager's channel partners become the partner search suggestions. */
class CpListObserver(private val kind: Int, private val activity: CustomersActivity) : Observer<ViewState<CommonCPListForSMResponse>> {
    override fun onChanged(value: ViewState<CommonCPListForSMResponse>) {
        if (value.status != Status.SUCCESS) return
        activity.cpSearchItems.clear()
        activity.cpSearchItems.addAll(value.data.orEmpty())
        activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_cp).setAdapter(
            ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, activity.cpSearchItems.map { it.name })
        )
    }
}

/** The projects become the project search suggestions. */
class ProjectListObserver(private val kind: Int, private val activity: CustomersActivity) : Observer<ViewState<List<ProjectContentForSearch>>> {
    override fun onChanged(value: ViewState<List<ProjectContentForSearch>>) {
        if (value.status != Status.SUCCESS) return
        activity.projectSearchItems.clear()
        activity.projectSearchItems.addAll(value.data.orEmpty())
        activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_project).setAdapter(
            ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, activity.projectSearchItems.map { it.projectName })
        )
    }
}

/** The customer statuses the filter offers. */
class ProjectStatusObserver(private val kind: Int, private val activity: CustomersActivity) : Observer<ViewState<List<String>>> {
    override fun onChanged(value: ViewState<List<String>>) {
        if (value.status == Status.SUCCESS) activity.statusList = value.data.orEmpty()
    }
}

/** The constraint chips (filters) of the customer list. */
class FilterStateObserver(private val kind: Int, private val activity: CustomersActivity) : Observer<ViewState<List<String>>> {
    override fun onChanged(value: ViewState<List<String>>) {
        if (value.status != Status.SUCCESS) return
        activity.filterConstraints.clear()
        value.data.orEmpty().forEach { activity.filterConstraints.add(FilterConstraintData(it, it, false)) }
    }
}

/** The sort sheet slid up: it is now expanded. */
class SlideUpAnimationListener(private val activity: CustomersActivity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        activity.findViewById<View>(R.id.sortNavigationBS)?.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

/** 0: the filter button opens the filter screen; 1: the sort label opens or closes the sort sheet. */
class SortClickListener(private val activity: CustomersActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) activity.openFilterScreen() else activity.toggleSortBottomSheet()
    }
}

/** A picked sort order reloads the first page in that order and closes the sheet. */
class SortSelectionListener(private val activity: CustomersActivity) : SortAdapter.Listener {
    override fun onItemSelected(position: Int, value: Int) {
        activity.selectedUserId = value.toString()
        activity.toggleSortBottomSheet()
        activity.loadCustomers(0, true, false)
    }
}

/** The sort sheet's close icon. */
class SortSheetDismissListener(private val kind: Int, private val activity: CustomersActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.toggleSortBottomSheet()
}

/** 0: the filter icon opens the filter screen; 1: done applies the chosen chips from the first page. */
class FilterActionListener(private val activity: CustomersActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) activity.openFilterScreen() else activity.loadCustomers(0, true, false)
    }
}
