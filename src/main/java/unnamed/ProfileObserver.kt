/*
 * Routes each LiveData emission to a screen-specific handler: the constructor's observerId picks
 * one branch of onChanged, and owner is cast to that branch's activity, fragment or sheet type
 * before any of its views or fields are touched. Most branches read the value as a ViewState and
 * react to its status: they show the owner's dialog on LOADING, dismiss it and usually toast the
 * error on ERROR, and apply the payload on SUCCESS. The branch is fixed per instance, so the id
 * and owner type must match when the observer is built, or the cast fails on the first emission.
 * Any id without its own branch, including negative ones, falls into the DocumentListActivity
 * branch. Handlers write straight into lists and views that the owning screen holds, then notify
 * that screen's adapter where it has one.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.brigade.data.models.AmenitiesShareItem
import com.beltenor.brigade.data.models.CommonCPDataForSM
import com.beltenor.brigade.data.models.CommonCPListForSMResponse
import com.beltenor.brigade.data.models.EventBody
import com.beltenor.brigade.data.models.FollowUpCollateral
import com.beltenor.brigade.data.models.HappinestProfileResponse
import com.beltenor.brigade.data.models.IncentiveItem
import com.beltenor.brigade.data.models.IncentiveListResponse
import com.beltenor.brigade.data.models.MeetingCpDetailResponse
import com.beltenor.brigade.data.models.PaginatedSurveyResponse
import com.beltenor.brigade.data.models.ProfileDataResponse
import com.beltenor.brigade.data.models.ProfileDocument
import com.beltenor.brigade.data.models.ProfileRequestResponseLD
import com.beltenor.brigade.data.models.ProjectContentForSearch
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.SMDataResponse
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.StatusFilterItem
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.amenitiesRes
import com.beltenor.brigade.data.models.downloadLeadSummery
import com.beltenor.brigade.ui.agreement.AccountAgreementActivity
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity
import com.beltenor.brigade.ui.documents.DocListingActivity
import com.beltenor.brigade.ui.events.EventsActivity
import com.beltenor.brigade.ui.followup_collaterals.FollowUpCollateralsActivity
import com.beltenor.brigade.ui.happinest_bank.generate_invoice.GenerateInvoiceActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.brigade.ui.happinest_bank.sign_invoice.SignInvoiceActivity
import com.beltenor.brigade.ui.home.HomeActivity
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity
import com.beltenor.brigade.ui.meetings.MeetingDetailActivity
import com.beltenor.brigade.ui.meetings.MeetingsActivity
import com.beltenor.brigade.ui.meetings.ScheduleMeetingActivity
import com.beltenor.brigade.ui.my_cp.CpListActivity
import com.beltenor.brigade.ui.profile.ProfileActivity
import com.beltenor.brigade.ui.profile.ProfileDocumentsActivity
import com.beltenor.brigade.ui.project_detail.share_project_details.ShareProjectDetailsActivity
import com.beltenor.brigade.ui.project_list.ProjectListingActivity
import com.beltenor.brigade.ui.sign_up.SignUpActivity
import com.beltenor.brigade.ui.survey_form.SurveyStatusActivity
import com.beltenor.brigade.ui.team_members.TeamMembersActivity
import com.beltenor.brigade.ui.uploaddoc.DocumentListActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R

// One observer class shared by many screens; observerId selects which screen's handler runs.
class ProfileObserver(
val observerId: Int,
val owner: Any
) : LiveDataObserver {
    /**
     * Dispatches on observerId alone and does not inspect the emitted value first. Each branch
     * decides how to read it: as a nullable ViewState, a non-null ViewState, or (branch 9) a bare
     * list.
     */
    override fun onChanged(any: Any?) {
        when (observerId) {
            0 -> { // AccountAgreementActivity Observer
                // The cast is unchecked until it runs, so an owner of the wrong type throws
                // ClassCastException at the first emission, not when the observer is constructed.
                val activity = owner as AccountAgreementActivity
                // Nullable cast: a null emission gives a null status, which drops into the empty
                // else branch and does nothing.
                val viewState = any as ViewState<*>?
                when (viewState?.status) {
                    Status.ERROR -> {
                        activity.loadingDialog?.dismiss()
                        viewState.error?.let { showShortToast(activity.applicationContext, it) }
                    }

                    Status.LOADING -> {
                        activity.loadingDialog?.show()
                    }
                    Status.SUCCESS -> {
                        activity.loadingDialog?.dismiss()
                        // The agreement screen is replaced by the document listing.
                        // overridePendingTransition applies the enter-from-bottom animation to
                        // this switch because it comes right after startActivity, and finish keeps
                        // Back from returning here.
                        val intent = Intent(activity, DocListingActivity::class.java)
                        activity.startActivity(intent)
                        activity.apply {
                            overridePendingTransition(
                                R.anim.enter_from_bottom,
                                R.anim.fade_out
                            )
                        }
                        activity.finish()
                    }
                    else -> {}
                }
            }

            1 -> { // AddBookingActivity Observer
                val activity = owner as AddBookingActivity
                val viewState = any as ViewState<*>?
                when (viewState?.status) {
                    Status.ERROR -> {
                        // The object held by viewModelLazy serves as this screen's loading
                        // indicator through show and dismiss; a null value means nothing is shown
                        // or hidden.
                        activity.viewModelLazy.value?.dismiss()
                        viewState.error?.let { showShortToast(activity, it) }
                    }

                    Status.SUCCESS -> {
                        activity.viewModelLazy.value?.dismiss()
                        // The nullable cast plus the isNullOrEmpty check mean a null or empty
                        // response leaves the partner list and the dropdown untouched.
                        val data = viewState.data as CommonCPListForSMResponse?
                        if (!data.isNullOrEmpty()) {
                            val adapterDataList = mutableListOf<String>()
                            // Partners are appended to channelPartnerList without clearing it, so
                            // id/name pairs from earlier successes stay. adapterDataList is
                            // rebuilt each time from names only, in the same order, so dropdown
                            // position i matches data[i] of this response.
                            for (i in 0 until data.size) {
                                activity.channelPartnerList.add(
                                    CommonCPDataForSM(
                                        data[i].id,
                                        data[i].name
                                    )
                                )
                                // name!! throws if a partner arrives without a name, which aborts
                                // the loop before any adapter is set.
                                adapterDataList.add(data[i].name!!)
                            }
                            val adapter = CpNamesAdapter(
                                activity,
                                adapterDataList
                            )
                            activity.listAdapter = adapter
                            // AutoCompleteTextView treats a threshold of 0 or less as 1, so
                            // suggestions still appear only after one typed character.
                            activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_CP_RL)!!.threshold =
                                0

                            activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_CP_RL)!!
                                .setAdapter(activity.listAdapter)
                        }
                    }
                    Status.LOADING -> {
                        activity.viewModelLazy.value?.show()
                    }
                    else -> {}
                }
            }

            2 -> { // BookaVisitActivity Observer
                val activity = owner as BookaVisitActivity
                val viewState = any as ViewState<*>?
                when (viewState?.status) {
                    Status.ERROR -> {
                        viewState.error?.let { showShortToast(activity, it) }
                    }

                    Status.SUCCESS -> {
                        val adapterDataList = mutableListOf<String>()
                        // Unlike branch 1, the payload is cast to a non-null type and not checked
                        // for emptiness. A null payload throws, and an empty list installs an
                        // empty dropdown. LOADING is not handled, so no dialog is shown.
                        val data = viewState.data as CommonCPListForSMResponse
                        for (i in 0 until data.size) {
                            activity.cpList.add(
                                CommonCPDataForSM(
                                    data[i].id,
                                    data[i].name
                                )
                            )
                            adapterDataList.add(data[i].name!!)
                        }
                        val adapter = ArrayAdapter(
                            activity,
                            android.R.layout.simple_dropdown_item_1line,
                            adapterDataList
                        )
                        activity.cpNamesArrayAdapter = adapter
                        // With threshold 1, the dropdown opens after the first typed character.
                        activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_CP)!!.threshold =
                            1

                        activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_CP)!!
                            .setAdapter(activity.cpNamesArrayAdapter)
                    }
                    else -> {}
                }
            }

            3 -> { // IncentiveListFragment Observer
                val fragment = owner as IncentiveListFragment
                // Non-null cast: a null emission throws here instead of being ignored.
                val viewState = any as ViewState<*>
                when (viewState.status) {
                    Status.ERROR -> {
                        (fragment.findCachedViewById(R.id.refreshCOMF) as SwipeRefreshLayout).isRefreshing = false
                        fragment.progressDialog?.dismiss()
                        viewState.error?.let { showToast(fragment.requireContext(), it) }
                    }

                    Status.SUCCESS -> {
                        (fragment.findCachedViewById(R.id.refreshCOMF) as SwipeRefreshLayout).isRefreshing = false
                        fragment.progressDialog?.dismiss()
                        // Items are appended, not replaced, so incentiveList grows with each
                        // success. A null response or null content is cast to a non-null ArrayList
                        // and throws.
                        fragment.incentiveList.addAll(
                            (viewState.data as IncentiveListResponse?)?.content as ArrayList<IncentiveItem>
                        )
                        fragment.incentiveAdapter?.notifyDataSetChanged()
                        // The empty-state text follows the whole accumulated list, so it stays
                        // hidden once any earlier success has added items.
                        if (fragment.incentiveList.isEmpty()) {
                            (fragment.findCachedViewById(R.id.errorTvCOMF) as AppCompatTextView).visibility =
                                View.VISIBLE
                        } else {
                            (fragment.findCachedViewById(R.id.errorTvCOMF) as AppCompatTextView).visibility =
                                View.GONE
                        }
                    }
                    Status.LOADING -> {
                        fragment.progressDialog?.show()
                    }
                }
            }

            4 -> { // CustomerManagementActivity Observer
                val activity = owner as CustomerManagementActivity
                val viewState = any as ViewState<*>?
                when (viewState?.status) {
                    Status.ERROR -> {
                        // searchHelper acts as this screen's loading indicator through show and
                        // dismiss.
                        activity.searchHelper?.dismiss()
                        viewState.error?.let { showToast(activity, it) }
                    }

                    Status.LOADING -> {
                        activity.searchHelper?.show()
                    }
                    Status.SUCCESS -> {
                        // The payload is used only for its message. Null data or a null message
                        // shows nothing.
                        val data = viewState.data as downloadLeadSummery?
                        data?.message?.let {
                            showToast(activity, it)
                        }
                    }
                    else -> {}
                }
            }

            5 -> { // DocListingActivity Observer
                val activity = owner as DocListingActivity
                val viewState = any as ViewState<*>?
                when (viewState?.status) {
                    Status.ERROR -> {
                        viewState.error?.let { showToast(activity, it) }
                        activity.loadingDialog?.dismiss()
                    }

                    Status.LOADING -> {
                        activity.loadingDialog?.show()
                    }
                    Status.SUCCESS -> {
                        activity.loadingDialog?.dismiss()
                        // Success ignores the payload and calls profileVM.fetchProfile() to reload
                        // the profile.
                        activity.profileVM.fetchProfile()
                    }
                    else -> {}
                }
            }

            6 -> { // EventsActivity Observer
                val activity = owner as EventsActivity
                // Non-null cast: a null emission throws.
                val viewState = any as ViewState<*>
                when (viewState.status) {
                    Status.ERROR -> {
                        activity.tracker?.dismiss()
                        viewState.error?.let { showToast(activity, it) }
                    }

                    Status.SUCCESS -> {
                        activity.tracker?.dismiss()
                        // Success shows a fixed confirmation and does not read the payload.
                        showToast(activity, "Attendance Marked Successfully")
                    }
                    Status.LOADING -> {
                        activity.tracker?.show()
                    }
                }
            }

            7 -> { // EventListFragment Observer
                val fragment = owner as EventListFragment
                // Non-null cast: a null emission throws.
                val viewState = any as ViewState<*>
                when (viewState.status) {
                    Status.ERROR -> {
                        (fragment.findCachedViewById(R.id.swipeRefresh) as SwipeRefreshLayout).isRefreshing = false
                        fragment.progressDialog?.dismiss()
                        viewState.error?.let { showToast(fragment.requireContext(), it) }
                    }

                    Status.SUCCESS -> {
                        (fragment.findCachedViewById(R.id.swipeRefresh) as SwipeRefreshLayout).isRefreshing = false
                        fragment.progressDialog?.dismiss()
                        // The list is cleared before adding, so each success replaces it. A null
                        // response or null content leaves it empty, which shows errorViewDownload.
                        fragment.eventList.clear()
                        (viewState.data as EventBody?)?.content?.let { fragment.eventList.addAll(it) }
                        fragment.eventAdapter?.notifyDataSetChanged()
                        if (fragment.eventList.isEmpty()) {
                            (fragment.findCachedViewById(R.id.errorViewDownload) as TextView).visibility =
                                View.VISIBLE
                        } else {
                            (fragment.findCachedViewById(R.id.errorViewDownload) as TextView).visibility =
                                View.GONE
                        }
                    }
                    Status.LOADING -> {
                        // Pull-to-refresh already shows its own indicator
                        if (!(fragment.findCachedViewById(R.id.swipeRefresh) as SwipeRefreshLayout).isRefreshing) {
                            fragment.progressDialog?.show()
                        }
                    }
                }
            }

            8 -> { // FollowUpCollateralsActivity Observer
                val activity = owner as FollowUpCollateralsActivity
                val viewState = any as ViewState<*>?
                when (viewState?.status) {
                    Status.ERROR -> {
                        viewState.error?.let { showToast(activity, it) }
                    }

                    Status.SUCCESS -> {

                        // activity.pendingText picks what to do with the same payload: "item"
                        // shows it in a sheet, "share" sends it to a phone number, and "info"
                        // copies it. Any other value does nothing.
                        val data = viewState.data as FollowUpCollateral?
                        when (activity.pendingText) {
                            "item" -> {
                                // isNullOrEmpty on data?.template covers both a null payload and
                                // an empty template, and either one gets the fallback sheet.
                                if (data?.template.isNullOrEmpty()) {
                                    activity.showInfoBottomSheet(
                                        activity.getString(R.string.message),
                                        "Message not available"
                                    )
                                } else {
                                    data?.template?.let {
                                        // The second cast of viewState.data cannot meet null here,
                                        // because a null payload would have taken the fallback
                                        // branch above.
                                        activity.showInfoBottomSheet((viewState.data as FollowUpCollateral).name, it)
                                    }
                                }
                            }
                            "share" -> {
                                // Runs only when activity.mobile is set. The number gets a +91
                                // prefix, so "12345" becomes "+9112345". The text is name, a blank
                                // line, then template, and a null payload renders both parts as
                                // the text null.
                                activity.mobile
                                    ?.let { it1 ->
                                        openWhatsApp(activity, "+91$it1", "${data?.name}\n\n${data?.template}")
                                    }
                            }
                            "info" -> {
                                if (data?.template.isNullOrEmpty()) {
                                    showToast(activity, "Message not available to copy")
                                } else {
                                    data?.template?.let {
                                        // getSystemService may return null, so the clip is set
                                        // only when a clipboard service exists. The toast after it
                                        // shows in either case.
                                        val clipboard = ContextCompat.getSystemService(activity, ClipboardManager::class.java)
                                        // "Document Text" is the clip's label, not its content;
                                        // the template is the copied text.
                                        val clip = ClipData.newPlainText("Document Text", it)
                                        clipboard?.setPrimaryClip(clip)
                                        showToast(activity, "Message copied to clipboard")
                                    }
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }

            9 -> { // ProjectSearchFragment Observer
                val fragment = owner as ProjectSearchFragment
                // This branch receives a bare list, not a ViewState, through an unchecked cast, so
                // null or a non-list value throws. The fragment's list is replaced in full, and
                // refreshList redraws it.
                val projects = any as List<ProjectContentForSearch>
                fragment.projectList.clear()
                fragment.projectList.addAll(projects)
                fragment.refreshList()
            }

            10 -> { // GenerateInvoiceActivity Observer
                val activity = owner as GenerateInvoiceActivity
                val viewState = any as ViewState<*>?
                when (viewState?.status) {
                    Status.ERROR -> {
                        activity.loadingDialog?.dismiss()
                        // show() only schedules a fragment transaction, so message and isSuccess,
                        // which are set on the class itself, are assigned before that transaction
                        // runs on the main thread.
                        BtmDocUploadFragment(activity).show(activity.supportFragmentManager, "BtmDocUploadFragment")
                        // toString() on a null error yields the text null.
                        BtmDocUploadFragment.message = viewState.error.toString()
                        BtmDocUploadFragment.isSuccess = false
                    }

                    Status.LOADING -> {
                        activity.loadingDialog?.show()
                    }
                    Status.SUCCESS -> {
                        activity.loadingDialog?.dismiss()
                        // onConfirm(true) runs only when both invoiceId and invoiceNumber are
                        // already set on the activity. Otherwise, success only hides the dialog.
                        if (activity.invoiceId != null && activity.invoiceNumber != null) {
                            activity.onConfirm(true)

                        }
                    }
                    else -> {}
                }
            }

            11 -> { // HappinestInvoiceListActivity Observer
                val activity = owner as HappinestInvoiceListActivity
                val viewState = any as ViewState<*>?
                when (viewState?.status) {

                    Status.SUCCESS -> {

                        // Only a non-empty response replaces cpItems; a null or empty one keeps
                        // the previous items. Each item gets its name in both text fields. Loading
                        // and error states are not handled here.
                        val data = viewState.data as CommonCPListForSMResponse?
                        if (!data.isNullOrEmpty()) {
                            activity.cpItems.clear()
                            for (i in 0 until data.size) {
                                activity.cpItems.add(ProjectFilterItem(data[i].id, data[i].name, data[i].name))

                            }
                        }
                    }

                    else -> {}
                }
            }

            12 -> { // SignInvoiceActivity Observer
                val activity = owner as SignInvoiceActivity
                val viewState = any as ViewState<*>?
                when (viewState?.status) {
                    Status.ERROR -> {
                        viewState.error?.let { showToast(activity, it) }
                        activity.loadingDialog?.dismiss()
                    }

                    Status.LOADING -> {
                        activity.loadingDialog?.show()
                    }
                    Status.SUCCESS -> {
                        activity.loadingDialog?.dismiss()
                        showToast(activity,"Submitted Successfully")
                        val intent=Intent(activity,HappinestInvoiceListActivity::class.java)
                        // CLEAR_TOP closes the screens above an existing invoice list instance in
                        // the task instead of stacking a second one. The Edit extra is the string
                        // "true", not a boolean.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("Edit","true")
                        activity.startActivity(intent)
                        // The result is set before finish, so a caller that started this screen
                        // for a result receives RESULT_OK.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                    else -> {}
                }
            }

            13 -> { // HomeActivity Observer
                val activity = owner as HomeActivity
                val viewState = any as ViewState<*>?
                when (viewState?.status) {
                    Status.ERROR -> {
                        // Empty error strings are suppressed, so only non-empty messages are
                        // toasted.
                        viewState.error?.let { if(it.isNotEmpty()){showToast(activity, it)} }
                        activity.loadingDialog?.dismiss()
                    }

                    Status.LOADING -> {
                        activity.loadingDialog?.show()
                    }

                    Status.SUCCESS -> {
                        activity.loadingDialog?.dismiss()
                        val data=viewState.data as HappinestProfileResponse?
                        data?.userDetails?.let {
                            MixpanelUtils.identifyUser(WingmanApp.getMixPanel(),it)
                            AnalyticsUtils.setUserAttributes(WingmanApp.ServiceLocator.analytics(), it)
                        }
                        activity.setResult(Activity.RESULT_OK)
                    }
                    else -> {}
                }
            }

            14 -> { // DashboardActivity Observer
                val activity = owner as DashboardActivity
                val viewState = any as ViewState<*>?
                when (viewState?.status) {
                    Status.ERROR -> {
                        viewState.error?.let { if(it.isNotEmpty()){showToast(activity, it)} }
                        activity.loadingDialog?.dismiss()
                    }

                    Status.LOADING -> {
                        activity.loadingDialog?.show()
                    }
                    Status.SUCCESS -> {
                        activity.loadingDialog?.dismiss()
                        val profileDataResponse = viewState.data as ProfileDataResponse?

                        val profileStatus = profileDataResponse?.parentCPMaster?.status ?: ""
                        UserPrefs.setProfileStatus(activity, profileStatus)
                        UserPrefs.setCompanyName(
                            activity,
                            profileDataResponse?.parentCPMaster?.companyName ?: ""
                        )

                        // Only documents whose type is exactly "RERA" match (case-sensitive,
                        // unlike branch 21). If several match, the last one's number is the one
                        // left saved.
                        profileDataResponse?.documents?.forEach {
                            if (it.type == "RERA") {
                                UserPrefs.setReraNumber(activity,it.documentNumber)
                            }
                        }
                    }
                    else -> {}
                }
            }

            15 -> { // MeetingListFragment Observer
                // owner here is a CpDetailsSheet. Only SUCCESS is acted on, so loading and error
                // states pass without feedback. The toast comes before the listener is told of the
                // checkout.
                val fragment = owner as CpDetailsSheet
                val viewState = any as ViewState<*>?
                if (viewState?.status == Status.SUCCESS) {
                    showShortToast(fragment.requireContext(),"Meeting checkout successfully")
                    fragment.listener.onCheckOutConfirm()
                }
            }

            16 -> { // MeetingDetailActivity Observer
                val activity = owner as MeetingDetailActivity
                val viewState = any as ViewState<*>?
                when (viewState?.status) {
                    Status.ERROR -> {
                        // navigationHelper acts as this screen's loading indicator through show
                        // and dismiss.
                        activity.navigationHelper?.dismiss()
                        viewState.error?.let { showToast(activity, it) }
                    }

                    Status.LOADING -> {
                        activity.navigationHelper?.show()
                    }
                    Status.SUCCESS -> {
                        activity.navigationHelper?.dismiss()
                        // The started-meeting dialog is shown first, then fetchQuestionAnswers is
                        // called on the same activity.
                        MessageDialog(activity).show("Your meeting has started.", "")
                        activity.fetchQuestionAnswers()
                    }
                    else -> {}
                }
            }

            17 -> { // MeetingsActivity Observer
                val activity = owner as MeetingsActivity
                val viewState = any as ViewState<*>?
                when (viewState?.status) {

                    Status.SUCCESS -> {

                        val data = viewState.data as SMDataResponse?
                        if (!data.isNullOrEmpty()) {
                            activity.smFilterList.clear()
                            for (i in 0 until data.size) {
                                activity.smFilterList.add(ProjectFilterItem(data[i].id, data[i].name, data[i].name))

                            }
                        }
                    }

                    else -> {}
                }
            }

            18 -> { // ScheduleMeetingActivity Observer
                val activity = owner as ScheduleMeetingActivity
                val viewState = any as ViewState<*>?
                when (viewState?.status) {
                    Status.ERROR -> {
                        activity.progressDialog?.dismiss()
                        viewState.error?.let { showShortToast(activity, it) }
                    }
                    Status.SUCCESS -> {
                        activity.progressDialog?.dismiss()
                        // Both Log.e calls write the raw payload under the tag "TAG" at error
                        // level, even on success.
                        Log.e("TAG", "setObserver: " + viewState.data)
                        showShortToast(activity,"Your meeting is scheduled")
                        // Non-null cast: a null payload throws after the scheduled toast has shown
                        // and before navigation.
                        val meetingCPDetailData = viewState.data as MeetingCpDetailResponse
                        Log.e("TAG", "meetingCPDetailData: " + meetingCPDetailData.data)
                        val intent = Intent(activity, MeetingsActivity::class.java)
                        // MeetingsActivity receives showConfirmationPopup=true, and finish removes
                        // the scheduling screen from the back stack.
                        intent.putExtra("showConfirmationPopup",true)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                    else -> {}
                }
            }

            19 -> { // CpListActivity Observer
                val activity = owner as CpListActivity
                val viewState = any as ViewState<*>?
                when (viewState?.status) {
                    Status.SUCCESS-> {
                        // Filters are cleared before the emptiness check, so a null or empty
                        // response leaves no filters at all.
                        activity.statusFilters.clear()
                        val data = viewState.data as List<*>?
                        if (!data.isNullOrEmpty()) {

                            (0 until data.size).forEach {
                                // Each element must be a String or the cast throws. Underscores
                                // become spaces, so "A_B" becomes "A B". Each filter starts with
                                // an empty second field and false.
                                activity.statusFilters.add(StatusFilterItem((data[it] as String).replace("_"," "),"",false))
                            }
                        }
                    }

                    else -> {}
                }
            }

            20 -> { // ProfileActivity Observer
                val activity = owner as ProfileActivity
                val viewState = any as ViewState<*>?
                when (viewState?.status) {
                    Status.ERROR -> {
                        viewState.error?.let { if(it.isNotEmpty()){showToast(activity, it)} }
                        activity.loadingDialog?.dismiss()
                    }

                    Status.LOADING -> {
                        activity.loadingDialog?.show()
                    }
                    Status.SUCCESS -> {
                        activity.loadingDialog?.dismiss()
                        var profileResponse: ProfileRequestResponseLD? = viewState.data
                                as? ProfileRequestResponseLD
                        // tokenStatus 0 is checked first and logs out using the context from the
                        // service locator. The status check below is then skipped entirely.
                        if( profileResponse?.response?.tokenStatus == 0 ){
                            val serviceLocatorCC = WingmanApp.ServiceLocator.getContext()
                            logout(serviceLocatorCC,true)
                        }else
                        if (profileResponse?.response?.status == 1) {
                            profileResponse?.response?.message?.let { showToast(activity, it) }
                            hideKeyboard(activity)
                            // type and reraPosition are force-unwrapped, so a response missing
                            // either one throws after the toast has shown.
                            val type = profileResponse?.type!!
                            val reraPosition = profileResponse?.reraPosition!!
                            // type names the field that was just saved, and that field is locked:
                            // its status label becomes profile_edit, and its input loses focus and
                            // cursor. Types 5 and 7 share the PAN field. Type 8 only locks the
                            // website field without changing a label. A type with no branch, such
                            // as 3, gets only the toast.
                            when (type) {
                                "1" -> {
                                    activity.findViewById<TextView>(R.id.profileEmailTV).isFocusable =
                                        false
                                    activity.findViewById<TextView>(R.id.profileEmailTV).isCursorVisible =
                                        false
                                    activity.findViewById<TextView>(R.id.tv_email_status).setText(
                                        activity.getString(
                                            R.string.profile_edit
                                        )
                                    )
                                    hideKeyboard(activity)
                                }
                                "2" -> {
                                    (activity.textViewList[reraPosition]).setText(
                                        activity.getString(
                                            R.string.profile_edit
                                        )
                                    )
                                    (activity.editTextList[reraPosition]).isFocusable = false
                                    (activity.editTextList[reraPosition]).isCursorVisible = false
                                }
                                "4" -> {
                                    activity.findViewById<TextView>(R.id.tv_address_status).setText(
                                        activity.getString(
                                            R.string.profile_edit
                                        )
                                    )
                                    activity.findViewById<TextView>(R.id.et_billing_address).isFocusable =
                                        false

                                    activity.findViewById<TextView>(R.id.et_billing_address).isCursorVisible =
                                        false
                                    hideKeyboard(activity)
                                }

                                "5", "7" -> {
                                    activity.findViewById<TextView>(R.id.pancardStatusTV).setText(
                                        activity.getString(
                                            R.string.profile_edit
                                        )
                                    )
                                    activity.findViewById<EditText>(R.id.pancardTV).isFocusable =
                                        false
                                    activity.findViewById<EditText>(R.id.pancardTV).isCursorVisible =
                                        false
                                    hideKeyboard(activity)
                                }
                                "6" -> {
                                    activity.findViewById<TextView>(R.id.companyStatusTV).setText(
                                        activity.getString(
                                            R.string.profile_edit
                                        )
                                    )
                                    activity.findViewById<EditText>(R.id.companyNameTV).isFocusable =
                                        false
                                    activity.findViewById<EditText>(R.id.companyNameTV).isCursorVisible =
                                        false
                                    hideKeyboard(activity)
                                }
                                "8" -> {
                                    activity.findViewById<TextView>(R.id.companyWebTV).isFocusable =
                                        false
                                    activity.findViewById<TextView>(R.id.companyWebTV)
                                        .isCursorVisible = false
                                    hideKeyboard(activity)
                                }
                            }

                        } else {
                            // The message is toasted when present; nothing is locked.
                            profileResponse?.response?.message?.let { showToast(activity, it) }
                        }
                    }
                    else -> {}
                }
            }

            21 -> { // ProfileDocumentsActivity Observer
                val activity = owner as ProfileDocumentsActivity
                val viewState = any as ViewState<*>?
                when (viewState?.status) {
                    Status.ERROR -> {
                        viewState.error?.let { showToast(activity, it) }
                        activity.loadingDialog?.dismiss()
                    }

                    Status.LOADING -> {
                        activity.loadingDialog?.show()
                    }
                    Status.SUCCESS -> {
                        activity.loadingDialog?.dismiss()
                        // data!! and the unchecked list cast mean a null payload throws after the
                        // dialog is dismissed.
                        val profileResponse: List<ProfileDocument> = viewState.data!! as List<ProfileDocument>

                        activity.profileDocList.clear()

                        // Placeholder entries for the mandatory documents the user has not uploaded yet
                        if (profileResponse.firstOrNull { it.type.equals("cheque", true) } == null) {
                            // The type checks ignore case, so a server document typed "Rera"
                            // counts as rera. Placeholders come first in the fixed order cheque,
                            // address, RERA, followed by all server documents. For example, a
                            // response holding only an address document yields [cheque
                            // placeholder, RERA placeholder, address document].
                            activity.profileDocList.add(
                                ProfileDocument(
                                    "", null, null, null, "PENDING", "Cancelled Cheque",
                                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    false, false, null, null, null, null, false
                                )
                            )
                        }
                        if (profileResponse.firstOrNull { it.type.equals("address", true) } == null) {
                            activity.profileDocList.add(
                                ProfileDocument(
                                    "", null, null, null, "PENDING", "ADDRESS",
                                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    false, false, null, null, null, null, false
                                )
                            )
                        }
                        if (profileResponse.firstOrNull { it.type.equals("rera", true) } == null) {
                            activity.profileDocList.add(
                                ProfileDocument(
                                    "", null, null, null, "PENDING", "RERA",
                                    null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    false, false, null, null, null, null, false
                                )
                            )
                        }

                        activity.profileDocList.addAll(profileResponse)
                        activity.profileDocAdapter.notifyDataSetChanged()
                    }
                    else -> {}
                }
            }

            22 -> { // ShareProjectDetailsActivity Observer
                val activity = owner as ShareProjectDetailsActivity
                val viewState = any as ViewState<*>?
                when (viewState?.status) {
                    Status.ERROR -> {
                        viewState.error?.let { showShortToast(activity.applicationContext, it) }
                        activity.progressDialog?.dismiss()
                    }

                    Status.LOADING -> {
                        activity.progressDialog?.show()
                    }
                    Status.SUCCESS -> {
                        activity.progressDialog?.dismiss()
                        // Amenities are appended to amenitiesList without clearing it. Missing
                        // titles and descriptions become empty strings, and every item starts
                        // unselected.
                        val amenities = viewState.data as amenitiesRes?
                        if (!amenities?.content.isNullOrEmpty()) {
                            amenities?.content!!.size.let { size ->
                                for (i in 0 until size) {

                                    activity.amenitiesList.add(
                                        AmenitiesShareItem(
                                            amenities?.content!![i].title
                                                ?: "",
                                            amenities?.content!![i].description
                                                ?: "",
                                            false
                                        )
                                    )
                                }
                                // After at least one item has been added, this check cannot find
                                // an empty list, so the section is shown. The outer else hides it
                                // when content is null or empty.
                                if (activity.amenitiesList.isNullOrEmpty()) {
                                    activity.findViewById<LinearLayout>(R.id.amenitiesLY).visibility =
                                        View.GONE
                                } else {
                                    activity.findViewById<LinearLayout>(R.id.amenitiesLY).visibility =
                                        View.VISIBLE
                                    // Selection is enabled before notifyDataSetChanged, so the
                                    // redrawn rows already allow picking.
                                    activity.amenitiesAdapter?.selectionEnabled = true
                                    activity.amenitiesAdapter?.notifyDataSetChanged()
                                }
                            }
                        } else {
                            activity.findViewById<LinearLayout>(R.id.amenitiesLY).visibility =
                                View.GONE
                        }
                    }
                    else -> {}
                }
            }

            23 -> { // ProjectListingActivity Observer
                val activity = owner as ProjectListingActivity
                val viewState = any as ViewState<*>?
                when (viewState?.status) {
                    Status.SUCCESS -> {
                        val adapterDataList = mutableListOf<String>()
                        // Non-null unchecked cast: a null payload throws. projectName!! throws for
                        // any project without a name.
                        val data = viewState.data as List<ProjectContentForSearch>
                        for (i in 0 until data.size) {
                            // Copies of id, name and logo are appended to projectTypeOptions
                            // without clearing it. The dropdown adapter is local and holds names
                            // only, in the same order.
                            activity.projectTypeOptions.add(
                                ProjectContentForSearch(
                                    data[i].id,
                                    data[i].projectName,
                                    data[i].projectLogo
                                )
                            )
                            adapterDataList.add(data[i].projectName!!)
                        }
                        val adapter = ArrayAdapter(
                            activity,
                            android.R.layout.simple_dropdown_item_1line,
                            adapterDataList
                        )
                        activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search)!!.threshold =
                            1

                        activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search)!!
                            .setAdapter(adapter)
                    }

                    else -> {}
                }
            }

            24 -> { // UpdateFragment Observer
                // The sheet's adapter field serves as its loading indicator through show and
                // dismiss.
                val fragment = owner as AddNoteBottomSheet
                val viewState = any as ViewState<*>?
                when (viewState?.status) {
                    Status.ERROR -> {
                        fragment.adapter?.dismiss()
                        // A null error is shown as the text null.
                        Toast.makeText(fragment.requireContext(), viewState.error.toString(), Toast.LENGTH_SHORT).show()
                    }

                    Status.LOADING -> {
                        fragment.adapter?.show()
                    }
                    Status.SUCCESS -> {
                        fragment.adapter?.dismiss()
                        // The host is told only on success. After an error the sheet stays open
                        // for another attempt.
                        fragment.listener.produce()
                        // The sheet closes itself only after listener.produce() has run.
                        fragment.dismiss()
                    }
                    else -> {}
                }
            }

            25 -> { // SignUpActivity Observer
                val activity = owner as SignUpActivity
                val viewState = any as ViewState<*>
                when (viewState.status) {
                    Status.SUCCESS -> {
                        // viewModel!! throws if the field is unset. The dialog is dismissed only
                        // when it is showing.
                        if (activity.viewModel!!.isShowing)
                            activity.viewModel?.dismiss()
                        // Stores the RERA field's text as it stands at the moment of success,
                        // together with isReraVerified = true and the visible verified icon.
                        activity.verifiedReraNumber = activity.findViewById<EditText>(R.id.et_rera_number).text.toString()
                        activity.isReraVerified = true
                        activity.findViewById<ImageView>(R.id.reraVerifiedIV).visibility = View.VISIBLE
                    }

                    Status.LOADING -> {
                        activity.viewModel?.show()
                    }
                    Status.ERROR -> {
                        if (activity.viewModel!!.isShowing)
                            activity.viewModel?.dismiss()
                        viewState.error?.let {
                            // The error appears in a dialog titled "Error" rather than a toast.
                            // The verified state is not changed here.
                            MessageDialog(activity).show(
                                "Error", it
                            )
                        }
                    }
                }
            }

            26 -> { // SurveyStatusActivity Observer
                val activity = owner as SurveyStatusActivity
                val viewState = any as ViewState<*>
                if (viewState.status == Status.SUCCESS) {
                    // A null payload or null content becomes an empty list, which clears the
                    // adapter and triggers the no-surveys toast.
                    val content = (viewState.data as PaginatedSurveyResponse?)?.content ?: emptyList()
                    activity.surveyListAdapter.items.clear()
                    activity.surveyListAdapter.items.addAll(content)
                    activity.surveyListAdapter.notifyDataSetChanged()
                    if (content.isEmpty()) {
                        Toast.makeText(activity,
                            "No surveys found for selected filters", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            27 -> { // TeamMembersActivity Observer
                val activity = owner as TeamMembersActivity
                val viewState = any as ViewState<*>?
                when (viewState?.status) {
                    Status.LOADING -> {
                        activity.loadingDialog?.show()
                    }

                    Status.ERROR -> {
                        // Errors only hide the dialog; no message is shown.
                        activity.loadingDialog?.dismiss()
                    }
                    Status.SUCCESS -> {
                        activity.loadingDialog?.dismiss()
                        // After a deletion succeeds, members are fetched again from
                        // DEFAULT_PAGE_INDEX, and then the toast is shown.
                        activity.fetchMembers(TeamMembersActivity.DEFAULT_PAGE_INDEX)
                        showToast(activity,"Deleted successfully")
                    }
                    else -> {}
                }
            }

            else -> { // DocumentListActivity Observer
                // This branch catches every observerId not matched above, so any unexpected id
                // treats owner as a DocumentListActivity.
                val activity = owner as DocumentListActivity
                val viewState = any as ViewState<*>?
                when (viewState?.status) {
                    Status.ERROR -> {
                        viewState.error?.let { showToast(activity, it) }
                        activity.loadingDialog?.dismiss()

                    }

                    Status.LOADING -> {
                        activity.loadingDialog?.show()
                    }
                    Status.SUCCESS -> {
                        activity.loadingDialog?.dismiss()

                        // As in branch 5, success ignores the payload and reloads the profile
                        // through profileVM.
                        activity.profileVM.fetchProfile()
                    }
                    else -> {}
                }
            }
        }
    }

}
