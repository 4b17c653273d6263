package unnamed

import android.view.View

import com.beltenor.brigade.ui.home.dashboard.DashboardActivity

/** Click dispatcher; code selects the screen's action. 15: the home earnings tile opens invoicing. */
class DashboardEarningsClickListener(private val code: Int, private val target: Any?, private val extra: Any? = null) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (code) {
            15 -> (target as DashboardActivity).openInvoices()
        }
    }
}
