/*
 * Feeds account-summary view states into a screen chosen by code, and only code 11 acts. For code
 * 11 it fills DashboardActivity's summary list and refreshes its adapter. A value that is not a
 * ViewState is ignored, and any other code ignores every value.
 */
package unnamed

import android.view.View

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer

import com.beltenor.brigade.data.models.AccountSummaryData
import com.beltenor.brigade.data.models.DashBoardAccountSummaryItems
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity
import com.beltenor.winnre.larsentoubro.R

/** Account-summary results; code selects the screen. 11: a sales manager's summary on the home screen. */
class AccountSummaryObserver(private val code: Int, private val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null or non-ViewState value returns before the screen is touched.
        val state = value as? ViewState<*> ?: return
        when (code) {
            11 -> {
                val activity = target as DashboardActivity
                val data = state.data as AccountSummaryData?
                if (state.status != Status.SUCCESS || data == null) {
                    // A LOADING state leaves the group as it was. An error, or a success with null
                    // data, hides the summary group.
                    if (state.status != Status.LOADING) {
                        activity.findViewById<Group>(R.id.salesSummaryGroup).visibility = View.GONE
                    }
                    return
                }
                // Clearing first means each success replaces the rows rather than adding to them,
                // so the list always holds three entries afterwards.
                activity.accountSummaryItems.clear()
                activity.accountSummaryItems.add(DashBoardAccountSummaryItems(formatRupeesOrNA(data.totalSales), "Total Sales"))
                activity.accountSummaryItems.add(DashBoardAccountSummaryItems(formatRupeesOrNA(data.commissionEarned), "Brokerage Issued"))
                activity.accountSummaryItems.add(DashBoardAccountSummaryItems(formatRupeesOrNA(data.unInvoicedCommission), "Uninvoiced Commission"))
                // The whole list is reported as changed because every row was removed and added
                // again.
                activity.salesAdapter.notifyDataSetChanged()
            }
        }
    }
}
