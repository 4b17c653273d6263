/*
 * Turns a posted ViewState into updates for one of several screens, chosen by caseIndex, with
 * target cast to that screen, fragment or sheet; a wrong target type throws at the cast. Most
 * branches show a loader on LOADING, hide it and report the error on ERROR, and on SUCCESS fill
 * the screen's lists or move it on. When onSuccess is given, the case switch is skipped and only
 * SUCCESS data reaches the lambda. Cases 18 and 23 hand the value to another observer class. Other
 * caseIndex values, including the lambda constructor's -1, do nothing.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.beltenor.brigade.data.models.BookingListResponse
import com.beltenor.brigade.data.models.IncentiveListResponse
import com.beltenor.brigade.data.models.POList
import com.beltenor.brigade.data.models.ProjectListResponse
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.bannerRes
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity
import com.beltenor.brigade.ui.profile.ProfileActivity
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity
import com.beltenor.brigade.ui.business_dev.AddNewLocAct
import com.beltenor.brigade.ui.customers.FilterCustomBottomSheetAct
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.InvoiveListAct
import com.beltenor.brigade.ui.sign_up.SignUpActivity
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

    /**
     * The same observer with the arguments in the other order, for callers that pass the target
     * first.
     */
    constructor(target: Any, caseIndex: Int) : this(caseIndex, target)
    /**
     * Lambda-only form with caseIndex -1 and a null target, so only onSuccess ever runs.
     */
    constructor(onSuccess: (Any?) -> Unit) : this(-1, null, onSuccess)

    override fun onChanged(value: Any?) {
        // A null value is ignored. A non-null value that is not a ViewState throws
        // ClassCastException here.
        val state = value as ViewState<*>? ?: return
        // With a lambda this returns whatever the status is, so LOADING and ERROR are dropped and
        // the when below never runs.
        onSuccess?.let {
            if (state.status == Status.SUCCESS) it(state.data)
            return
        }
        when (caseIndex) {
            1 -> { // The lead list: each page (BookaVisitActivity.loadBookings) is appended to its rows
                val activity = target as BookaVisitActivity
                when (state.status) {
                    Status.LOADING -> activity.helper.show()
                    Status.ERROR -> {
                        activity.helper.dismiss()
                        // An error without a message only dismisses the loader.
                        state.error?.let { showShortToast(activity, it) }
                    }
                    Status.SUCCESS -> {
                        activity.helper.dismiss()
                        // Rows are appended and never cleared here, so a reload from page 0 keeps
                        // the earlier rows unless bookingList is emptied elsewhere first. Null
                        // data or content appends nothing.
                        activity.bookingList.addAll((state.data as BookingListResponse?)?.content.orEmpty())
                        activity.bookingAdapter?.notifyDataSetChanged()
                    }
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
                        // RESULT_OK is set before finish so the proposal list receives it.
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
                        // A SUCCESS with null data leaves the loader dismissed and both lists as
                        // they were.
                        val response = state.data as ProjectListResponse? ?: return
                        // allContents and filteredContents each get the full content, so the two
                        // start equal.
                        activity.allContents.clear()
                        activity.allContents.addAll(response.content)
                        activity.filteredContents.clear()
                        activity.filteredContents.addAll(response.content)
                        // The adapter already on searchRV is told to redraw; none is created here,
                        // so with no adapter nothing changes on screen.
                        activity.findViewById<RecyclerView>(R.id.searchRV).adapter?.notifyDataSetChanged()
                    }
                    else -> {}
                }
            }

            12 -> { // Purchase orders waiting for an invoice
                val activity = target as InvoiveListAct
                // The swipe-refresh spinner serves as this screen's loading indicator in place of
                // a dialog.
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

            2 -> { // Past incentives: each page is appended to the fragment's list
                val fragment = target as PastIncentivesFragment
                // A fragment without a view, for example after its view is destroyed, ignores the
                // answer.
                val root = fragment.view ?: return
                val refresh = root.findViewById<SwipeRefreshLayout>(R.id.refreshPF)
                when (state.status) {
                    // The dialog is skipped while a pull-to-refresh runs, so a pull shows only the
                    // spinner.
                    Status.LOADING -> if (!refresh.isRefreshing) fragment.lazyHelper.value.show()
                    Status.ERROR -> {
                        fragment.lazyHelper.value.dismiss()
                        refresh.isRefreshing = false
                        state.error?.let { showShortToast(fragment.requireContext(), it) }
                    }
                    Status.SUCCESS -> {
                        fragment.lazyHelper.value.dismiss()
                        refresh.isRefreshing = false
                        // Appended like the lead list in case 1, so a refresh keeps the earlier
                        // pages unless incentiveItems is cleared first.
                        fragment.incentiveItems.addAll((state.data as IncentiveListResponse?)?.content.orEmpty())
                        fragment.adapter?.notifyDataSetChanged()
                    }
                    else -> {}
                }
            }

            17 -> { // Meeting check-out sheet: the partner's details are saved, the questions step follows
                val sheet = target as CpDetailsSheet
                when (state.status) {
                    // LOADING shows nothing here, and an error leaves the sheet on its current
                    // step.
                    Status.ERROR -> state.error?.let { showShortToast(sheet.requireContext(), it) }
                    Status.SUCCESS -> {
                        // screenIndex, the "02" counter and the three screens are set together so
                        // that only screen2 shows. The safe calls skip any view the layout lacks.
                        sheet.screenIndex = 2
                        val root = sheet.requireView()
                        root.findViewById<TextView>(R.id.Count)?.text = "02"
                        root.findViewById<AppCompatButton>(R.id.NextBtn)?.text = "Next"
                        root.findViewById<ConstraintLayout>(R.id.screen1)?.visibility = View.GONE
                        root.findViewById<ConstraintLayout>(R.id.screen2)?.visibility = View.VISIBLE
                        root.findViewById<ConstraintLayout>(R.id.screen3)?.visibility = View.GONE
                    }
                    else -> {}
                }
            }

            // Meetings: a rescheduled (or checked-in) meeting, handled as ViewStateObserver2 kind 14 does
            18 -> ViewStateObserver2(14, target!!).onChanged(value)

            20 -> { // A partner's document marked not applicable: the documents are loaded again
                val fragment = target as DocumentListFragment
                when (state.status) {
                    Status.LOADING -> fragment.loadingDialog.show()
                    Status.ERROR -> {
                        fragment.loadingDialog.dismiss()
                        state.error?.let { showToast(fragment.requireContext(), it) }
                    }
                    Status.SUCCESS -> {
                        fragment.loadingDialog.dismiss()
                        // Reloads with the partner's id, or 0 when cpDetails or its id is null; a
                        // null viewModel skips the reload.
                        fragment.viewModel?.loadDocuments(fragment.cpDetails?.id ?: 0)
                    }
                    else -> {}
                }
            }

            // Profile: the new profile picture, handled as ViewStateObserver5 kind 22 does
            23 -> ViewStateObserver5(target as ProfileActivity, 22).onChanged(value)

            28 -> { // Sign-up: the RERA check. A verified number gets the tick; a refused one (held by
                // another partner) stays unverified, so the form is not sent, and the reason is shown.
                val activity = target as SignUpActivity
                // Looked up once before the switch, since both SUCCESS and ERROR change the tick.
                val tick = activity.findViewById<ImageView>(R.id.reraVerifiedIV)
                when (state.status) {
                    Status.LOADING -> activity.viewModel.show()
                    Status.SUCCESS -> {
                        activity.viewModel.dismiss()
                        // The number is taken from the RERA field when the answer arrives and
                        // stored together with isReraVerified = true.
                        activity.verifiedReraNumber = activity.findViewById<EditText>(R.id.et_rera_number).text.toString()
                        activity.isReraVerified = true
                        tick.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        activity.viewModel.dismiss()
                        // Any error clears the flag and hides the tick, so a number that passed
                        // earlier is no longer marked verified.
                        activity.isReraVerified = false
                        tick.visibility = View.GONE
                        // The reason appears in a dialog rather than a toast; an error with no
                        // message shows nothing.
                        state.error?.let { MessageDialog(activity).show("Error", it) }
                    }
                    else -> {}
                }
            }

            13 -> { // Home banners: shown in the pager, which then advances every few seconds.
                val activity = target as DashboardActivity
                // LOADING and ERROR leave the current banners and timer untouched.
                if (state.status != Status.SUCCESS) return
                activity.banners.clear()
                // A null answer or content leaves banners empty, and the pager then gets an
                // adapter with no pages.
                activity.banners.addAll((state.data as bannerRes?)?.content.orEmpty())
                // A new adapter is built on every answer over the same banners list.
                activity.bannerController = BannerPagerAdapter(activity.banners, DashboardBannerClickListener(activity))
                activity.findViewById<ViewPager>(R.id.bannerViewPager).adapter = activity.bannerController
                // Removing before posting keeps at most one pending refreshTask. For example, two
                // answers in a row still lead to a single run, longDelayMs after the second.
                activity.mainHandler.removeCallbacks(activity.refreshTask)
                activity.mainHandler.postDelayed(activity.refreshTask, activity.longDelayMs)
            }
        }
    }
}
