package unnamed

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.beltenor.brigade.data.models.POList
import com.beltenor.brigade.data.models.ProjectListResponse
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.bannerRes
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity
import com.beltenor.brigade.ui.business_dev.AddNewLocAct
import com.beltenor.brigade.ui.customers.FilterCustomBottomSheetAct
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.InvoiveListAct
import com.beltenor.winnre.larsentoubro.R

/**
 * Observer shared by several screens: caseIndex picks the screen that target is and how the
 * ViewState is shown. Built with onSuccess instead, it only hands a successful answer's data on.
 */
class ViewStateObserver7(
    val caseIndex: Int,
    val target: Any?,
    private val onSuccess: ((Any?) -> Unit)? = null
) : Observer<Any?> {

    constructor(target: Any, caseIndex: Int) : this(caseIndex, target)
    constructor(onSuccess: (Any?) -> Unit) : this(-1, null, onSuccess)

    override fun onChanged(value: Any?) {
        val state = value as ViewState<*>? ?: return
        onSuccess?.let {
            if (state.status == Status.SUCCESS) it(state.data)
            return
        }
        when (caseIndex) {
            1 -> { // Booking statuses of the lead list
                val activity = target as BookaVisitActivity
                when (state.status) {
                    Status.LOADING -> activity.helper.show()
                    Status.ERROR -> activity.helper.dismiss()
                    Status.SUCCESS -> activity.helper.dismiss()
                    else -> {}
                }
            }

            3 -> { // Land proposal sent: back to the proposal list, which reloads on RESULT_OK
                val activity = target as AddNewLocAct
                when (state.status) {
                    Status.LOADING -> activity.dialog.showLoader()
                    Status.ERROR -> {
                        activity.dialog.dismissLoader()
                        state.error?.let { showShortToast(activity, it) }
                    }
                    Status.SUCCESS -> {
                        activity.dialog.dismissLoader()
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                    else -> {}
                }
            }

            5 -> { // Projects offered by the customer filter
                val activity = target as FilterCustomBottomSheetAct
                when (state.status) {
                    Status.LOADING -> activity.sessionHelper.show()
                    Status.ERROR -> {
                        activity.sessionHelper.dismiss()
                        state.error?.let { showShortToast(activity, it) }
                    }
                    Status.SUCCESS -> {
                        activity.sessionHelper.dismiss()
                        val response = state.data as ProjectListResponse? ?: return
                        activity.allContents.clear()
                        activity.allContents.addAll(response.content)
                        activity.filteredContents.clear()
                        activity.filteredContents.addAll(response.content)
                        activity.findViewById<RecyclerView>(R.id.searchRV).adapter?.notifyDataSetChanged()
                    }
                    else -> {}
                }
            }

            12 -> { // Purchase orders waiting for an invoice
                val activity = target as InvoiveListAct
                val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refreshRL)
                when (state.status) {
                    Status.LOADING -> refresh.isRefreshing = true
                    Status.ERROR -> {
                        refresh.isRefreshing = false
                        state.error?.let { showShortToast(activity, it) }
                    }
                    Status.SUCCESS -> {
                        refresh.isRefreshing = false
                        @Suppress("UNCHECKED_CAST")
                        val orders = state.data as List<POList>? ?: emptyList()
                        activity.invoiceList.clear()
                        activity.invoiceList.addAll(orders)
                        val list = activity.findViewById<RecyclerView>(R.id.invoiceRV)
                        list.visibility = if (orders.isEmpty()) View.GONE else View.VISIBLE
                        activity.runLayoutAnimation(list)
                    }
                    else -> {}
                }
            }

            13 -> { // Home banners: shown in the pager, which then advances every few seconds.
                val activity = target as DashboardActivity
                if (state.status != Status.SUCCESS) return
                activity.banners.clear()
                activity.banners.addAll((state.data as bannerRes?)?.content.orEmpty())
                activity.bannerController = BannerPagerAdapter(activity.banners, DashboardBannerClickListener(activity))
                activity.findViewById<ViewPager>(R.id.bannerViewPager).adapter = activity.bannerController
                activity.mainHandler.removeCallbacks(activity.refreshTask)
                activity.mainHandler.postDelayed(activity.refreshTask, activity.longDelayMs)
            }
        }
    }
}
