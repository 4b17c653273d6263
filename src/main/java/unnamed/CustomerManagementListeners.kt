package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.beltenor.brigade.ui.about_us.AboutUsNewActivity
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity
import com.beltenor.brigade.utils.PaginatingScrollListener

// Listeners of the customers screen (CustomerManagementActivity).

/** Next page of customers with the filters in force. */
class PaginationScrollListener(layoutManager: LinearLayoutManager, private val activity: CustomerManagementActivity) :
    PaginatingScrollListener(layoutManager) {
    override fun onLoadMore(page: Int) {
        activity.loadCustomers(page)
    }
}

/** Clearing the search box drops the search and reloads the first page. */
class SearchTextWatcher2(private val activity: CustomerManagementActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty() && activity.sortField != null) {
            activity.sortField = null
            activity.loadCustomers(0)
        }
    }
}

/** 0: the info icon shows what each customer status means (on about us, Read More); 1: the filter sheet. */
class ViewClickListener(private val target: Any, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (code) {
            // About us, "Read More": the text opens or folds as ActionClickListener9 kind 0 does.
            0 -> if (target is AboutUsNewActivity) ActionClickListener9(target, 0).onClick(v) else {
                val activity = target as CustomerManagementActivity
                val sheet = InfoDescriptionBottomSheet().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("info_description_list", activity.infoDescriptions)
                    }
                }
                sheet.show(activity.supportFragmentManager, "InfoDescriptionBottomSheet")
            }
            1 -> { // The filter sheet, offering the screen's statuses and projects.
                val activity = target as CustomerManagementActivity
                CalendarFragment.statusItems = ArrayList(activity.statusFilters)
                CalendarFragment.projectItems = ArrayList(activity.projectFilters)
                CalendarFragment(activity).show(activity.supportFragmentManager, "CalendarFragment")
            }
        }
    }
}
