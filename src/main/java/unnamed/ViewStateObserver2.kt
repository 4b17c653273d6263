/*
 * Routes LiveData emissions to one of many screens, with kind choosing the branch and target cast
 * to that branch's screen class. Kinds 0 to 18 and 21 are handled inline, 19 to 28 except 21 call
 * private handlers, and any other kind goes to the walk-in handler. Most branches read a ViewState
 * and switch on its status: LOADING shows the screen's progress helper, ERROR dismisses it and
 * usually toasts, and SUCCESS dismisses it and copies the data into the target's lists, adapters
 * or views. Kind 4 instead treats the emission as a trigger for a module request. The observer
 * keeps no state of its own.
 */
package unnamed

import android.content.Context.MODE_PRIVATE
import android.util.Log
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.beltenor.brigade.data.models.AccountSummaryData
import com.beltenor.brigade.data.models.CommonCPDataForSM
import com.beltenor.brigade.data.models.FilterProjectListResponse
import com.beltenor.brigade.data.models.GeneralResponse
import com.beltenor.brigade.data.models.GetThemeColorResponse
import com.beltenor.brigade.data.models.InfoDescriptionResponse
import com.beltenor.brigade.data.models.NotificationCountItem
import com.beltenor.brigade.data.models.ProjectContentForSearch
import com.beltenor.brigade.data.models.ProjectIncentiveResponse
import com.beltenor.brigade.data.models.ProjectListResponse
import com.beltenor.brigade.data.models.QuestionAnswerResponse
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.StatusFilterItem
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.WalkInStatusModel
import com.beltenor.brigade.data.models.contentBooking
import com.beltenor.brigade.data.models.filterCpRes
import com.beltenor.brigade.data.models.profileResponse
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity
import com.beltenor.brigade.ui.customers.CustomersActivity
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity
import com.beltenor.brigade.ui.documents.DocListingActivity
import com.beltenor.brigade.ui.e_learning.ELearningActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.EditInvoice
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity
import com.beltenor.brigade.ui.loan.LoanApplicationActivity
import com.beltenor.brigade.ui.meetings.MeetingDetailActivity
import com.beltenor.brigade.ui.meetings.MeetingsActivity
import com.beltenor.brigade.ui.profile.ProfileActivity
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity
import com.beltenor.brigade.ui.project_list.ProjectListingActivity
import com.beltenor.brigade.ui.prospect_management.ProspectManagementActivity
import com.beltenor.brigade.ui.sign_up.SignUpActivity
import com.beltenor.brigade.ui.splash.SplashAct
import com.beltenor.brigade.ui.survey_form.SurveyFormActivity
import com.beltenor.brigade.ui.uploaddoc.UploadDocActivity
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity
import com.beltenor.brigade.ui.walkins.WalkInStatusActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import java.util.Locale

/**
 * One instance serves one screen, so kind and target must agree: every branch casts target to a
 * fixed class, and a mismatch throws ClassCastException on the first emission.
 */
class ViewStateObserver2(
    val kind: Int,
    val target: Any,
) : LiveDataObserver {
    /**
     * Only kind picks the branch, and value is cast separately in each one. Branches with "?:
     * return" ignore a null emission, while kinds 0, 18, 21, 23, 24 and 26 cast straight to a
     * non-null ViewState, so they expect a value every time.
     */
    override fun onChanged(value: Any?) {
            when (kind) {
                0 -> {
                    // Kind 0 shows and dismisses the helper around a booking update, then puts the
                    // returned booking into the activity's list.
                    val activity = target as BookaVisitActivity
                    val state = value as ViewState<*>
                    when (state.status) {
                        Status.ERROR -> {
                            activity.helper?.dismiss()
                            state.error?.let { showToast(activity, it) }
                        }
                        Status.LOADING -> activity.helper?.show()
                        Status.SUCCESS -> {
                            activity.helper?.dismiss()
                            // The returned booking replaces the entry with the same id. If there
                            // is no match, or the booking is null, the list stays unchanged.
                            val contentBooking = state.data as contentBooking?
                            activity.contentBookings.forEachIndexed { index, contentBooking2 ->
                                if (contentBooking != null && contentBooking2.id == contentBooking.id) {
                                    activity.contentBookings[index] = contentBooking
                                    // forEachIndexed is inline, so this return leaves onChanged
                                    // itself and not just the lambda. It stops at the first match,
                                    // so at most one entry is replaced. Assigning by index is not
                                    // a structural change, so it is allowed during the iteration.
                                    return
                                }
                            }
                        }
                    }
                }
                1 -> {
                    // Kind 1 turns the search results into the project dropdown. LOADING does
                    // nothing.
                    val activity = target as CustomersActivity
                    val state = value as ViewState<*>? ?: return
                    when (state.status) {
                        Status.ERROR -> state.error?.let { showShortToast(activity, it) }
                        Status.LOADING -> {}
                        Status.SUCCESS -> {
                            // Two lists are built in step. projectSearchItems keeps id, name and
                            // logo, and stringList keeps only names, so position i in the dropdown
                            // matches projectSearchItems[i]. For example, three results give three
                            // items and three names.
                            val stringList: MutableList<String> = ArrayList()
                            val contentList = state.data as List<ProjectContentForSearch>
                            // Clearing first makes each success replace the earlier results
                            // instead of adding to them.
                            activity.projectSearchItems.clear()
                            for (i in contentList.indices) {
                                activity.projectSearchItems
                                    .add(
                                        ProjectContentForSearch(
                                            contentList[i].id,
                                            contentList[i].projectName,
                                            contentList[i].projectLogo
                                        )
                                    )
                                stringList.add(contentList[i].projectName!!)
                            }
                            // A new ArrayAdapter is built on every success, stored on the
                            // activity, and then attached to actv_search_project.
                            activity
                                    .projectNamesArrayAdapter = ArrayAdapter(
                                activity,
                                android.R.layout.simple_dropdown_item_1line,
                                stringList
                            )
                            // A threshold of 1 lets suggestions appear after the first typed
                            // character.
                            activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_project)
                                    .threshold = 1
                            activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_project)
                                    .setAdapter(activity.projectNamesArrayAdapter)
                        }
                    }
                }
                2 -> {
                    // Kind 2 refreshes infoDescriptions. It has no progress indicator.
                    val activity = target as CustomerManagementActivity
                    val state = value as ViewState<*>? ?: return
                    when (state.status) {
                        Status.ERROR -> state.error?.let { showToast(activity, it) }
                        Status.LOADING -> {}
                        Status.SUCCESS -> {
                            // The list is cleared before anything is added, so a null response or
                            // null content leaves it empty rather than holding older entries.
                            activity.infoDescriptions.clear()
                            val response = state.data as InfoDescriptionResponse?
                            activity.infoDescriptions.addAll(
                                response?.content ?: emptyList()
                            )
                        }
                    }
                }
                3 -> {
                    // Kind 3 drives a document download. getLazyViewModel() supplies the indicator
                    // that is shown on LOADING and dismissed on both other outcomes.
                    val activity = target as DocListingActivity
                    val state = value as ViewState<*>? ?: return
                    when (state.status) {
                        Status.ERROR -> {
                            state.error?.let { showToast(activity, it) }
                            activity.getLazyViewModel()?.dismiss()
                        }
                        Status.LOADING -> activity.getLazyViewModel()?.show()
                        Status.SUCCESS -> {
                            activity.getLazyViewModel()?.dismiss()
                            // The response message is used twice: as the location passed to
                            // downloadFile, and, through getLastPathSegment, as the saved file
                            // name. A null response downloads nothing.
                            val generalResponse = state.data as GeneralResponse?
                            generalResponse?.let { response ->
                                downloadFile(
                                    activity,
                                    response.message,
                                    getLastPathSegment(response.message)
                                )
                            }
                        }
                    }
                }
                4 -> {
                    // Kind 4 ignores the emitted value apart from the cast. The page comes from
                    // pageSelection and the size from the view model's pageSize.
                    val activity = target as ELearningActivity
                    val response = value as Int?
                    val selectedIndex = activity.viewModel.pageSelection?.value!!
                    val repository = activity.viewModel.repository
                    // LOADING is posted on moduleState before the request, so observers of that
                    // state see progress while the call is in flight.
                    repository.moduleState.postValue(ViewState.loading())
                    // Page 0 starts a new listing, so modules gathered for earlier pages are
                    // dropped. Any later page leaves the existing list in place.
                    if (selectedIndex == 0 && repository.contentModules.size > 0) {
                        repository.contentModules = arrayListOf()
                    }
                    // enqueue runs the call asynchronously and hands the reply to ModuleCallback
                    // together with the repository, so this branch returns before any data
                    // arrives.
                    WingmanApp.getApi().fetchModulesList(
                        selectedIndex, activity.viewModel.pageSize
                    ).enqueue(
                        ModuleCallback(
                            repository
                        )
                    )
                }
                5 -> {
                    // Kind 5 fills the account summary tiles of the fragment's view after
                    // dismissing progressDialog.
                    val fragment = target as AccountSummaryFragment
                    val state = value as ViewState<*>? ?: return
                    when (state.status) {
                        Status.ERROR -> {
                            fragment.progressDialog?.dismiss()
                            state.error?.let { showShortToast(fragment.requireContext(), it) }
                        }
                        Status.LOADING -> fragment.progressDialog?.show()
                        Status.SUCCESS -> {
                            fragment.progressDialog?.dismiss()
                            val summaryResponse = state.data as AccountSummaryData?
                            val rootView = fragment.requireView()
                            val bookingDoneView = rootView.findViewById<TextView>(R.id.bookingDone)
                            // Counts use %.0f, which rounds to a whole number: 12.6 shows as 13.
                            // Money fields go through formatRupeesOrNA instead.
                            bookingDoneView.text = String.format("%.0f", summaryResponse?.bookingsDone)
                            val registrationsDoneView = rootView.findViewById<TextView>(R.id.registrationCompleted)
                            registrationsDoneView.text = String.format("%.0f", summaryResponse?.registrationsDone)
                            val totalSalesView = rootView.findViewById<TextView>(R.id.totalSales)
                            totalSalesView.text = formatRupeesOrNA(summaryResponse?.totalSales)
                            val commissionEarnedView = rootView.findViewById<TextView>(R.id.brokerageEarned)
                            commissionEarnedView.text = formatRupeesOrNA(summaryResponse?.commissionEarned)
                            // Several view ids differ from the data names. commissionReleased
                            // fills totalEligibleBrokerage, totalInvoiceAmountRaised fills
                            // brokerageInvoiceRaised, and outStanding fills outstandingAmount.
                            val commissionReleasedView = rootView.findViewById<TextView>(R.id.totalEligibleBrokerage)
                            commissionReleasedView.text = formatRupeesOrNA(summaryResponse?.commissionReleased)
                            val totalInvoiceAmountRaisedView =
                                rootView.findViewById<TextView>(R.id.brokerageInvoiceRaised)
                            totalInvoiceAmountRaisedView.text =
                                formatRupeesOrNA(summaryResponse?.totalInvoiceAmountRaised)
                            val commissionPaidView = rootView.findViewById<TextView>(R.id.brokeragePaid)
                            commissionPaidView.text = formatRupeesOrNA(summaryResponse?.commissionPaid)
                            val outStandingView = rootView.findViewById<TextView>(R.id.outstandingAmount)
                            outStandingView.text = formatRupeesOrNA(summaryResponse?.outStanding)
                            val leadSubmissionsView = rootView.findViewById<TextView>(R.id.registerLeadsTxt)
                            leadSubmissionsView.text = String.format("%.0f", summaryResponse?.leadSubmissions)
                            val siteVisitsView = rootView.findViewById<TextView>(R.id.totalVisitsTxt)
                            siteVisitsView.text = String.format("%.0f", summaryResponse?.siteVisits)
                        }
                    }
                }
                6 -> {
                    // Kind 6 loads the channel partner picker list for the funnel fragment.
                    val fragment = target as AccountSummaryFunnelFragment
                    val state = value as ViewState<*>? ?: return
                    when (state.status) {
                        Status.ERROR -> {
                            fragment.helper?.dismiss()
                            state.error?.let { showShortToast(fragment.requireContext(), it) }
                        }
                        Status.LOADING -> fragment.helper?.show()
                        Status.SUCCESS -> {
                            fragment.helper?.dismiss()
                            val cpList = state.data as List<CommonCPDataForSM>?
                            if (!cpList.isNullOrEmpty()) {
                                fragment.cpList.clear()
                                // Index 0 is a placeholder with id 0 and the select_cp label, so
                                // real partners start at index 1. Two partners from the server
                                // give a list of three.
                                fragment.cpList.add(
                                    CommonCPDataForSM(
                                        0,
                                        fragment.getString(R.string.select_cp)
                                    )
                                )
                                fragment.cpList.addAll(
                                    state.data as List<CommonCPDataForSM>
                                )
                            }
                        }
                    }
                }
                7 -> {
                    // Kind 7 handles the invoice check step. A success either asks for a GST
                    // declaration or goes on to submit the invoice.
                    val activity = target as EditInvoice
                    val state = value as ViewState<*>? ?: return
                    when (state.status) {
                        Status.ERROR -> {
                            activity.invoiceHelper?.dismiss()
                            // The error and the GST case both use a BtmDocUploadFragment. message
                            // and isSuccess are set on the class rather than on the sheet
                            // instance, so every instance sees the last values written.
                            val sheet = BtmDocUploadFragment(activity)
                            sheet.show(activity.supportFragmentManager, "BtmDocUploadFragment")
                            BtmDocUploadFragment.message = "${state.error}"
                            // isSuccess false marks the sheet as an error display. The message is
                            // the error text built by string interpolation.
                            BtmDocUploadFragment.isSuccess = false
                        }
                        Status.LOADING -> activity.invoiceHelper?.show()
                        Status.SUCCESS -> {
                            activity.invoiceHelper?.dismiss()
                            val generalResponse = state.data as GeneralResponse?
                            if (generalResponse?.message == "GST_DECLARATION_REQUIRED") {
                                val dateFilterSheet = BtmDocUploadFragment(activity)
                                dateFilterSheet.show(activity.supportFragmentManager, "BtmDocUploadFragment")
                                BtmDocUploadFragment.message =
                                    "I declare that my total annual income is below 20L and I am not eligible to pay GST"
                                BtmDocUploadFragment.isSuccess = true
                            } else {
                                // If either file name fails isDisallowedExtension, submission
                                // stops with a toast. Null names from missing files are passed to
                                // the check unchanged.
                                if (isDisallowedExtension(activity, activity.primaryFile?.name) ||
                                    isDisallowedExtension(activity, activity.secondaryFile?.name)
                                ) {
                                    showShortToast(activity, "Please check the file name")
                                } else {
                                    // isProforma is always false here, whatever invoiceType holds.
                                    // The remaining values are read from the activity's fields at
                                    // the moment the success arrives.
                                    val isProforma = false
                                    val type = activity.invoiceType
                                    val proformaFile = activity.primaryFile
                                    val billFile = activity.secondaryFile
                                    val invoiceNumber = activity.invoiceNumber
                                    val totalAmount = activity.totalAmount
                                    val taxAmount = activity.taxAmount
                                    val siteVisitUuid = activity.comment
                                    // invoiceViewModel is asserted non-null, so the activity must
                                    // have created it before a success reaches this observer.
                                    activity.invoiceViewModel!!.submitInvoice(
                                        totalAmount,
                                        taxAmount,
                                        type,
                                        proformaFile,
                                        billFile,
                                        isProforma,
                                        activity.isGstIncluded,
                                        activity.isTdsApplicable,
                                        invoiceNumber,
                                        siteVisitUuid,
                                        activity.remarks
                                    )
                                }
                            }
                        }
                    }
                }
                8 -> {
                    // Kind 8 rebuilds the partner spinner of the leads list from the filter reply.
                    val fragment = target as LeadsListFragment
                    val state = value as ViewState<*>? ?: return
                    when (state.status) {
                        Status.ERROR -> {
                            fragment.getHelper()?.dismiss()
                            state.error?.let { showToast(fragment.requireContext(), it) }
                        }
                        Status.LOADING -> fragment.getHelper()?.show()
                        Status.SUCCESS -> {
                            fragment.getHelper()?.dismiss()
                            // cpItemList is cleared and refilled, then projectNameList is rebuilt
                            // from it, so both lists share indices. Two partners give two spinner
                            // entries, each showing cpFirstName.
                            fragment.cpItemList.clear()
                            val filterCpRes = state.data as filterCpRes?
                            fragment.cpItemList.addAll(
                                filterCpRes?.cpList ?: emptyList()
                            )
                            fragment.projectNameList.clear()
                            for (i in fragment.cpItemList.indices)
                                fragment.projectNameList.add(fragment.cpItemList[i].cpFirstName)
                            // A new TagSpinnerAdapter is created on every success and set on
                            // projectSpinner, replacing the earlier adapter.
                            val tagAdapter = TagSpinnerAdapter(fragment.projectNameList, fragment, fragment.requireContext())
                            tagAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            fragment.requireView().findViewById<AppCompatSpinner>(R.id.projectSpinner).adapter =
                                tagAdapter
                        }
                    }
                }
                9 -> {
                    // Kind 9 handles only SUCCESS. Loading and errors leave the notification badge
                    // as it was.
                    val activity = target as DashboardActivity
                    val state = value as ViewState<*>? ?: return
                    if (state.status == Status.SUCCESS) {
                        val response = state.data as NotificationCountItem?
                        response?.let { response ->
                            if (response.count > 0) {
                                activity
                                        .findViewById<AppCompatTextView>(R.id.notificationCountTV).visibility =
                                    VISIBLE
                                activity
                                        .findViewById<AppCompatTextView>(R.id.notificationCountTV).text =
                                    response.count.toString()
                            } else activity
                                    .findViewById<AppCompatTextView>(R.id.notificationCountTV).visibility = GONE
                        }
                    }
                }
                10 -> {
                    // Kind 10 fills the home dashboard tiles through the fragment's binding. An
                    // ERROR only dismisses summaryHelper and leaves the earlier text in place.
                    val fragment = target as HomeDashboardFragment
                    val state = value as ViewState<*>? ?: return
                    when (state.status) {
                        Status.LOADING -> fragment.summaryHelper?.show()
                        Status.SUCCESS -> {
                            fragment.summaryHelper?.dismiss()
                            fragment.binding.totalSalesLabel.text = "Total\nSales"
                            // Each missing amount falls back to 0.0, so formatAmount always
                            // receives a number even when the summary is null.
                            fragment.binding.totalSalesTxt.text =
                                HomeDashboardFragment.formatAmount((state.data as AccountSummaryData?)?.totalSales ?: 0.0)
                            // The brokerage label depends on isSalesManager: sales managers see
                            // Brokerage Issued, everyone else Brokerage Earned.
                            fragment.binding.brokerageLabel.text =
                                if (isSalesManager(fragment.requireContext())) "Brokerage\nIssued" else "Brokerage\nEarned"
                            fragment.binding.brokerageEarnTxt.text =
                                HomeDashboardFragment.formatAmount((state.data as AccountSummaryData?)?.commissionEarned ?: 0.0)
                            fragment.binding.uninvoicedLabel.text = "Uninvoiced\nCommission"
                            fragment.binding.invoiceAmtTxt.text =
                                HomeDashboardFragment.formatAmount((state.data as AccountSummaryData?)?.unInvoicedCommission ?: 0.0)
                        }
                        Status.ERROR -> fragment.summaryHelper?.dismiss()
                    }
                }
                11 -> {
                    // Kind 11 handles only SUCCESS. It rebuilds statusFilterItems, pairing a
                    // display label with the raw status.
                    val activity = target as LoanApplicationActivity
                    val state = value as ViewState<*>? ?: return
                    if (state.status == Status.SUCCESS) {
                        activity.statusFilterItems.clear()
                        val statusData = state.data as List<String>
                        for (i in statusData.indices) {
                            activity.statusFilterItems
                                .add(
                                    StatusFilterItem(
                                        statusData[i].replace("_", " ").lowercase(Locale.ROOT).toTitleCase(),
                                        statusData[i]
                                    )
                                )
                        }
                    }
                }
                12 -> {
                    // Kind 12 moves the partner details sheet forward after a successful step.
                    // LOADING does nothing.
                    val fragment = target as CpDetailsSheet
                    val state = value as ViewState<*>? ?: return
                    when (state.status) {
                        Status.ERROR -> state.error?.let { showShortToast(fragment.requireContext(), it) }
                        Status.LOADING -> {}
                        Status.SUCCESS -> {
                            // A success jumps straight to the third step: screenIndex 3, counter
                            // 03, title Check out, button Submit, and only screen3 visible. Each
                            // lookup uses ?., so a missing view is skipped instead of failing.
                            fragment.screenIndex = 3
                            val rootView = fragment.requireView()
                            rootView.findViewById<TextView>(R.id.Count)?.text = "03"
                            rootView.findViewById<TextView>(com.karumi.dexter.R.id.title)?.text = "Check out"
                            rootView.findViewById<AppCompatButton>(R.id.NextBtn)?.text = "Submit"
                            rootView.findViewById<ConstraintLayout>(R.id.screen1)?.visibility = GONE
                            rootView.findViewById<ConstraintLayout>(R.id.screen2)?.visibility = GONE
                            rootView.findViewById<ConstraintLayout>(R.id.screen3)?.visibility = VISIBLE
                        }
                    }
                }
                13 -> {
                    // Kind 13 loads the meeting's question answers, with navigationHelper as the
                    // progress indicator.
                    val activity = target as MeetingDetailActivity
                    val state = value as ViewState<*>? ?: return
                    when (state.status) {
                        Status.ERROR -> {
                            activity.navigationHelper?.dismiss()
                            state.error?.let { showToast(activity, it) }
                        }
                        Status.LOADING -> activity.navigationHelper?.show()
                        Status.SUCCESS -> {
                            activity.navigationHelper?.dismiss()
                            val questionAnswerResponse = state.data as QuestionAnswerResponse?
                            activity.questionAnswers = questionAnswerResponse?.content?.toMutableList() ?: mutableListOf()
                        }
                    }
                }
                14 -> {
                    // Kind 14 follows a reschedule request for the meetings screen.
                    val activity = target as MeetingsActivity
                    val state = value as ViewState<*>? ?: return
                    when (state.status) {
                        Status.LOADING -> activity.progressHelper?.show()
                        Status.SUCCESS -> {
                            activity.progressHelper?.dismiss()
                            showToast(activity, "Your meeting has been Rescheduled")
                            // After the confirmation toast, meetings are fetched again from page 0
                            // with true as the second argument, so the list reflects the change.
                            activity.fetchMeetings(0, true)
                        }
                        Status.ERROR -> {
                            activity.progressHelper?.dismiss()
                            state.error?.let { showToast(activity, it) }
                        }
                    }
                }
                15 -> {
                    // Kind 15 follows a document action in the document list fragment.
                    val fragment = target as DocumentListFragment
                    val state = value as ViewState<*>? ?: return
                    when (state.status) {
                        Status.ERROR -> {
                            state.error?.let { showToast(fragment.requireContext(), it) }
                            fragment.helper?.dismiss()
                        }
                        Status.LOADING -> fragment.helper?.show()
                        Status.SUCCESS -> {
                            fragment.helper?.dismiss()
                            Log.w("TAG", "warnnniinng :  getSmCpDocuments 538")
                            // A success starts a new document load for the current partner, using
                            // id 0 when cpDetails is null, and then notifies the adapter of
                            // whatever data it holds at that moment.
                            fragment.viewModel?.loadDocuments(fragment.cpDetails?.id ?: 0)
                            fragment.documentListAdapter.notifyDataSetChanged()
                        }
                    }
                }
                16 -> {
                    // Kind 16 fills the project spinner of the brokerage detail fragment.
                    val fragment = target as BrokerageDetailFragment
                    val state = value as ViewState<*>? ?: return
                    when (state.status) {
                        Status.ERROR -> state.error?.let { showToast(fragment.context!!, it) }
                        Status.LOADING -> {}
                        Status.SUCCESS -> {
                            fragment.projects.clear()
                            val filterProjectListResponse = state.data as FilterProjectListResponse?
                            fragment.projects.addAll(
                                filterProjectListResponse?.filterProjectList ?: emptyList()
                            )
                            // years is refilled with each project's project_name. A null name is
                            // skipped, so years[i] need not match projects[i]: the names A, null,
                            // C give years A, C.
                            fragment.years.clear()
                            for (i in fragment.projects.indices)
                                fragment.projects[i].project_name?.let { fragment.years.add(it) }
                            // A new StyledSpinnerAdapter is built on every success and replaces
                            // the spinner's adapter.
                            val yearAdapter = StyledSpinnerAdapter(fragment.years, fragment, fragment.context!!)
                            yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            fragment.requireView().findViewById<AppCompatSpinner>(R.id.projectSpinner).adapter =
                                yearAdapter
                        }
                    }
                }
                17 -> {
                    // Kind 17 handles the billing address change request on the profile screen.
                    val activity = target as ProfileActivity
                    val state = value as ViewState<*>? ?: return
                    when (state.status) {
                        Status.ERROR -> {
                            // A null or empty error string shows no toast. The loading dialog is
                            // dismissed either way.
                            if (!state.error.isNullOrEmpty()) {
                                state.error?.let { showToast(activity, it) }
                            }
                            activity.loadingDialog?.dismiss()
                        }
                        Status.LOADING -> activity.loadingDialog?.show()
                        Status.SUCCESS -> {
                            activity.loadingDialog?.dismiss()
                            showToast(
                                activity,
                                "Your request has been submitted successfully for approval"
                            )
                            // On success the address field is locked by turning off focus in touch
                            // mode and disabling it. It is then filled with the returned address,
                            // or an empty string when none came back.
                            activity.findViewById<TextView>(R.id.tv_address_status).text =
                                activity.getString(R.string.profile_edit)
                            activity.findViewById<TextView>(R.id.et_billing_address).isFocusableInTouchMode = false
                            activity.findViewById<TextView>(R.id.et_billing_address).isEnabled = false
                            activity.findViewById<TextView>(R.id.et_billing_address).text =
                                (state.data as profileResponse?)?.address ?: ""
                            // The same address, defaulting to empty, is saved through saveAddress
                            // before the keyboard is hidden.
                            val address = (state.data as profileResponse?)?.address ?: ""
                            saveAddress(activity, address)
                            hideKeyboard(activity)
                        }
                    }
                }
                18 -> {
                    // Kind 18 follows the project detail request. Both ERROR and SUCCESS ask for
                    // incentives for projectSessionId from page 0, and LOADING does nothing.
                    val activity = target as ProjectDetailActivity
                    val state = value as ViewState<*>
                    when (state.status) {
                        Status.ERROR -> activity.viewModelSchemes.fetchIncentives(activity.projectSessionId, 0)
                        Status.LOADING -> {}
                        Status.SUCCESS -> {
                            activity.viewModelSchemes.fetchIncentives(activity.projectSessionId, 0)
                            val incentiveResponse = state.data as ProjectIncentiveResponse?
                            val incentives = incentiveResponse?.content
                            // isProjectDataLoaded is shared on ProjectDetailActivity. It is set
                            // true only when the reply has no incentives. A non-empty reply leaves
                            // it unchanged.
                            if (incentives == null || incentives.isEmpty()) ProjectDetailActivity.isProjectDataLoaded = true
                        }
                    }
                }
                // Kinds 19, 20 and 22 to 28 each call one private handler below. Any kind outside
                // 0 to 28, negatives included, reaches the walk-in handler through else.
                19 -> handleProjectListState(value)
                20 -> handleStatusFilterState(value)
                21 -> {
                    // Kind 21 confirms a cancellation from the schedule bottom sheet.
                    val sheet = target as CancelScheduleBottomSheet
                    val state = value as ViewState<*>
                    when (state.status) {
                        Status.ERROR -> {
                            sheet.loadingHelper?.dismiss()
                            state.error?.let { showToast(sheet.requireContext(), it) }
                        }
                        Status.LOADING -> sheet.loadingHelper?.show()
                        Status.SUCCESS -> {
                            sheet.loadingHelper?.dismiss()
                            // The listener is told of the cancellation before the sheet is
                            // dismissed, so the caller hears of it while the sheet still exists.
                            sheet.listener.onCancelConfirmed()
                            sheet.dismissSheet()
                        }
                    }
                }
                22 -> handleProspectDialogState(value)
                23 -> handleRegionState(value)
                24 -> handleEmailVerifyState(value)
                25 -> handleThemeColorState(value)
                26 -> handleSurveyOtpState(value)
                27 -> handleUploadDocState(value)
                28 -> handleProfileDocumentState(value)
                else -> handleWalkInStatusState(value)
            }
        }

        /**
         * Shows the project list for ProjectListingActivity. It keeps the two progress indicators
         * apart: the swipe layout spinner for a pull to refresh and progressHelper for other
         * loads. Every outcome except LOADING stops whichever indicator is showing.
         */
        private fun handleProjectListState(value: Any?) {
            val activity = target as ProjectListingActivity
            val state = value as ViewState<*>? ?: return
            when (state.status) {
                Status.ERROR -> {
                    // progressHelper is dismissed only when isShowing is true.
                    activity.progressHelper?.let {
                        if (it.isShowing) it.dismiss()
                    }
                    if (activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing) {
                        activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing = false
                    }
                    // With no projects loaded yet, the error text replaces the list in errorHView.
                    // Once projects exist, the error is only toasted, so the current list stays on
                    // screen.
                    if (activity.projects.isEmpty()) {
                        activity.findViewById<TextView>(R.id.errorHView).text = state.error
                        activity.findViewById<TextView>(R.id.errorHView).visibility = VISIBLE
                    } else {
                        state.error?.let { showToast(activity, it) }
                    }
                }

                Status.LOADING -> {
                    // A pull to refresh already shows its own spinner, so progressHelper is shown
                    // only when swipeHRL is not refreshing.
                    if (!activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing) activity.progressHelper?.show()
                }

                Status.SUCCESS -> {
                    // An empty content list shows No projects found and hides the RecyclerView.
                    // projects is not cleared in that case, so its earlier entries remain.
                    if ((state.data as ProjectListResponse?)?.content?.isEmpty()!!) {
                        activity.findViewById<TextView>(R.id.errorHView).visibility = VISIBLE
                        activity.findViewById<RecyclerView>(R.id.projectsListHRV).visibility = GONE
                        activity.findViewById<TextView>(R.id.errorHView).text = "No projects found"
                    } else {
                        activity.findViewById<TextView>(R.id.errorHView).visibility = GONE
                        activity.findViewById<RecyclerView>(R.id.projectsListHRV).visibility = VISIBLE
                        // projects is cleared and refilled in place rather than replaced, then the
                        // adapter is notified.
                        activity.projects.clear()
                        activity.projects.addAll((state.data as ProjectListResponse).content)
                        // The slide-up layout animation is set before the notify and started after
                        // it, so the new rows animate in.
                        activity.findViewById<RecyclerView>(R.id.projectsListHRV).apply {
                            layoutAnimation =
                                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_anim_slideup)
                            activity.projectListAdapter.notifyDataSetChanged()
                            scheduleLayoutAnimation()
                        }
                    }
                    // Success stops both indicators whichever one started the load. The swipe
                    // spinner is turned off only if it is running.
                    if (activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing) {
                        activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing = false
                    }
                    activity.progressHelper?.let {
                        if (it.isShowing) it.dismiss()
                    }
                }
            }
        }

        private fun handleStatusFilterState(value: Any?) {
            // Builds the status filter chips for ProspectManagementActivity, with toolbarHelper as
            // the progress indicator. An ERROR only dismisses it.
            val activity = target as ProspectManagementActivity
            val state = value as ViewState<*>? ?: return
            when (state.status) {
                Status.ERROR -> activity.toolbarHelper?.dismiss()
                Status.LOADING -> activity.toolbarHelper?.show()
                Status.SUCCESS -> {
                    activity.toolbarHelper?.dismiss()
                    val statusList = state.data as List<String>
                    activity.statusFilters.clear()
                    // The first chip is All, with a null value and true as its third argument, so
                    // it sits at index 0 ahead of the server statuses.
                    activity.statusFilters.add(StatusFilterItem("All", null, true))
                    // The adapter is built and attached only when the server returned statuses. An
                    // empty list leaves statusFilters holding only All, with the old adapter still
                    // on statusRV.
                    if (statusList.isNotEmpty()) {
                        for (i in statusList.indices) {
                            val status = statusList[i]
                            // The shown label is looked up in StatusLabels.labels by the raw
                            // status, and the raw status is kept as the item's value.
                            val translatedStatus = StatusLabels.labels.value[status]
                            activity.statusFilters.add(StatusFilterItem(translatedStatus, statusList[i]))
                        }
                        activity.filterAdapter = StatusFilterAdapter(
                            activity.statusFilters,
                            activity,
                            activity
                        )
                        activity.findViewById<RecyclerView>(R.id.statusRV).adapter = activity.filterAdapter
                    }
                }
            }
        }

        private fun handleProspectDialogState(value: Any?) {
            // Follows the contact edit request from EditContactBottomSheet, showing and dismissing
            // its progressDialog.
            val dialog = target as EditContactBottomSheet
            val state = value as ViewState<*>? ?: return
            when (state.status) {
                Status.ERROR -> {
                    dialog.progressDialog?.dismiss()
                    Toast.makeText(dialog.requireContext(), state.error.toString(), Toast.LENGTH_SHORT).show()
                }

                Status.LOADING -> dialog.progressDialog?.show()
                Status.SUCCESS -> {
                    dialog.progressDialog?.dismiss()
                    (dialog.activity as ProspectManagementActivity).fetchBookings(0)
                    dialog.refresh()
                }
            }
        }

        private fun handleRegionState(value: Any?) {
            // Fills the sub-region list on SignUpActivity, showing the micro-market picker only
            // when the config allows it and there is something to pick.
            val activity = target as SignUpActivity
            val state = value as ViewState<*>
            when (state.status) {
                Status.ERROR -> {
                    // viewModel is asserted non-null here and dismissed only when isShowing is
                    // true.
                    if (activity.viewModel!!.isShowing) {
                        activity.viewModel?.dismiss()
                    }
                    // The error toast uses applicationContext rather than the activity.
                    state.error?.let { showShortToast(activity.applicationContext, it) }
                }

                Status.LOADING -> activity.viewModel?.show()
                Status.SUCCESS -> {
                    if (activity.viewModel!!.isShowing) {
                        activity.viewModel?.dismiss()
                    }
                    // reserveListT is cleared and gets the select_sub_region prompt at index 0,
                    // followed by the server regions. Two regions give a list of three.
                    val managerList = activity.reserveListT
                    managerList.clear()
                    managerList.add(activity.getString(R.string.select_sub_region))
                    managerList.addAll(state.data as List<String>)

                    val userConfig = getConfig(activity)
                    // The block is touched only when ismicroMarketeEnable is true in the stored
                    // config. Otherwise its visibility stays as it was.
                    if (userConfig?.jsonConfig?.ismicroMarketeEnable == true) {
                        // A size of 1 or less means only the prompt is present, so the
                        // micro-market block is hidden. Otherwise it is shown with a fresh adapter
                        // over the same list and a threshold of 1.
                        if (managerList.size <= 1) {
                            activity.findViewById<ConstraintLayout>(R.id.cl_micro_market).visibility = GONE
                        } else {
                            activity.findViewById<ConstraintLayout>(R.id.cl_micro_market).visibility = VISIBLE
                            val managerAdapter = ArrayAdapter(
                                activity,
                                android.R.layout.simple_dropdown_item_1line,
                                managerList
                            )
                            activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_micro_market)
                                .threshold = 1
                            activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_micro_market)
                                .setAdapter(managerAdapter)
                        }
                    }
                }
            }
        }

        private fun handleEmailVerifyState(value: Any?) {
            // Follows email verification for OtpVerifyDialogFragment. Each outcome closes
            // loadingDialog only when it is showing.
            val dialog = target as OtpVerifyDialogFragment
            val state = value as ViewState<*>
            when (state.status) {
                Status.ERROR -> {
                    if (dialog.loadingDialog?.isShowing == true) dialog.loadingDialog?.dismiss()
                    state.error?.let { showShortToast(dialog.requireContext(), it) }
                }

                Status.LOADING -> dialog.loadingDialog?.show()
                Status.SUCCESS -> {
                    // On success the EmailVerified event is tracked, the dialog closes, and the
                    // callback receives action 0, the dialog's mode, and 0.
                    WebEngageTracker.trackEvent("EmailVerified")
                    if (dialog.loadingDialog?.isShowing == true) dialog.loadingDialog?.dismiss()
                    dialog.callback?.onAction(0, dialog.mode, 0)
                }
            }
        }

        private fun handleThemeColorState(value: Any?) {
            // Saves theme colors from SplashAct's reply into the user_data preferences. Nothing is
            // written unless the status is SUCCESS and data is present.
            val activity = target as SplashAct
            val state = value as ViewState<*>? ?: return
            // Entries with type DARK write the _DARK keys, and every other type writes the plain
            // keys. With several entries of one kind, the last one written wins.
            if (state.status == Status.SUCCESS && state.data != null) {
                (state.data as GetThemeColorResponse).forEach {
                    if (it.type == "DARK") {
                        // Each key is written in its own edit block, which applies on its own.
                        // OVERALL_COLOR_DARK receives buttonColor, the same value as
                        // BUTTON_COLOR_DARK.
                        activity.application
                                .getSharedPreferences(
                                    activity.application.getString(R.string.user_data),
                                    MODE_PRIVATE
                                ).edit {
                                    putString(
                                        "BUTTON_COLOR_DARK",
                                        it.buttonColor
                                    )
                                }
                        activity.application
                                .getSharedPreferences(
                                    activity.application.getString(R.string.user_data),
                                    MODE_PRIVATE
                                ).edit {
                                    putString(
                                        "OVERALL_COLOR_DARK",
                                        it.buttonColor
                                    )
                                }
                        activity.application
                                .getSharedPreferences(
                                    activity.application.getString(R.string.user_data),
                                    MODE_PRIVATE
                                ).edit {
                                    putString(
                                        "TITLE_COLOR_DARK",
                                        it.titleColor
                                    )
                                }
                    } else {
                        // Non-DARK entries fill BUTTON_COLOR, OVERALL_COLOR and TITLE_COLOR.
                        // OVERALL_COLOR also takes buttonColor here.
                        activity.application
                                .getSharedPreferences(
                                    activity.application.getString(R.string.user_data),
                                    MODE_PRIVATE
                                ).edit {
                                    putString(
                                        "BUTTON_COLOR",
                                        it.buttonColor
                                    )
                                }
                        activity.application
                                .getSharedPreferences(
                                    activity.application.getString(R.string.user_data),
                                    MODE_PRIVATE
                                ).edit {
                                    putString(
                                        "OVERALL_COLOR",
                                        it.buttonColor
                                    )
                                }
                        activity.application
                                .getSharedPreferences(
                                    activity.application.getString(R.string.user_data),
                                    MODE_PRIVATE
                                ).edit {
                                    putString(
                                        "TITLE_COLOR",
                                        it.titleColor
                                    )
                                }
                    }
                }
            }
        }

        private fun handleSurveyOtpState(value: Any?) {
            // Handles the survey OTP request on SurveyFormActivity and opens the OTP entry dialog
            // when it succeeds.
            val activity = target as SurveyFormActivity
            val state = value as ViewState<*>
            // ERROR falls to the else branch, which only dismisses the helper and shows no
            // message.
            when (state.status) {
                Status.LOADING -> activity.getSurveyHelper()?.show()
                Status.SUCCESS -> {
                    activity.getSurveyHelper()?.dismiss()
                    // pendingIndex keeps the reply id for the resend link. A null id makes a
                    // resend tap do nothing.
                    activity.pendingIndex = (state.data as GeneralResponse?)?.id
                    Toast.makeText(activity, " Please verify OTP.", Toast.LENGTH_SHORT).show()

                    // A new dialog is inflated on every success and cannot be cancelled, so back
                    // and outside taps do not close it. The close icon is the dismiss wired here.
                    val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_signup_otp_verify, null)
                    val builder = AlertDialog.Builder(activity)
                        .setView(dialogView)
                        .setCancelable(false)
                    val dialog = builder.create()

                    val otp1 = dialogView.findViewById<EditText>(R.id.et_otp1)
                    val otp2 = dialogView.findViewById<EditText>(R.id.et_otp2)
                    val otp3 = dialogView.findViewById<EditText>(R.id.et_otp3)
                    val otp4 = dialogView.findViewById<EditText>(R.id.et_otp4)
                    val verifyBtn = dialogView.findViewById<Button>(R.id.btn_verify_otp)
                    val closeIcon = dialogView.findViewById<ImageView>(R.id.iv_close)
                    val resendText = dialogView.findViewById<TextView>(R.id.tv_resend_otp)

                    closeIcon.setOnClickListener { dialog.dismiss() }
                    verifyBtn.setOnClickListener(OtpSubmitListener(otp1, otp2, otp3, otp4, activity, activity))
                    resendText.setOnClickListener {
                        val requestId = activity.pendingIndex ?: return@setOnClickListener
                        // A resend asks the survey view model for a new code for the same request
                        // id. It does not reopen or rebuild the dialog.
                        activity.surveyVm.regenerateOtp(requestId)
                    }

                    // Each field's watcher and key listener receive its index together with the
                    // same four-field list.
                    val otpFields = arrayListOf(otp1, otp2, otp3, otp4)
                    otpFields.forEachIndexed { index, editText ->
                        editText.addTextChangedListener(OtpTextWatcher(index, otpFields))
                        editText.setOnKeyListener(OtpBackspaceListener(otpFields, index))
                    }
                    dialog.show()
                }

                else -> activity.getSurveyHelper()?.dismiss()
            }
        }

        private fun handleUploadDocState(value: Any?) {
            // Manages only progressDialog for UploadDocActivity. A success has no other effect
            // here, and errors are toasted when present.
            val activity = target as UploadDocActivity
            val state = value as ViewState<*>? ?: return
            when (state.status) {
                Status.ERROR -> {
                    state.error?.let { showToast(activity, it) }
                    activity.progressDialog?.dismiss()
                }

                Status.LOADING -> activity.progressDialog?.show()
                Status.SUCCESS -> activity.progressDialog?.dismiss()
            }
        }

        private fun handleProfileDocumentState(value: Any?) {
            // Shows an uploaded profile document on UploadDocumentActivity and records the reply
            // message.
            val activity = target as UploadDocumentActivity
            val state = value as ViewState<*>? ?: return
            when (state.status) {
                Status.ERROR -> activity.helper?.dismiss()

                Status.LOADING -> activity.helper?.show()

                Status.SUCCESS -> {
                    activity.helper?.dismiss()
                    val documentLink = activity.profileDocument.link
                    // The image loads only when the document already has a link and isView is
                    // true. Glide loads the returned message with ic_document as a placeholder,
                    // and the upload placeholder is hidden.
                    if (!documentLink.isNullOrEmpty() && activity.isView) {
                        Glide
                            .with(activity.applicationContext)
                            .load((state.data as GeneralResponse?)?.message)
                            .placeholder(R.drawable.ic_document)
                            .into(activity.findViewById<AppCompatImageView>(R.id.iv_document_item))
                        activity.findViewById<AppCompatImageView>(R.id.iv_placeholder_upload).visibility = GONE
                    }
                    // cachedText takes the message on every success, even when no image was
                    // loaded.
                    activity.cachedText = (state.data as GeneralResponse?)?.message
                }
            }
        }

        private fun handleWalkInStatusState(value: Any?) {
            // Drives WalkInStatusActivity's list. Three progress indicators are kept apart: the
            // swipe spinner for a pull to refresh, the adapter's loading row once pendingRefresh
            // is true, and statusHelper for the first load. The swipe check comes first, so a
            // refresh takes priority over the other two.
            val activity = target as WalkInStatusActivity
            val state = value as ViewState<*>? ?: return
            when (state.status) {
                Status.ERROR -> {
                    if (activity.findViewById<SwipeRefreshLayout>(R.id.refreshRL).isRefreshing) {
                        activity.findViewById<SwipeRefreshLayout>(R.id.refreshRL).isRefreshing = false
                    } else if (activity.pendingRefresh) {
                        activity.walkInStatusAdapter?.setLoading(false)
                        // On the paging path the adapter's loading row is turned off and the
                        // scroll listener's page is rolled back. The error toast below follows
                        // every path.
                        activity.scrollListener?.rollbackPage()
                    } else {
                        activity.statusHelper?.dismiss()
                    }
                    state.error?.let { showToast(activity, it) }
                }

                Status.LOADING -> {
                    // Once pendingRefresh is true, loads show the adapter's loading row instead of
                    // statusHelper.
                    if (activity.pendingRefresh) {
                        activity.walkInStatusAdapter?.setLoading(true)
                    } else {
                        activity.statusHelper?.show()
                    }
                }

                Status.SUCCESS -> {
                    if (activity.findViewById<SwipeRefreshLayout>(R.id.refreshRL).isRefreshing) {
                        activity.findViewById<SwipeRefreshLayout>(R.id.refreshRL).isRefreshing = false
                    } else if (activity.pendingRefresh) {
                        activity.walkInStatusAdapter?.setLoading(false)
                    } else {
                        activity.statusHelper?.dismiss()
                    }
                    (state.data as WalkInStatusModel?)?.let {
                        // A non-empty list reveals the RecyclerView and hides placeHolderTV if the
                        // list was hidden.
                        if (it.opportunityList?.isNotEmpty() == true) {
                            val recyclerView = activity.findViewById<RecyclerView>(R.id.walkInStatusRCV)
                            if (recyclerView.visibility == GONE) {
                                recyclerView.visibility = VISIBLE
                                activity.findViewById<AppCompatTextView>(R.id.placeHolderTV).visibility = GONE
                            }
                            // With an adapter already in place, later results only notify it. The
                            // first success builds WalkInStatusAdapter with the view model,
                            // attaches it with the slide-up animation, and sets pendingRefresh to
                            // true.
                            if (activity.pendingRefresh) {
                                activity.walkInStatusAdapter?.notifyDataSetChanged()
                            } else {
                                activity.walkInStatusAdapter = WalkInStatusAdapter(
                                    activity,
                                    activity.getWalkInStatusViewModel()
                                )
                                recyclerView.apply {
                                    layoutAnimation =
                                        AnimationUtils.loadLayoutAnimation(context, R.anim.layout_anim_slideup)
                                    if (activity.pendingRefresh) activity.walkInStatusAdapter?.notifyDataSetChanged()
                                    else adapter = activity.walkInStatusAdapter
                                    scheduleLayoutAnimation()
                                }
                                activity.pendingRefresh = true
                            }
                        } else if (it.opportunityList != null) {
                            activity.findViewById<RecyclerView>(R.id.walkInStatusRCV).visibility = GONE
                            activity.findViewById<AppCompatTextView>(R.id.placeHolderTV).visibility = VISIBLE
                        }
                    }
                }
            }
        }
}
