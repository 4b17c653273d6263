/*
 * Turns each LiveData emission of a ViewState wrapper into UI work on one screen or fragment. The
 * constructor's caseIndex picks one branch of onChanged, and target is cast to the type that
 * branch expects, so a mismatched pair throws ClassCastException on the first emission. Most
 * branches follow one pattern: LOADING shows a progress dialog, ERROR dismisses it and shows the
 * error text, and SUCCESS casts state.data to a response type and then fills lists, adapters,
 * stored preferences or navigation. The state that decides whether a response replaces or extends
 * a list lives on the target, not here: its lists, its swipe layout's refreshing flag,
 * isLoadingMore and its pagination listeners. The larger branches are private handle methods that
 * take the same raw value, and any index not listed falls through to the document upload handler.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.beltenor.brigade.data.models.BookingListResponse
import com.beltenor.brigade.data.models.CPListForSMResponse
import com.beltenor.brigade.data.models.CustomersListResponse
import com.beltenor.brigade.data.models.EventBody
import com.beltenor.brigade.data.models.FilterConstraintData
import com.beltenor.brigade.data.models.GeneralResponse
import com.beltenor.brigade.data.models.GetNotificationsResponse
import com.beltenor.brigade.data.models.InvoiceModel
import com.beltenor.brigade.data.models.LadderListResponse
import com.beltenor.brigade.data.models.MeetingCpDetailResponse
import com.beltenor.brigade.data.models.OtpResponse
import com.beltenor.brigade.data.models.ProfileDataResponse
import com.beltenor.brigade.data.models.ProfileUpdateResponse
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.ProjectHeighlightResponse
import com.beltenor.brigade.data.models.ProjectHeighlightsRecyclerData
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.UpdatableAppVersion
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.brokerageResult
import com.beltenor.brigade.data.models.cpAppUsageRes
import com.beltenor.brigade.ui.agreement.AccountAgreementActivity
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity
import com.beltenor.brigade.ui.brokerage.ladder_details.LadderDetailsActivity
import com.beltenor.brigade.ui.customers.CustomersActivity
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity
import com.beltenor.brigade.ui.documents.DocListingActivity
import com.beltenor.brigade.ui.happinest_bank.BrokerageDetail
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.brigade.ui.home.HomeActivity
import com.beltenor.brigade.ui.invoice.InvoiceListingActivity
import com.beltenor.brigade.ui.login.LoginActivity
import com.beltenor.brigade.ui.meetings.MeetingDetailActivity
import com.beltenor.brigade.ui.meetings.MeetingsActivity
import com.beltenor.brigade.ui.meetings.ScheduleMeetingActivity
import com.beltenor.brigade.ui.profile.ProfileActivity
import com.beltenor.brigade.ui.project_list.ProjectListingActivity
import com.beltenor.brigade.ui.prospect_management.ProspectManagementActivity
import com.beltenor.brigade.ui.register.RegisterActivity
import com.beltenor.brigade.ui.splash.SplashAct
import com.beltenor.brigade.ui.survey_form.SurveyFormActivity
import com.beltenor.brigade.ui.team_members.TeamMembersActivity
import com.beltenor.brigade.ui.tutorial.RegistrationTutorialsActivity
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R

/**
 * caseIndex is fixed at construction and chooses the branch for every emission. target is kept as
 * Any and cast again on each call, so it must stay an instance of the type that the chosen branch
 * or handler casts to.
 */
class ViewStateObserver3(
    val caseIndex: Int,
    val target: Any
) : Observer<Any?> {

    /**
     * Most cases return quietly on a null value. Cases that cast with "as ViewState<*>" (1, 3, 7, 13,
     * 24, 27) throw on null instead.
     */
    override fun onChanged(value: Any?) {
        // Each emission runs exactly one arm. There is no fallthrough between indices, and the
        // final else arm takes every index not listed, negatives included.
        when (caseIndex) {
            0 -> {
                val activity = target as AccountAgreementActivity
                // A null emission stops here. A non-null value that is not a ViewState still
                // throws ClassCastException.
                val state = value as ViewState<*>? ?: return
                when (state.status) {
                    Status.ERROR -> {
                        // The trailing ?: Unit only gives the let expression a value. A null error
                        // skips the toast, and the dialog below is dismissed either way.
                        state.error?.toString()?.let { activity.toast(it) } ?: Unit
                        activity.fileHelper?.dismiss()
                    }

                    Status.LOADING ->
                        activity.fileHelper?.show()

                    Status.SUCCESS ->
                        activity.apply {
                            fileHelper?.dismiss()
                            // A null response or a null message sets agreementUrl to an empty
                            // string, and loadAgreement is called in both cases.
                            val response = state.data as GeneralResponse?
                            agreementUrl = response?.message ?: ""
                            loadAgreement()
                        }
                }
            }

            1 -> {
                val activity = target as AddBookingActivity
                val state = value as ViewState<*>
                when (state.status) {
                    Status.ERROR -> activity.apply {
                        viewModelInstance?.dismiss()
                        state.error?.toString()?.let { it1 -> toast(it1) } ?: Unit

                    }

                    Status.LOADING -> activity.viewModelInstance?.show()

                    // On success the dialog is hidden, a fixed message is shown, and the screen
                    // closes itself.
                    Status.SUCCESS -> {
                        activity.viewModelInstance?.dismiss()
                        activity.toast("Site visit updated successfully")
                        // setResult comes before finish so that the screen that started this one
                        // receives RESULT_OK when it closes.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                }
            }

            2 -> {
                val activity = target as BookaVisitActivity
                // On this screen ERROR only hides the dialog and shows no message to the user.
                val state = value as ViewState<*>? ?: return
                when (state.status) {
                    Status.ERROR -> {
                        activity.helper?.dismiss()
                    }

                    Status.LOADING -> {
                        activity.helper?.show()

                    }

                    Status.SUCCESS -> {

                        // The cast to List<String> is unchecked because of generic erasure. A list
                        // holding non-String items only fails when forEach hands such an item to
                        // FilterConstraintData.
                        var data = state.data as List<String>

                        // An empty list changes nothing: no constraints are added and the
                        // RecyclerView keeps whatever adapter it already had.
                        if (data.isNotEmpty()) {

                            // Each status string becomes both fields of a FilterConstraintData,
                            // unselected. Items are appended without clearing filterConstraints,
                            // so a second SUCCESS adds the same statuses again.
                            data.forEach {
                                activity.filterConstraints.add(
                                    FilterConstraintData(it, it, false)
                                )
                            }


                            // A fresh adapter is built on every non-empty SUCCESS and stored in
                            // dataHolder before it is attached. dataHolder therefore always refers
                            // to the adapter that rv_booking_status shows.
                            activity.dataHolder = BookingStatusAdapter(
                                activity.applicationContext,
                                BookingStatusListener(activity),
                                activity.filterConstraints
                            )

                            // The status chips scroll horizontally. The layout manager is set
                            // before the adapter so the first layout pass already uses it.
                            activity.findViewById<RecyclerView>(R.id.rv_booking_status).layoutManager =
                                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)


                            activity.findViewById<RecyclerView>(R.id.rv_booking_status).adapter =
                                activity.dataHolder
                        }
                    }
                }
            }

            3 -> {
                val activity = target as LadderDetailsActivity
                val state = value as ViewState<*>
                when (state.status) {
                    Status.ERROR -> {
                        activity.progressHelper?.dismiss()
                        state.error?.toString()?.let { activity.toast(it) } ?: Unit
                    }

                    Status.LOADING -> {
                        activity.progressHelper?.show()
                    }

                    Status.SUCCESS -> {
                        activity.progressHelper?.dismiss()
                        // The progress dialog is dismissed before the response is read, so a null
                        // response still clears the spinner.
                        val response = state.data as LadderListResponse?
                        val list = activity.ladderItems
                        // Each item's id is overwritten with its index in this response, while
                        // items are appended to ladderItems. Two responses of three items each
                        // therefore give ids 0, 1, 2, 0, 1, 2 in the list.
                        response?.content?.forEachIndexed { index, ladderItem ->
                            ladderItem.id = index
                            list.add(ladderItem)
                        }

                        // The whole list is redrawn because items are appended without position
                        // information.
                        activity.ladderAdapter?.notifyDataSetChanged()

                        // The empty message depends on the accumulated list, not on this response.
                        // An empty later response keeps the message hidden if earlier items exist.
                        if (list.isEmpty()) {
                            activity.findViewById<AppCompatTextView>(R.id.errorTvLD).visibility =
                                View.VISIBLE
                        } else {
                            activity.findViewById<AppCompatTextView>(R.id.errorTvLD).visibility =
                                View.GONE
                        }
                    }
                }
            }

            4 -> {
                val activity = target as CustomersActivity
                val state = value as ViewState<*>? ?: return
                // LOADING falls into the else arm, so this screen shows no progress indicator
                // while statuses load.
                when (state.status) {

                    Status.ERROR -> {
                        state.error?.toString()?.let { activity.showShortToast(it) } ?: Unit
                    }

                    Status.SUCCESS -> {
                        // statusList is replaced, not appended, on every SUCCESS.
                        activity.statusList = state.data as List<String>
                        ArrayAdapter(
                            activity,
                            R.layout.custom_spinner,
                            activity.statusList
                        )
                    }

                    else -> {}
                }
            }

            5 -> {
                val activity = target as CustomerManagementActivity
                val state = value as ViewState<*>? ?: return
                when (state.status) {
                    // The swipe spinner is stopped and the dialog dismissed, so neither indicator
                    // is left running after a failed load.
                    Status.ERROR -> {
                        val isRefreshing = activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing
                        if (isRefreshing) {
                            activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing = false
                        }
                        activity.searchHelper?.dismiss()
                        state.error?.toString()?.let { activity.toast(it) } ?: Unit
                        // The pagination listener is rolled back on every error, whether the
                        // failed request was a refresh, a first page or a later page.
                        activity.paginationListener?.rollbackPage()
                    }

                    Status.LOADING -> {
                        val isRefreshing = activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing
                        // During a pull-to-refresh the swipe spinner already shows progress, so
                        // the dialog is shown only for other loads.
                        if (!isRefreshing) {
                            activity.searchHelper?.show()
                        }
                    }

                    Status.SUCCESS -> {
                        activity.searchHelper?.dismiss()
                        // isRefreshing is read before it is cleared below. That captured value
                        // also decides the scroll-to-top check further down.
                        val isRefreshing = activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing
                        val list = activity.customers
                        // There are three paths. A refresh replaces the list, a non-refresh
                        // response with first true also replaces it, and any other response is
                        // appended. For example, a first page of 20 followed by a second page of
                        // 20 leaves 40 items, and a refresh afterwards leaves only the refresh's
                        // items.
                        if (isRefreshing) {
                            activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing = false
                            list.clear()
                            list.addAll((state.data as CustomersListResponse?)?.content ?: emptyList())
                            AppUtils.runLayoutAnimation(activity, activity.findViewById<RecyclerView>(R.id.customersRV))
                        } else {
                            activity.searchHelper?.dismiss()
                            val data = state.data as CustomersListResponse?
                            if (data != null && data.first) {
                                list.clear()
                                list.addAll(data.content ?: emptyList())
                                AppUtils.runLayoutAnimation(activity, activity.findViewById<RecyclerView>(R.id.customersRV))
                            } else {
                                list.addAll((state.data as CustomersListResponse?)?.content ?: emptyList())
                            }
                        }
                        // The adapter is notified once, after any of the three paths, so it never
                        // sees a half-updated list.
                        activity.customersAdapter?.notifyDataSetChanged()
                        // A refresh or a first page scrolls back to the top. Appended pages keep the position.
                        if (isRefreshing || (state.data as CustomersListResponse?)?.first == true) {
                            activity.findViewById<RecyclerView>(R.id.customersRV).scrollToPosition(0)
                        }

                        // The empty view follows the accumulated customers list after this
                        // response has been merged in.
                        if (list.isEmpty()) activity.findViewById<TextView>(R.id.errorViewDownload).visibility = View.VISIBLE
                        else activity.findViewById<TextView>(R.id.errorViewDownload).visibility = View.GONE
                    }
                }
            }

            6 -> {
                val activity = target as DocListingActivity
                val state = value as ViewState<*>? ?: return
                when (state.status) {

                    Status.ERROR -> {
                        activity.apply {
                            state.error?.toString()?.let { it1 -> toast(it1) } ?: Unit
                            // The dialog is dismissed after the toast, on the same error path.
                            loadingDialog?.dismiss()
                        }
                    }
                    Status.LOADING -> activity.loadingDialog?.show()

                    Status.SUCCESS -> {
                        // The message field of the response is used as the link to open. Nothing
                        // opens if the response or its message is null.
                        activity.loadingDialog?.dismiss()
                        (state.data as GeneralResponse?)?.message?.let {
                            activity.openUrl(it)
                        }
                    }
                }
            }

            7 -> {
                // requireView and requireContext throw IllegalStateException when the fragment has
                // no view or context, so an emission after the view is destroyed fails in any
                // status branch.
                val historyFragment = target as UpcomingEventsFragment
                val state = value as ViewState<*>
                when (state.status) {

                    Status.ERROR -> {
                        historyFragment.apply {
                            // Both the swipe spinner and the dialog are cleared on error, because
                            // LOADING may have started either one.
                            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                                false
                            loadingDialog?.dismiss()
                            state.error?.toString()?.let {
                                requireContext().toast(it)
                            } ?: Unit
                        }
                    }

                    Status.LOADING -> {
                        val isRefreshing =
                            historyFragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing
                        // A pull-to-refresh already shows its own spinner, so the dialog appears
                        // only for loads the user did not pull.
                        if (!isRefreshing) {
                            historyFragment.loadingDialog?.show()
                        }
                    }

                    Status.SUCCESS -> {
                        historyFragment.apply {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                                false
                            loadingDialog?.dismiss()

                            // events is cleared before the null check. A null response or null
                            // content empties the list and shows the empty view.
                            events.clear()
                            (state.data as EventBody?)?.content?.let { events.addAll(it) }
                                // The adapter is notified after the list is rebuilt, whether or
                                // not new events were added.
                                adapter?.notifyDataSetChanged()
                            if (events.isEmpty()
                            ) {
                                requireView().findViewById<TextView>(R.id.errorViewDownload).visibility =
                                    View.VISIBLE
                            } else {
                                requireView().findViewById<TextView>(R.id.errorViewDownload).visibility =
                                    View.GONE
                            }
                        }
                    }
                }
            }

            8 -> {
                val activity = target as BrokerageDetail
                val state = value as ViewState<*>? ?: return
                when (state.status) {
                    Status.ERROR -> {
                        val isRefreshing = activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing
                        if (isRefreshing) activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing = false
                        // The object returned by getProjectAdapter is shown on LOADING and
                        // dismissed on ERROR and SUCCESS, so here it serves as the screen's
                        // progress indicator.
                        activity.getProjectAdapter()?.dismiss()
                        state.error?.toString()?.let { activity.toast(it) } ?: Unit
                        // scrollListener is rolled back on every error, as in the other paginated
                        // branches.
                        activity.scrollListener?.rollbackPage()
                    }
                    Status.LOADING -> {
                        val isRefreshing = activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing
                        // Both a pull-to-refresh and a load-more request suppress the dialog, so
                        // it appears only for an initial or plain reload.
                        if (!isRefreshing && !activity.isLoadingMore) {
                            activity.getProjectAdapter()?.show()
                        }
                    }
                    Status.SUCCESS -> {
                        val isRefreshing = activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing
                        val list = activity.brokerageList
                        val resp = state.data as brokerageResult?

                        if (isRefreshing) {
                            activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing = false
                            list.clear()
                            activity.isLoadingMore = false
                            list.addAll(resp?.brokerageList ?: emptyList())
                            activity.animateListRefresh(activity.findViewById<RecyclerView>(R.id.detailsRv))
                        } else {
                            activity.getProjectAdapter()?.dismiss()
                            // The swipe spinner is stopped here too, in case a refresh was started
                            // between LOADING and this SUCCESS.
                            activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing = false
                            list.addAll(resp?.brokerageList ?: emptyList())
                            // The list animation runs only for loads that are not load-more pages,
                            // so appending a page keeps the rows steady.
                            if (!activity.isLoadingMore) {
                                activity.animateListRefresh(activity.findViewById<RecyclerView>(R.id.detailsRv))
                            }
                        }

                        activity.adapter?.notifyDataSetChanged()

                        // shortDesc and errorView are always toggled opposite to each other, based
                        // on the accumulated brokerageList.
                        if (list.isEmpty()) {
                            activity.findViewById<TextView>(R.id.shortDesc).visibility = View.GONE
                            activity.findViewById<TextView>(R.id.errorView).visibility = View.VISIBLE
                        } else {
                            activity.findViewById<TextView>(R.id.shortDesc).visibility = View.VISIBLE
                            activity.findViewById<TextView>(R.id.errorView).visibility = View.GONE
                        }
                    }
                }
            }

            9 -> {
                val fragment = target as AccountSummaryFragment
                val state = value as ViewState<*>? ?: return
                when (state.status) {

                    Status.ERROR -> {

                        fragment.apply {
                            progressDialog?.dismiss()
                            state.error?.toString()?.let { requireContext().showShortToast(it) } ?: Unit
                        }
                    }
                    // This fragment only drives its progress dialog from this LiveData.
                    Status.LOADING -> fragment.progressDialog?.show()

                    // SUCCESS only hides the dialog; the response data is not read here.
                    Status.SUCCESS -> fragment.progressDialog?.dismiss()
                }
            }

            10 -> {
                val activity = target as HappinestInvoiceListActivity
                val state = value as ViewState<*>? ?: return
                when (state.status) {
                    Status.SUCCESS -> {
                        // The cast is unchecked like the other string-list casts. Each status is
                        // appended with an empty second field, and selectedStatuses is never
                        // cleared, so repeated emissions add duplicates.
                        val response = state.data as List<String>
                        response.forEach {
                            activity.selectedStatuses.add(FilterConstraintData(it, "", false))
                        }
                        activity.statusAdapter?.notifyDataSetChanged()
                    }
                    else -> { }
                }
            }

            11 -> {
                val fragment = target as LeadsListFragment
                val state = value as ViewState<*>? ?: return
                when (state.status) {

                    Status.ERROR -> {
                        state.error?.toString()?.let { fragment.requireContext().toast(it) } ?: Unit
                        fragment.getHelper().dismiss()
                    }

                    Status.LOADING -> fragment.getHelper().show()

                    Status.SUCCESS -> {
                        // After a successful upload the helper is hidden, a fixed message is
                        // shown, and refreshList reloads the fragment's data.
                        fragment.getHelper().dismiss()
                        fragment.requireContext().toast("Credit Note Uploaded Successfully")
                        fragment.refreshList()
                    }
                }
            }

            12 -> {
                val activity = target as HomeActivity
                val state = value as ViewState<*>? ?: return
                when (state.status) {

                    Status.ERROR -> {
                        activity.apply {
                            // Unlike most branches, an empty error string is skipped as well as a
                            // null one.
                            if (!state.error.isNullOrEmpty()) state.error?.let { toast(it) }
                            helper.value.dismiss()
                        }
                    }


                    Status.LOADING -> activity.helper.value.show()

                    Status.SUCCESS -> {
                        activity.helper.value.dismiss()
                        val data = state.data as ProfileDataResponse?
                        val cpStatus = data?.parentCPMaster?.status ?: ""
                        UserPrefs.saveUserStatus(activity, cpStatus)

                    }
                }
            }

            13 -> {
                val fragment = target as HomeDashboardFragment
                val state = value as ViewState<*>
                // Only SUCCESS is handled. LOADING and ERROR leave the fragment untouched,
                // including summaryHelper.
                if (state.status == Status.SUCCESS) {
                    fragment.summaryHelper?.dismiss()
                    // A null response or null content returns after summaryHelper is dismissed,
                    // leaving both notification views as they were.
                    val data = state.data as GetNotificationsResponse? ?: return
                    val content = data.content ?: return
                    // Non-empty content hides the no-notification text and submits the list. Empty
                    // content hides the feed RecyclerView instead, and neither path makes the
                    // other view visible again.
                    if (content.isNotEmpty()) {
                        fragment.binding.noNotificationTV.visibility = View.GONE
                        fragment.notificationFeedAdapter.submitList(content)
                    } else {
                        fragment.binding.feedRv.visibility = View.GONE
                    }
                }
            }

            14 -> {
                val activity = target as InvoiceListingActivity
                val state = value as ViewState<*>? ?: return
                // navigationHelper is cast to LoadingDialog? at each use. A null helper skips show
                // and dismiss, and a helper of another type throws.
                val loadingHelper = activity.navigationHelper
                when (state.status) {
                    Status.ERROR -> {
                        // isLoadingMore is false until the first page succeeds. It separates
                        // first-page loads, which use the full dialog, from later pages, which use
                        // the adapter's own loading state through setLoading.
                        if (activity.isLoadingMore) {
                            activity.pendingCallback?.setLoading(false)
                            // Only load-more failures roll back the pagination listener, and a
                            // first-page failure does not.
                            activity.paginationListener?.rollbackPage()
                        } else {
                            (loadingHelper as LoadingDialog?)?.dismiss()
                        }
                        state.error?.toString()?.let { activity.toast(it) } ?: Unit
                    }

                    Status.LOADING -> {
                        if (activity.isLoadingMore) {
                            activity.pendingCallback?.setLoading(true)
                        } else {
                            (loadingHelper as LoadingDialog?)?.show()
                        }
                    }

                    Status.SUCCESS -> {
                        // The loading indicator is cleared before the null checks below, so a
                        // response without data never leaves a spinner running.
                        if (activity.isLoadingMore) {
                            activity.pendingCallback?.setLoading(false)
                        } else {
                            (loadingHelper as LoadingDialog?)?.dismiss()
                        }

                        val response = state.data as InvoiceModel? ?: return
                        val invoiceList = response.invoiceList ?: return

                        // An empty invoice list hides the RecyclerView, shows the placeholder and
                        // returns before any adapter work. This applies to later pages too, so an
                        // empty page while loading more hides the rows already shown.
                        if (invoiceList.isEmpty()) {
                            activity.findViewById<RecyclerView>(R.id.invoiceRV).visibility = View.GONE
                            activity.findViewById<AppCompatTextView>(R.id.phInvoiceTV).visibility = View.VISIBLE
                            return
                        }

                        val rv = activity.findViewById<RecyclerView>(R.id.invoiceRV)
                        // The placeholder is hidden only when the list was hidden before, which
                        // undoes an earlier empty response.
                        if (rv.visibility == View.GONE) {
                            rv.visibility = View.VISIBLE
                            activity.findViewById<AppCompatTextView>(R.id.phInvoiceTV).visibility = View.GONE
                        }

                        // For later pages the response's invoiceList is only checked for
                        // emptiness, and the existing adapter is just notified.
                        if (activity.isLoadingMore) {
                            activity.pendingCallback?.notifyDataSetChanged()
                            return
                        }

                        // First page
                        val vm = activity.viewModel
                        // The first-page adapter is built from the activity and its view model and
                        // stored in pendingCallback, so setLoading and notifyDataSetChanged in the
                        // other branches reach the same adapter.
                        activity.pendingCallback = InvoiceListingAdapter(activity, vm)
                        // The slide-up layout animation is attached to the RecyclerView, and
                        // scheduleLayoutAnimation makes it play on the next layout pass after the
                        // adapter is set.
                        rv.layoutAnimation = AnimationUtils.loadLayoutAnimation(rv.context, R.anim.layout_anim_slideup)
                        rv.adapter = activity.pendingCallback
                        rv.scheduleLayoutAnimation()
                        // Setting isLoadingMore after the first page sends every later emission
                        // down the load-more path until something on the activity resets the flag.
                        activity.isLoadingMore = true
                    }
                }
            }


            15 -> {
                val activity = target as LoginActivity
                val state = value as ViewState<*>? ?: return
                when (state.status) {

                    Status.ERROR -> {
                        activity.loadingDialog?.dismiss()
                        state.error?.toString()?.let { it1 -> activity.toast(it1) } ?: Unit
                    }

                    Status.LOADING -> activity.loadingDialog?.show()

                    Status.SUCCESS -> {
                        activity.loadingDialog?.dismiss()
                        // The mobile number and email are read from the input fields at success
                        // time, not at request time, and both are passed along with the terms
                        // state and the email-login flag.
                        Intent(activity, RegisterActivity::class.java).apply {
                            putExtra("mobile_number", activity.findViewById<EditText>(R.id.mobNumET).getTrimmedText())
                            putExtra("EmpType", activity.termsState)
                            putExtra("isEmail", activity.isEmailLogin)
                            putExtra("email", activity.findViewById<EditText>(R.id.emailET).getTrimmedText())
                            activity.startActivity(this)
                            // overridePendingTransition is called right after startActivity, so
                            // the new screen enters from the bottom while this one fades.
                            activity.overridePendingTransition(
                                R.anim.enter_from_bottom,
                                R.anim.fade_out
                            )
                        }
                    }
                }
            }

            16 -> {
                val activity = target as MeetingDetailActivity
                val state = value as ViewState<*>? ?: return
                when (state.status) {

                    Status.ERROR -> {
                        activity.navigationHelper?.dismiss()
                        state.error?.toString()?.let { activity.toast(it) } ?: Unit
                    }

                    Status.LOADING -> activity.navigationHelper?.show()

                    Status.SUCCESS -> {
                        // After a successful cancel the dialog is hidden, a fixed message is
                        // shown, and fetchQuestionAnswers reloads the meeting details.
                        activity.navigationHelper?.dismiss()
                        activity.toast("Your meeting has been cancelled")
                        activity.fetchQuestionAnswers()
                    }
                }
            }

            17 -> {
                val activity = target as MeetingsActivity
                val state = value as ViewState<*>? ?: return
                when (state.status) {

                    Status.ERROR -> {
                        activity.progressHelper?.dismiss()
                        state.error?.toString()?.let { activity.toast(it) } ?: Unit
                    }

                    Status.LOADING -> activity.progressHelper?.show()

                    Status.SUCCESS -> {
                        activity.progressHelper?.dismiss()
                        // The meetings reload starts from 0 before the response is read. The cast
                        // below has no ?, so a SUCCESS with null data throws after the reload has
                        // already been requested.
                        activity.fetchMeetings(0, true)
                        val response = state.data as MeetingCpDetailResponse
                        Log.e("TAG", "meetingCPDetailData: ${response.data}")
                    }
                }
            }


            18 -> handleMeetingCpList(value)

            19 -> {
                val fragment = target as ProjectViewFragment
                val state = value as ViewState<*>? ?: return
                // projectLoadingDialog is used without a null check, unlike the nullable helpers
                // in other branches.
                val loadingHelper = fragment.projectLoadingDialog
                when (state.status) {

                    Status.ERROR -> {
                        loadingHelper.dismiss()
                        fragment.requireContext().toast(state.error.toString())
                    }

                    Status.LOADING -> loadingHelper.show()

                    Status.SUCCESS -> {
                        loadingHelper.dismiss()

                        fragment.apply {
                            // projects is cleared first, so a null response or null projectData
                            // leaves the list empty.
                            projects.clear()
                            (state.data as cpAppUsageRes?)?.projectData?.let { projects.addAll(it) }
                            // The layout animation is scheduled before the adapter is notified, so
                            // the rebuilt rows animate in.
                            runLayoutAnimation(requireContext(), requireView().findViewById<RecyclerView>(R.id.projectViewRV))
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }

            20 -> handleProfileUpdate(value)

            21 -> handleProjectHighlights(value)

            22 -> {
                val fragment = target as ProjectOverviewFragment
                val state = value as ViewState<*>? ?: return
                if (state.status == Status.SUCCESS) {
                    if (!(state.data as Collection<*>?).isNullOrEmpty()) {
                        val list = state.data as ArrayList<*>
                        val imagesArray = arrayListOf<Any?>().toTypedArray()
                    }
                }
            }

            23 -> handleCityFilters(value)

            24 -> handleBookingList(value)

            25 -> handleOtpResult(value)

            26 -> handleAppVersion(value)

            27 -> handleResendOtp(value)

            28 -> handleDeleteMember(value)

            else -> handleDocumentUpload(value)
        }
    }

    /**
     * Fills two parallel lists on the schedule-meeting screen, projectFilterItems and cpNames,
     * from the CP list response. Both are filled in the same loop, so index i of one matches index
     * i of the other.
     */
    private fun handleMeetingCpList(value: Any?) {
        val activity = target as ScheduleMeetingActivity
        val state = value as ViewState<*>? ?: return
        when (state.status) {
            Status.ERROR -> {
                activity.progressDialog?.dismiss()
                // Unlike most branches, the error text goes through showShortToast on the
                // activity.
                state.error?.toString()?.let { activity.showShortToast(it) }
            }

            Status.LOADING -> {
                activity.progressDialog?.show()
            }

            Status.SUCCESS -> {
                activity.progressDialog?.dismiss()
                Log.e(
                    "API_RES:",
                    "getMeetingCpListLiveData :  " + state.data
                )
                // The response is logged before use, and a null response or empty content leaves
                // both lists and the spinner as they were.
                val result = state.data as CPListForSMResponse?
                if (!result?.content.isNullOrEmpty()) {
                    activity.projectFilterItems.clear()
                    activity.cpNames.clear()
                    // The !! cannot fail here, because the check above already required non-empty
                    // content.
                    result!!.content.forEach {
                        // Each item's name fills both label fields of ProjectFilterItem, with its
                        // id as the key.
                        activity.projectFilterItems.add(
                            ProjectFilterItem(
                                it.id,
                                it.name,
                                it.name
                            )
                        )
                        activity.cpNames.add(it.name)
                    }

                    Handler().postDelayed({ }, 500)

                    // setupCpSpinner runs after both lists are rebuilt, and the adapter is then
                    // notified of the new contents.
                    activity.setupCpSpinner()
                    activity.CpdataAdapter.notifyDataSetChanged()


                }
            }
        }
    }

    /**
     * Handles the result of a profile update request. On success it stores the returned details in
     * preferences and then repopulates the form.
     */
    private fun handleProfileUpdate(value: Any?) {
        val activity = target as ProfileActivity
        val state = value as ViewState<*>? ?: return
        when (state.status) {
            Status.ERROR -> {
                // An empty error string is skipped, so only non-empty messages show.
                state.error?.toString()?.takeIf { it.isNotEmpty() }?.let {
                    activity.toast(it)
                }
                activity.loadingDialog?.dismiss()
            }

            Status.LOADING -> activity.loadingDialog?.show()

            Status.SUCCESS -> {
                activity.loadingDialog?.dismiss()
                activity.toast("Your request has been submitted successfully for approval")

                // resetFieldStates runs before any new details are saved, and
                // populateProfileFields runs afterwards, whether or not CpDetails came back.
                activity.resetFieldStates()
                (state.data as ProfileUpdateResponse?)?.CpDetails?.let { cpDetails ->
                    Functions.updateMixpanelUser(WingmanApp.getMixPanel(), cpDetails)
                    // The details are also passed to the analytics helper and to saveUserInfo on
                    // the application instance before the preference writes.
                    saveUserInfo(WingmanApp.instance, cpDetails)

                    // Null text fields are stored as empty strings through orEmpty, while cpId is
                    // passed as it comes.
                    UserPrefs.saveCpId(activity, cpDetails.cpId)
                    UserPrefs.saveCpFirstName(activity, cpDetails.cpFirstName.orEmpty())
                    UserPrefs.saveCpImage(activity, cpDetails.cpImage.orEmpty())
                    UserPrefs.saveCpSfdcId(activity, cpDetails.cpSfdcid.orEmpty())
                    UserPrefs.saveCpPhone(activity, cpDetails.cpPhone.orEmpty())
                    UserPrefs.saveCpCreatedBy(activity, cpDetails.cpCreatedBy.orEmpty())
                }
                activity.populateProfileFields()
                activity.cameraImageFile = null
                // RESULT_OK is set but the screen is not finished, so the result reaches the
                // caller only when the user leaves.
                activity.setResult(Activity.RESULT_OK)
            }
        }
    }

    /**
     * Shows nearby-place highlights on the location fragment, grouped under their titles.
     */
    private fun handleProjectHighlights(value: Any?) {
        val fragment = target as LocationFragment
        val state = value as ViewState<*>? ?: return
        when (state.status) {
            Status.ERROR -> {
                state.error?.toString()?.let { fragment.requireContext().showShortToast(it) }
                fragment.loader?.dismiss()
            }

            Status.LOADING -> fragment.loader?.show()

            Status.SUCCESS -> {
                fragment.loader?.dismiss()
                // Null or empty content hides the whole nearby section, and the grouping below
                // runs only when there is data.
                if ((state.data as ProjectHeighlightResponse?)?.content.isNullOrEmpty()) {
                    fragment.rootView.findViewById<ConstraintLayout>(R.id.cl_near_by).visibility =
                        View.GONE
                } else {
                    fragment.rootView.findViewById<ConstraintLayout>(R.id.cl_near_by).visibility =
                        View.VISIBLE
                    fragment.unusedItems.clear()
                    // The non-null cast relies on the check above, which already required
                    // non-empty content.
                    fragment.unusedItems.addAll((state.data as ProjectHeighlightResponse).content)

                    // groupBy keeps titles in order of first appearance and keeps items in their
                    // original order within a title. For example, titles A, B, A give the groups A
                    // with the first and third items and B with the second.
                    val grouped = fragment.unusedItems.groupBy { it.title }
                    // unusedItems3 is rebuilt from scratch on each success, one header row per
                    // title with its items, marked false.
                    fragment.unusedItems3.clear()
                    grouped.forEach { (headerText, items) ->
                        fragment.unusedItems3.add(
                            ProjectHeighlightsRecyclerData(
                                headerText,
                                items,
                                false
                            )
                        )
                    }

                    // Groups are sorted with HighlightGroupComparator only when there are at least
                    // two.
                    if (fragment.unusedItems3.size > 1) {
                        fragment.unusedItems3.sortWith(HighlightGroupComparator())
                    }

                    if (fragment.unusedItems.isEmpty()) {
                        fragment.rootView.findViewById<CardView>(R.id.nearbyCV).visibility =
                            View.GONE
                    } else {
                        fragment.rootView.findViewById<CardView>(R.id.nearbyCV).visibility =
                            View.VISIBLE
                    }
                    // The flexbox manager lays groups out in rows packed toward the start edge.
                    val layoutManager = FlexboxLayoutManager(fragment.activity).apply {
                        flexDirection = FlexDirection.ROW
                        justifyContent = JustifyContent.FLEX_START
                    }
                    fragment.rootView.findViewById<RecyclerView>(R.id.nearByPlaceRV).layoutManager = layoutManager
                    // Nested scrolling is turned off so that this list scrolls with its parent
                    // instead of on its own.
                    fragment.rootView.findViewById<RecyclerView>(R.id.nearByPlaceRV).setHasFixedSize(true)
                    fragment.rootView.findViewById<RecyclerView>(R.id.nearByPlaceRV).isNestedScrollingEnabled = false

                    // A new adapter over unusedItems3 is attached on every successful load.
                    val dataHolder = NearbyPlacesAdapter(
                        fragment.requireActivity(),
                        NearbyPlaceListener(fragment),
                        fragment.unusedItems3
                    )
                    fragment.rootView.findViewById<RecyclerView>(R.id.nearByPlaceRV).adapter = dataHolder
                }
            }
        }
    }

    /**
     * Fills the city filter chips on the project listing screen from a list of city keys.
     */
    private fun handleCityFilters(value: Any?) {
        val activity = target as ProjectListingActivity
        val state = value as ViewState<*>? ?: return
        when (state.status) {
            Status.ERROR -> state.error?.toString()?.let { activity.showShortToast(it) }

            Status.SUCCESS -> {
                // A null or empty list hides the city filter strip and returns before anything is
                // added.
                if ((state.data as Collection<*>?).isNullOrEmpty()) {
                    activity.findViewById<ConstraintLayout>(R.id.cl_city_filter).visibility = View.GONE
                    return
                }
                val cityFilter = state.data as List<String>
                // Each key keeps its raw form as the first field and gets a display label with
                // underscores turned into spaces, so "A_B" shows as "A B". Items are appended
                // without clearing cityFilters.
                for (i in cityFilter.indices) {
                    activity.cityFilters.add(
                        FilterConstraintData(
                            cityFilter[i],
                            cityFilter[i].replace("_", " "),
                            false
                        )
                    )
                }
                // The strip is shown and the adapter notified only after all cities are added.
                activity.findViewById<ConstraintLayout>(R.id.cl_city_filter).visibility = View.VISIBLE
                activity.filterCityAdapter.notifyDataSetChanged()
            }

            // LOADING is accepted but does nothing, so there is no progress indicator for the city
            // list.
            Status.LOADING -> {
            }
        }
    }

    /**
     * Loads pages of bookings into the prospect management screen.
     */
    private fun handleBookingList(value: Any?) {
        val activity = target as ProspectManagementActivity
        // As in the other non-nullable casts, a null emission throws here.
        val state = value as ViewState<*>
        when (state.status) {
            Status.ERROR -> {
                val isRefreshing = activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing
                if (isRefreshing) activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing = false
                // The swipe spinner, the toolbar helper and the pagination listener are all reset
                // on error, as in the other paginated branches.
                activity.toolbarHelper?.dismiss()
                state.error?.toString()?.let { activity.toast(it) }
                activity.paginatingScrollListener?.rollbackPage()
            }

            Status.LOADING -> {
                // The toolbar helper is shown only when the load was not started by
                // pull-to-refresh.
                if (!activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing) {
                    activity.toolbarHelper?.show()
                }
            }

            Status.SUCCESS -> {
                // The cast has no ?, so a SUCCESS with null data throws before any list update.
                val response = state.data as BookingListResponse
                Log.e(
                    "API_RES:",
                    "filterDataBySiteVisistor: $response"
                )

                // Activities are filtered in place on the response objects before the response
                // reaches the activity, removing every entry that BookingActivityFilter rejects.
                // Each non-empty activities list must therefore be mutable.
                for (data in response.content) {
                    val activities = data.activities
                    if (!activities.isNullOrEmpty()) {
                        activities.removeAll {
                            !BookingActivityFilter.isAllowed(it)
                        }
                    }
                }

                val isRefreshing = activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing
                val list = activity.bookingList
                // A refresh or a first page clears bookingList before applyBookingResponse, and
                // any other page is handed over without clearing. The toolbar helper is dismissed
                // only on the non-refresh path, because LOADING never showed it during a refresh.
                if (isRefreshing) {
                    activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing = false
                    list.clear()
                    activity.applyBookingResponse(response)
                } else {
                    activity.toolbarHelper?.dismiss()
                    if ((state.data as BookingListResponse?)?.first == true) {
                        list.clear()
                        activity.applyBookingResponse(response)
                    } else {
                        activity.applyBookingResponse(response)
                    }
                }
            }
        }
    }

    /**
     * Handles the OTP verification result. It records an analytics event in both outcomes, and on
     * success saves the tokens and sends the user to a screen chosen by user type, roles and
     * parent status.
     */
    private fun handleOtpResult(value: Any?) {
        val activity = target as RegisterActivity
        val state = value as ViewState<*>? ?: return
        when (state.status) {
            Status.ERROR -> {
                activity.progressDialog?.dismiss()
                // The event carries OTPSuccess false on error and true on success.
                val paramMap = HashMap<String, Any>()
                paramMap["OTPSuccess"] = false
                WebEngageTracker.trackEventWithData("OTPSubmitted", paramMap)
                state.error?.toString()?.let {
                    activity.toast(it)
                }
                // When otpFieldIndex is above 3, for example 4, an error also calls
                // updateOtpVisibility(true) and makes the resend link invisible while it still
                // takes space. At 3 or below only the toast shows.
                if (activity.otpFieldIndex > 3) {
                    activity.updateOtpVisibility(true)
                    activity.findViewById<TextView>(R.id.resendOtpTV).visibility = View.INVISIBLE
                }
            }

            Status.LOADING -> activity.progressDialog?.show()

            Status.SUCCESS -> {
                activity.progressDialog?.dismiss()
                val paramMap = HashMap<String, Any>()
                paramMap["OTPSuccess"] = true
                WebEngageTracker.trackEventWithData("OTPSubmitted", paramMap)

                // The refresh-expired flag, access token, refresh token and cp id are saved before
                // any routing, on every success path. A missing user stores a cp id of 0.
                UserPrefs.saveRefreshTokenExpired(activity, false)
                UserPrefs.saveApiToken(
                    activity,
                    (state.data as OtpResponse?)?.accessToken.toString()
                )
                UserPrefs.saveRefreshToken(
                    activity,
                    (state.data as OtpResponse?)?.refreshToken.toString()
                )
                UserPrefs.saveCpId(activity, (state.data as OtpResponse?)?.user?.id ?: 0)
                // Navigate based on registration and status
                Log.e(
                    "API_RES:",
                    "eligibleRoles dr: " + (state.data as OtpResponse?)?.user?.eligibleRoles
                )

                // Routing works as follows. No user or no userType opens the tutorial, and
                // EMPLOYEE saves the user and handles the deeplink. A CHANNEL_PARTNER with no
                // roles or with LEAD_CP is routed by parent status, while one with SALES or
                // FINANCE saves and handles the deeplink. Any other case logs and shows the
                // account issue dialog.
                val user = (state.data as OtpResponse?)?.user
                if (user == null || user.userType == null) {
                    // loginUser is called only when a user object exists, even though the tutorial
                    // opens either way.
                    if (user != null) {
                        WebEngageTracker.loginUser(user)
                    }
                    // The tutorial receives the terms checkbox state, the email mode, the email
                    // and the mobile number. This screen then finishes, so back does not return to
                    // it.
                    Intent(activity, RegistrationTutorialsActivity::class.java).run {
                            putExtra(
                                "cpTerms",
                                activity.findViewById<AppCompatCheckBox>(R.id.termsCB).isChecked
                            )
                            putExtra("isEmail", activity.isEmailMode)
                            putExtra("Email", activity.email)
                            putExtra("Mob", activity.mobileNumber)
                            activity.startActivity(this)
                            activity.overridePendingTransition(
                                R.anim.enter_from_bottom,
                                R.anim.fade_out
                            )
                            activity.finish()
                        }
                } else if (user.userType == "EMPLOYEE") {
                    activity.saveUserData(user)
                    activity.handleDeeplink()
                } else {
                    if (user.userType == "CHANNEL_PARTNER") {
                        // The LEAD_CP check comes first, so a user holding both LEAD_CP and SALES
                        // is routed by parent status rather than saved straight away.
                        if (user.eligibleRoles.isNullOrEmpty() || user.eligibleRoles?.contains("LEAD_CP") == true) {
                            // REGISTERED and PENDING_APPROVAL go straight to the deeplink.
                            // AWAITING_DOCUMENTATION opens the document listing with fromProfile
                            // false, and any other status shows the account issue dialog.
                            if (user.parentCPMaster?.status == "REGISTERED" || user.parentCPMaster?.status == "PENDING_APPROVAL") {
                                activity.saveUserData(user)
                                activity.handleDeeplink()
                            } else if (user.parentCPMaster?.status == "AWAITING_DOCUMENTATION") {
                                activity.saveUserData(user)
                                Intent(activity, DocListingActivity::class.java).apply {
                                    putExtra("fromProfile", false)
                                    activity.startActivity(this)
                                    activity.overridePendingTransition(
                                        R.anim.enter_from_bottom,
                                        R.anim.fade_out
                                    )
                                    activity.finish()
                                }
                            } else {
                                Log.e(
                                    "API_RES:",
                                    "registerObservers1 : ${user.eligibleRoles}    ${user.userType}   ${user.parentCPMaster?.status}"
                                )
                                showAccountIssueDialog(activity)
                            }
                        } else if (user.eligibleRoles?.contains("SALES") == true || user.eligibleRoles?.contains(
                                "FINANCE"
                            ) == true
                        ) {
                            activity.saveUserData(user)
                            activity.handleDeeplink()
                        } else {
                            Log.e(
                                "API_RES:",
                                "registerObservers2 : ${user.eligibleRoles}    ${user.userType}   ${user.parentCPMaster?.status}"
                            )
                            showAccountIssueDialog(activity)
                        }
                    } else {
                        Log.e(
                            "API_RES:",
                            "registerObservers3 : ${user.eligibleRoles}    ${user.userType}   ${user.parentCPMaster?.status}"
                        )
                        showAccountIssueDialog(activity)
                    }
                }
            }
        }
    }

    /**
     * Checks the server's app version on the splash screen. Every path except "update available"
     * schedules checkLoginStatus 1000 ms later on the main looper, while that one path shows a
     * confirmation dialog and schedules nothing.
     */
    private fun handleAppVersion(value: Any?) {
        val activity = target as SplashAct
        val state = value as ViewState<*>? ?: return
        when (state.status) {
            Status.ERROR -> {
                activity.progressDialog?.dismiss()
                Handler(Looper.getMainLooper()).postDelayed({ activity.checkLoginStatus() }, 1000)
            }
            Status.LOADING -> activity.progressDialog?.show()
            Status.SUCCESS -> {
                activity.progressDialog?.dismiss()
                if (state.data != null) {
                    val androidVersion = (state.data as UpdatableAppVersion).androidVersion
                    if (!androidVersion.isNullOrEmpty()) {
                        // Compares the server's Android version with "8.1"; 1 means the server's is newer
                        val oldVersionName = (state.data as UpdatableAppVersion).androidVersion!!
                        // Both versions are split on dots and compared part by part as integers.
                        // For example, "8.2" against "8.1" compares [8,2] with [8,1] and gives 1
                        // at the second part. "8.1.1" matches for two parts and then wins on
                        // length with 1, while "8" gives -1. A non-numeric part makes
                        // Integer.valueOf throw NumberFormatException.
                        val oldParts = Regex("\\.").split(oldVersionName).toTypedArray()
                        val newParts = Regex("\\.").split("8.1").toTypedArray()
                        var comparison = 0
                        for (i in 0 until minOf(oldParts.size, newParts.size)) {
                            val oldVersionPart = Integer.valueOf(oldParts[i])
                            val newVersionPart = Integer.valueOf(newParts[i])
                            if (oldVersionPart < newVersionPart) {
                                comparison = -1
                                break
                            }
                            if (oldVersionPart > newVersionPart) {
                                comparison = 1
                                break
                            }
                        }
                        if (comparison == 0 && oldParts.size != newParts.size) {
                            comparison = if (oldParts.size > newParts.size) 1 else -1
                        }
                        // Equal or older versions continue to the login check, and only a result
                        // of 1 reaches the update dialog.
                        if (comparison != 1) {
                            Handler(Looper.getMainLooper()).postDelayed({ activity.checkLoginStatus() }, 1000)
                            return
                        }
                        val message = "A new update is available for " +
                                activity.resources.getString(com.karumi.dexter.R.string.app_name) +
                                ". Please update the application to continue using it."
                        // The dialog's listener receives the activity, and the return means no
                        // login check is scheduled here, so the flow continues only through that
                        // listener.
                        val dialog = CommonConfirmationDialog()
                        dialog.listener = UpdateConfirmationListener(activity)
                        dialog.message = message
                        dialog.show(activity.supportFragmentManager, "CommonConfirmationDialog")
                        return
                    }
                    // This path is reached when the version string is null or empty, and it
                    // continues to the login check like the other non-update paths.
                    activity.progressDialog?.dismiss()
                    Handler(Looper.getMainLooper()).postDelayed({ activity.checkLoginStatus() }, 1000)
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({ activity.checkLoginStatus() }, 1000)
                }
            }
        }
    }

    /**
     * Reports the result of an OTP resend request on the survey form with fixed messages, ignoring
     * state.error.
     */
    private fun handleResendOtp(value: Any?) {
        val activity = target as SurveyFormActivity
        val state = value as ViewState<*>
        when (state.status) {
            Status.ERROR -> {
                activity.surveyHelper?.dismiss()
                Toast.makeText(activity, "Failed to resend OTP", Toast.LENGTH_SHORT).show()
            }

            Status.LOADING -> activity.surveyHelper?.show()

            Status.SUCCESS -> {
                activity.surveyHelper?.dismiss()
                Toast.makeText(activity, "OTP resent successfully", Toast.LENGTH_SHORT).show()
            }

            else -> activity.surveyHelper?.dismiss()
        }
    }

    /**
     * Shows the result of deleting a team member. LOADING falls into the else arm, so no progress
     * indicator appears.
     */
    private fun handleDeleteMember(value: Any?) {
        val activity = target as TeamMembersActivity
        val state = value as ViewState<*>? ?: return
        when (state.status) {
            // Errors appear as a snackbar here rather than a toast.
            Status.ERROR -> state.error?.toString()?.let {
                activity.showSnackbar(it)
            }
            Status.SUCCESS -> {
                activity.toast("Team member deleted successfully")
                // onRefresh reloads the member list after a successful delete.
                activity.onRefresh()
            }
            else -> {}
        }
    }

    /**
     * Reached through the final else arm, so it runs for every caseIndex from 29 up and for
     * negative values.
     */
    private fun handleDocumentUpload(value: Any?) {
        val activity = target as UploadDocumentActivity
        val state = value as ViewState<*>? ?: return
        when (state.status) {
            Status.ERROR -> {
                state.error?.toString()?.let {
                    activity.toast(it)
                }
                activity.helper?.dismiss()
            }

            Status.LOADING -> {
                activity.helper?.show()
            }

            Status.SUCCESS -> {
                activity.helper?.dismiss()
                // The success toast uses the application context so that it stays visible after
                // finish closes the screen.
                activity.applicationContext.showShortToast("Document Uploaded Successfully")
                activity.finish()
            }
        }
    }


}
