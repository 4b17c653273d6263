/*
 * Routes each ViewState emitted to one observer onto the screen it was built for. screenId picks a
 * branch, target is cast to that screen's activity, fragment or sheet, and value is cast to a
 * ViewState whose payload matches that screen. Most branches follow the same cycle: show a loading
 * dialog on LOADING, dismiss it on SUCCESS or ERROR, then fill lists, toggle views or start the
 * next activity. Several list screens share one paging rule: a pull-to-refresh result replaces the
 * list, a first load replaces it with an animation, later pages are appended, and an error rolls
 * the pager back. The only state the dispatcher keeps itself is the dashboard banner Timer and
 * page listener, and because screenId is fixed at construction each instance serves a single
 * screen.
 */
package unnamed

import androidx.lifecycle.Observer
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.beltenor.brigade.data.models.AboutUsBody
import com.beltenor.brigade.data.models.AccountSummaryData
import com.beltenor.brigade.data.models.CPDetailsSM
import com.beltenor.brigade.data.models.EventDetails
import com.beltenor.brigade.data.models.LeadStatusModel
import com.beltenor.brigade.data.models.LeadStatusResponse
import com.beltenor.brigade.data.models.MeetingList
import com.beltenor.brigade.data.models.MemberActivityModel
import com.beltenor.brigade.data.models.MemberContent
import com.beltenor.brigade.data.models.ModuleModel
import com.beltenor.brigade.data.models.NotificationCountItem
import com.beltenor.brigade.data.models.OtpResponse
import com.beltenor.brigade.data.models.POList
import com.beltenor.brigade.data.models.ProfileDocument
import com.beltenor.brigade.data.models.ProjectContentForSearch
import com.beltenor.brigade.data.models.ProjectFaqResponse
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.SMContactInfo
import com.beltenor.brigade.data.models.SMListResponse
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.SummaryItem
import com.beltenor.brigade.data.models.Tags
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.bannerRes
import com.beltenor.brigade.data.models.businessListRes
import com.beltenor.brigade.data.models.employeeListResponse
import com.beltenor.brigade.ui.about_us.AboutUsNewActivity
import com.beltenor.brigade.ui.agreement.AccountAgreementActivity
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity
import com.beltenor.brigade.ui.business_dev.BusinessDevAct
import com.beltenor.brigade.ui.contact_sm.ContactSMActivity
import com.beltenor.brigade.ui.customers.FilterCustomBottomSheetAct
import com.beltenor.brigade.ui.documents.DocListingActivity
import com.beltenor.brigade.ui.e_learning.TrainingListActivity
import com.beltenor.brigade.ui.events.event_details.EventsDetailsActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.brigade.ui.happinest_bank.sign_invoice.SignInvoiceActivity
import com.beltenor.brigade.ui.home.HomeActivity
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity
import com.beltenor.brigade.ui.meetings.MeetingsActivity
import com.beltenor.brigade.ui.my_cp.CpDetailsActivity
import com.beltenor.brigade.ui.my_cp.CpListActivity
import com.beltenor.brigade.ui.mycp.MyCpListingAct
import com.beltenor.brigade.ui.profile.ProfileDocumentsActivity
import com.beltenor.brigade.ui.project_sm_selection.ActiveProjectActivity
import com.beltenor.brigade.ui.uploaddoc.DocumentListActivity
import com.beltenor.winnre.larsentoubro.R
import com.makeramen.roundedimageview.RoundedImageView

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * screenId must match the runtime type of target. Every branch casts target with as, so a
 * mismatched pair throws ClassCastException on the first emission. target is held in a val for as
 * long as this observer is registered.
 */
class StateDispatcher(
    val screenId: Int,
    val target: Any
) : Observer<Any?> {
    /**
     * Timer started by the latest non-empty banner response on the dashboard, or null until then.
     * It is kept so the next response can cancel it before scheduling a new one, which leaves at
     * most one running per dispatcher.
     */
    private var bannerTimer: Timer? = null
    /**
     * Page-change listener added to the banner ViewPager by the last non-empty banner response. It
     * is remembered so it can be removed before a replacement is added, which keeps a single
     * listener from this dispatcher attached.
     */
    private var bannerPageListener: ViewPager.OnPageChangeListener? = null
    /**
     * Called with each new value. A null value, or a ViewState whose status matches no case,
     * leaves the screen untouched, with some exceptions. Branches 8, 23 and 24 use casts that do
     * not accept null, so null throws there. Branch 21 dismisses its dialog for anything else.
     */
    override fun onChanged(value: Any?) {
        when (screenId) {
            0 -> {
                val activity = target as AboutUsNewActivity
                // The generic argument is erased, so this cast only checks that value is a
                // ViewState. A payload of another type fails later, where its content is used.
                val viewState: ViewState<AboutUsBody?>? = value as ViewState<AboutUsBody?>?
                if (viewState?.status == com.beltenor.brigade.data.models.Status.LOADING) {
                    activity.dialog?.show()
                } else if (viewState?.status == com.beltenor.brigade.data.models.Status.SUCCESS) {
                    activity.dialog?.dismiss()
                    // The list is cleared before refilling, so a repeated SUCCESS replaces the
                    // tutorials instead of appending to them. A null content leaves the list
                    // empty, and the section is then hidden below.
                    activity.aboutUsList.clear()
                    val content = viewState!!.data?.content
                    if (content != null) {
                        activity.aboutUsList.addAll(content)
                    }
                    if (activity.aboutUsList.isEmpty()) {
                        (activity.findCachedViewById(R.id.tutorialLY) as LinearLayout).visibility = View.GONE
                    } else {
                        (activity.findCachedViewById(R.id.tutorialLY) as LinearLayout).visibility = View.VISIBLE
                        (activity.findCachedViewById(R.id.tutorialRV) as RecyclerView).layoutManager =
                            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                        // A new horizontal layout manager and a new adapter are built on every
                        // non-empty SUCCESS. Each adapter is bound to the same aboutUsList
                        // instance the activity holds.
                        activity.adapter = BuilderAdapter(
                            activity,
                            AboutUsActivityHandler(activity),
                            activity.aboutUsList
                        )
                        (activity.findCachedViewById(R.id.tutorialRV) as RecyclerView).adapter = activity.adapter
                    }
                } else if (viewState?.status == com.beltenor.brigade.data.models.Status.ERROR) {
                    // On error the tutorial section is hidden, whatever it showed before.
                    activity.dialog?.dismiss()
                    (activity.findCachedViewById(R.id.tutorialLY) as LinearLayout).visibility = View.GONE
                }
            }

            1 -> {
                // Handles the upload result of the agreement screen. That screen is itself opened
                // by branch 6 and by handleDocumentAgreement.
                val activity = target as AccountAgreementActivity
                val viewState: ViewState<Any?>? = value as ViewState<Any?>?
                when (viewState?.status) {
                    com.beltenor.brigade.data.models.Status.ERROR -> {
                        // The error text is shown before the dialog is dismissed. A null error
                        // only dismisses the dialog.
                        viewState!!.error?.let { activity.showMessage(it) }
                        activity.loadingDialog?.dismiss()
                    }

                    com.beltenor.brigade.data.models.Status.LOADING -> activity.loadingDialog?.show()
                    com.beltenor.brigade.data.models.Status.SUCCESS -> {
                        activity.loadingDialog?.dismiss()
                        activity.applicationContext.showToast("Document Uploaded Successfully")
                        // On success the screen closes itself after a fixed toast, returning to
                        // whichever screen started it.
                        activity.finish()
                    }

                    else -> {}
                }
            }

            2 -> {
                val activity = target as AddBookingActivity
                val viewState: ViewState<List<ProjectContentForSearch>?>? =
                    value as ViewState<List<ProjectContentForSearch>?>?
                if (viewState?.status == com.beltenor.brigade.data.models.Status.SUCCESS) {
                    // projectNameList is rebuilt on each SUCCESS in the order of data. The
                    // activity's projectList is appended to rather than cleared, so dropdown
                    // position i matches projectList index i only when projectList was empty
                    // before this call.
                    val projectNameList = ArrayList<String>()
                    // data must be non-null here, and so must every item's projectName, because
                    // both are asserted with !! and throw otherwise.
                    val size = viewState!!.data!!.size
                    var i = 0
                    while (i < size) {
                        // Each item is copied into a new ProjectContentForSearch that keeps only
                        // id, projectName and projectLogo.
                        activity.projectList.add(
                            ProjectContentForSearch(
                                viewState.data!![i].id,
                                viewState.data!![i].projectName,
                                viewState.data!![i].projectLogo
                            )
                        )
                        projectNameList.add(viewState.data!![i].projectName!!)
                        i++
                    }
                    // The names reach ProjectDropdownAdapter2 wrapped in a Ref.ObjectRef whose
                    // element is this list. AutoCompleteTextView treats a threshold below 1 as 1,
                    // so suggestions open after one typed character.
                    activity.projectNamesArrayAdapter =
                        ProjectDropdownAdapter2(activity, kotlin.jvm.internal.Ref.ObjectRef<List<String>>().apply { element = projectNameList })
                    (activity.findCachedViewById(R.id.actv_project_rl) as AppCompatAutoCompleteTextView).threshold = 0
                    (activity.findCachedViewById(R.id.actv_project_rl) as AppCompatAutoCompleteTextView)
                        .setAdapter(activity.projectNamesArrayAdapter)
                }
            }

            3 -> {
                // Business list with paging. The path taken depends on whether the pull-to-refresh
                // spinner is active and on the activity's loadingMore flag.
                val act = target as BusinessDevAct
                val vs = value as ViewState<businessListRes?>?
                when (vs?.status) {
                    com.beltenor.brigade.data.models.Status.SUCCESS -> {
                        // Refresh path: the spinner is stopped, the list is replaced with the new
                        // items, loadingMore is reset to false and the layout animation runs.
                        if ((act.findCachedViewById(R.id.refreshRL) as SwipeRefreshLayout).isRefreshing) {
                            (act.findCachedViewById(R.id.refreshRL) as SwipeRefreshLayout).isRefreshing = false
                            act.businessItems.clear()
                            act.loadingMore = false
                            act.businessItems.addAll(
                                vs!!.data?.businessList ?: emptyList()
                            )
                            act.runLayoutAnimation(act.findCachedViewById(R.id.bdRv) as RecyclerView)
                        } else {
                            (act.findCachedViewById(R.id.refreshRL) as SwipeRefreshLayout).isRefreshing = false
                            // Non-refresh path with loadingMore false is a first load: old items
                            // are cleared and the animation started before the new ones are added.
                            // With loadingMore true the page is appended, so 10 shown items plus a
                            // 10-item page give 20.
                            if (!act.loadingMore) {
                                act.businessItems.clear()
                                act.runLayoutAnimation(act.findCachedViewById(R.id.bdRv) as RecyclerView)
                            }
                            act.businessItems.addAll(
                                vs!!.data?.businessList ?: emptyList()
                            )
                            // notifyDataSetChanged is called only on this path; the refresh path
                            // above does not call it.
                            act.adapter?.notifyDataSetChanged()
                        }
                        // errorTv is shown whenever the list is empty after either path, including
                        // when businessList is null.
                        if (act.businessItems.isEmpty()) {
                            (act.findCachedViewById(R.id.errorTv) as AppCompatTextView).visibility = View.VISIBLE
                        } else {
                            (act.findCachedViewById(R.id.errorTv) as AppCompatTextView).visibility = View.GONE
                        }
                    }

                    com.beltenor.brigade.data.models.Status.ERROR -> {
                        if ((act.findCachedViewById(R.id.refreshRL) as SwipeRefreshLayout).isRefreshing) {
                            (act.findCachedViewById(R.id.refreshRL) as SwipeRefreshLayout).isRefreshing = false
                        }
                        vs!!.error?.let { act.showMessage(it) }
                        // rollbackPage is called on every error, whether or not a refresh was in
                        // progress.
                        act.scrollListener?.rollbackPage()
                    }

                    else -> {}
                }
            }

            4 -> {
                val activity = target as ContactSMActivity
                // The three contact sections are shown only when data is present; otherwise they
                // stay hidden.
                val viewState = value as ViewState<SMContactInfo?>?
                when (viewState?.status) {
                    com.beltenor.brigade.data.models.Status.LOADING -> activity.loadingDialog?.show()
                    com.beltenor.brigade.data.models.Status.SUCCESS -> {
                        activity.loadingDialog?.dismiss()
                        // A SUCCESS without data hides the same three sections as an error, but
                        // shows no message.
                        if (viewState!!.data == null) {
                            (activity.findCachedViewById(R.id.detailsLY) as ConstraintLayout).visibility = View.GONE
                            (activity.findCachedViewById(R.id.mailWhatsappLY) as LinearLayout).visibility = View.GONE
                            (activity.findCachedViewById(R.id.callLY) as ConstraintLayout).visibility = View.GONE
                        } else {
                            (activity.findCachedViewById(R.id.detailsLY) as ConstraintLayout).visibility = View.VISIBLE
                            (activity.findCachedViewById(R.id.mailWhatsappLY) as LinearLayout).visibility = View.VISIBLE
                            (activity.findCachedViewById(R.id.callLY) as ConstraintLayout).visibility = View.VISIBLE
                            val data = viewState.data
                            val phone = data?.mobileNumber
                            // primaryText and secondaryText are stored on the activity as well as
                            // shown, and each holds an empty string when its value is missing. For
                            // example, a mobileNumber of 12345 becomes "+91 12345".
                            activity.primaryText = if (phone.isNullOrEmpty()) "" else "+91 $phone"
                            val mail = data?.email
                            activity.secondaryText = if (mail.isNullOrEmpty()) "" else mail
                            val name = data?.name
                            // When name is null or empty, the name and avatar views keep what they
                            // held before. Otherwise the avatar letter is the first character,
                            // upper-cased with Locale.ROOT, so "sales" shows S.
                            if (!name.isNullOrEmpty()) {
                                (activity.findCachedViewById(R.id.name) as TextView).text = name
                                (activity.findCachedViewById(R.id.nameLetterTV) as AppCompatTextView).text =
                                    viewState.data?.name?.substring(0, 1)?.uppercase(Locale.ROOT)
                            }
                            (activity.findCachedViewById(R.id.mail) as TextView).text = activity.secondaryText
                            (activity.findCachedViewById(R.id.mobileTV) as TextView).text = activity.primaryText
                        }
                    }

                    com.beltenor.brigade.data.models.Status.ERROR -> {
                        // An error hides all three contact sections before the error text is
                        // shown.
                        activity.loadingDialog?.dismiss()
                        (activity.findCachedViewById(R.id.detailsLY) as ConstraintLayout).visibility = View.GONE
                        (activity.findCachedViewById(R.id.mailWhatsappLY) as LinearLayout).visibility = View.GONE
                        (activity.findCachedViewById(R.id.callLY) as ConstraintLayout).visibility = View.GONE
                        viewState!!.error?.let { activity.showToast(it) }
                    }

                    else -> {}
                }
            }

            5 -> {
                // Builds the lead statuses for the filter sheet and preselects the one matching
                // bookingId.
                val act = target as FilterCustomBottomSheetAct
                val viewState: ViewState<LeadStatusResponse?>? = value as ViewState<LeadStatusResponse?>?
                when (viewState?.status) {
                    com.beltenor.brigade.data.models.Status.LOADING -> act.loadingDialog?.show()
                    com.beltenor.brigade.data.models.Status.SUCCESS -> {
                        act.loadingDialog?.dismiss()
                        // Statuses are rebuilt from scratch on each SUCCESS. Entries whose
                        // bkStatus is null or empty are skipped, so a response of A, "", null, B
                        // yields two rows. A null leadStatusList yields none.
                        act.leadStatuses.clear()
                        val leadStatuses = viewState!!.data?.leadStatusList ?: emptyList()
                        val size = leadStatuses.size
                        var i = 0
                        while (i < size) {
                            val status = viewState.data?.leadStatusList?.get(i)?.bkStatus
                            if (status != "" && status != null) {
                                act.leadStatuses.add(
                                    LeadStatusModel(
                                        viewState.data!!.leadStatusList!![i].bkStatus
                                    )
                                )
                            }
                            i++
                        }
                        act.bookingStatusAdapter?.notifyDataSetChanged()
                        // An empty bookingId skips the preselection scan. The scan is
                        // case-sensitive because ignoreCase is false, and it does not stop at the
                        // first hit. If rows 1 and 3 both match, selectedStatusIndex ends at 3;
                        // with no match the previous index is kept.
                        if (act.bookingId != "") {
                            val size1 = act.leadStatuses.size
                            for (i2 in 0 until size1) {
                                if (act.leadStatuses[i2].bkStatus.equals(act.bookingId, false)) {
                                    act.selectedStatusIndex = i2
                                    act.bookingStatusAdapter?.selectedPosition = i2
                                    act.bookingStatusAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }

                    com.beltenor.brigade.data.models.Status.ERROR -> {
                        act.loadingDialog?.dismiss()
                        viewState!!.error?.let { act.showMessage(it) }
                    }

                    else -> {}
                }
            }

            6 -> {
                // Fetches a document link and opens the agreement screen through agreementLauncher
                // rather than startActivity. Unlike handleDocumentAgreement, it also passes
                // isFromProfile.
                val activity = target as DocListingActivity
                val viewState: ViewState<ProfileDocument?>? = value as ViewState<ProfileDocument?>?
                when (viewState?.status) {
                    com.beltenor.brigade.data.models.Status.LOADING -> activity.loadingDialog?.show()
                    com.beltenor.brigade.data.models.Status.SUCCESS -> {
                        activity.loadingDialog?.dismiss()
                        val intent = Intent(
                            activity,
                            AccountAgreementActivity::class.java
                        )
                        // profileDocument is the document held on the activity as
                        // selectedDocument. pdfLink is put even when it is null because the
                        // response has no data.
                        intent.putExtra("profileDocument", activity.selectedDocument)
                        intent.putExtra("pdfLink", viewState!!.data?.link)
                        intent.putExtra("isFromProfile", activity.isFromProfile)
                        activity.agreementLauncher.launch(intent)
                    }

                    com.beltenor.brigade.data.models.Status.ERROR -> {
                        activity.loadingDialog?.dismiss()
                        viewState!!.error?.let { activity.applicationContext.showToast(it) }
                    }

                    else -> {}
                }
            }

            7 -> {
                // Training modules with paging. On LOADING the dialog is skipped while the
                // pull-to-refresh spinner already shows progress.
                val activity = target as TrainingListActivity
                val viewState: ViewState<ModuleModel?>? = value as ViewState<ModuleModel?>?
                when (viewState?.status) {
                    com.beltenor.brigade.data.models.Status.LOADING -> {
                        if (!(activity.findCachedViewById(R.id.swipeRefresh) as SwipeRefreshLayout).isRefreshing) {
                            activity.loadingDialog?.show()
                        }
                    }

                    com.beltenor.brigade.data.models.Status.SUCCESS -> {
                        if ((activity.findCachedViewById(R.id.swipeRefresh) as SwipeRefreshLayout).isRefreshing) {
                            (activity.findCachedViewById(R.id.swipeRefresh) as SwipeRefreshLayout).isRefreshing = false
                            // Refresh path: the modules are replaced and the slide-up layout
                            // animation replayed. The animation is set before notifyDataSetChanged
                            // and scheduled after it, so it applies to the new rows.
                            activity.modules.clear()
                            val content = viewState!!.data?.content
                            activity.modules.addAll(content ?: emptyList())
                            val recyclerView = activity.findCachedViewById(R.id.trainingRCV) as RecyclerView
                            val animation =
                                AnimationUtils.loadLayoutAnimation(
                                    recyclerView.context,
                                    R.anim.layout_anim_slideup
                                )
                            recyclerView.layoutAnimation = animation
                            activity.adapter?.notifyDataSetChanged()
                            recyclerView.scheduleLayoutAnimation()
                        } else {
                            activity.loadingDialog?.dismiss()
                            // Non-refresh path: an empty list means a first load, which fills and
                            // animates. A non-empty list means a further page, which is appended
                            // without animation.
                            if (activity.modules.isEmpty()) {
                                activity.modules.clear()
                                val content2 = viewState!!.data?.content
                                activity.modules.addAll(content2 ?: emptyList())
                                val recyclerView2 = activity.findCachedViewById(R.id.trainingRCV) as RecyclerView
                                val animation2 =
                                    AnimationUtils.loadLayoutAnimation(
                                        recyclerView2.context,
                                        R.anim.layout_anim_slideup
                                    )
                                recyclerView2.layoutAnimation = animation2
                                activity.adapter?.notifyDataSetChanged()
                                recyclerView2.scheduleLayoutAnimation()
                            } else {
                                val content3 = viewState!!.data?.content
                                activity.modules.addAll(content3 ?: emptyList())
                                activity.adapter?.notifyDataSetChanged()
                            }
                        }
                    }

                    com.beltenor.brigade.data.models.Status.ERROR -> {
                        if ((activity.findCachedViewById(R.id.swipeRefresh) as SwipeRefreshLayout).isRefreshing) {
                            (activity.findCachedViewById(R.id.swipeRefresh) as SwipeRefreshLayout).isRefreshing = false
                        }
                        activity.loadingDialog?.dismiss()
                        viewState!!.error?.let { activity.showMessage(it) }
                        // Every error rolls back the scroll listener's page, even one that comes
                        // from a refresh.
                        activity.scrollListener?.rollbackPage()
                    }

                    else -> {}
                }
            }

            8 -> {
                val activity = target as EventsDetailsActivity
                // This cast is to a non-null ViewState, so a null value throws here instead of
                // being ignored.
                val viewState: ViewState<EventDetails?> = value as ViewState<EventDetails?>
                when (viewState.status) {
                    com.beltenor.brigade.data.models.Status.LOADING -> activity.loadingDialog?.show()
                    com.beltenor.brigade.data.models.Status.SUCCESS -> {
                        activity.loadingDialog?.dismiss()
                        // eventDetails is replaced by the new data even when it is null, and the
                        // rest of the branch reads it back from the activity.
                        activity.eventDetails = viewState.data
                        // eventStatus is derived from endDate only when the activity has none. A
                        // non-empty value passed in is kept as given.
                        if (activity.eventStatus.isNullOrEmpty()) {
                            val eventDetails = activity.eventDetails
                            val endDateStr = eventDetails?.endDate
                            var isPast = false
                            if (endDateStr != null) {
                                val simpleDateFormat =
                                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                try {
                                    // DateFormat.parse(String) reads only the leading
                                    // year-month-day and ignores any text after it, so a value
                                    // with a time part still parses. The result is midnight at the
                                    // start of that day in the default time zone. An event
                                    // therefore counts as past from the start of its end day
                                    // onward.
                                    val endDate = simpleDateFormat.parse(endDateStr)
                                    val currentDate = Date()
                                    val cal = Calendar.getInstance()
                                    cal.time = endDate
                                    isPast = cal.time.before(currentDate)
                                } catch (e: ParseException) {
                                    // ignore, leave false
                                }
                            }
                            // A missing endDate, or one that cannot be parsed, leaves isPast false
                            // and so yields upcoming.
                            activity.eventStatus = if (isPast) "past" else "upcoming"
                        }
                        // For sales managers or employees, the button is visible only for past
                        // events. For other users, its visibility is not changed here.
                        if (isSalesManagerOrEmployee(activity)) {
                            (activity.findCachedViewById(R.id.eventBTN) as Button).visibility =
                                if (activity.eventStatus == "past") View.VISIBLE else View.GONE
                        }
                        // Past events get the gallery label. A registered upcoming event gets the
                        // join label when it is online, and the mark-attendance label when it is
                        // offline or eventDetails is null. Unregistered users get the register
                        // label.
                        if (activity.eventStatus == "past") {
                            (activity.findCachedViewById(R.id.eventBTN) as Button).text =
                                activity.getText(R.string.event_gallery)
                        } else {
                            if (activity.isRegistered) {
                                val eventDetails2 = activity.eventDetails
                                if (eventDetails2 != null && eventDetails2.online) {
                                    (activity.findCachedViewById(R.id.eventBTN) as Button).text =
                                        activity.getText(R.string.join_event)
                                } else {
                                    (activity.findCachedViewById(R.id.eventBTN) as Button).text =
                                        activity.getText(R.string.mark_your_attendance)
                                }
                            } else {
                                (activity.findCachedViewById(R.id.eventBTN) as Button).text =
                                    activity.getText(R.string.register_now)
                            }
                        }
                        (activity.findCachedViewById(R.id.eventBTN) as Button).setOnClickListener(
                            ActionClickListener9(
                                activity,
                                10
                            )
                        )
                        // The banner image is loaded only when plainBannerImage and its url exist,
                        // so a missing image leaves bannerIV as it was.
                        activity.eventDetails?.plainBannerImage?.url?.let {
                            (activity.findCachedViewById(R.id.bannerIV) as RoundedImageView).loadImageWithPlaceholder(
                                it,
                                R.drawable.default_img
                            )
                        }
                        // The date line uses only the start date, formatted by
                        // formatDateWithPattern. A null startDate shows an empty string.
                        val fAnotherString = "MMM dd, yyyy"
                        val startDate = activity.eventDetails?.startDate
                        val formatted = if (startDate != null) {
                            formatDateWithPattern(startDate, fAnotherString)
                        } else ""
                        (activity.findCachedViewById(R.id.dateTV) as TextView).text = formatted
                        val time = StringBuilder()
                        // StringBuilder.append writes the text null when the start or end time is
                        // missing, so that side of the range reads null.
                        time.append(activity.eventDetails?.startDate?.let { formatTime(it) })
                        time.append(" - ")
                        time.append(activity.eventDetails?.endDate?.let { formatTime(it) })
                        (activity.findCachedViewById(R.id.timeTV) as TextView).text = time.toString()
                        (activity.findCachedViewById(R.id.eventTitleTV) as TextView).text =
                            activity.eventDetails?.title ?: "--"
                        (activity.findCachedViewById(R.id.descriptionTV) as TextView).text =
                            activity.eventDetails?.description
                        // Tags are bound only when present. The list must be an ArrayList at
                        // runtime, because the cast below throws otherwise.
                        val tags = activity.eventDetails?.tags
                        if (!tags.isNullOrEmpty()) {
                            (activity.findCachedViewById(R.id.tagRV) as RecyclerView).layoutManager =
                                LinearLayoutManager(
                                    activity,
                                    LinearLayoutManager.HORIZONTAL,
                                    false
                                )
                            val eventTagsAdapter = EventTagsAdapter(
                                activity.eventDetails?.tags as ArrayList<Tags>,
                                activity,
                                activity
                            )
                            (activity.findCachedViewById(R.id.tagRV) as RecyclerView).adapter =
                                eventTagsAdapter
                        }
                    }

                    com.beltenor.brigade.data.models.Status.ERROR -> {
                        activity.loadingDialog?.dismiss()
                        viewState.error?.let { activity.showMessage(it) }
                    }

                    else -> {}
                }
            }

            9 -> {
                // Account summary figures. The booking count goes through String.format, and each
                // amount goes through formatRupeesOrNA as a nullable value.
                val fragment = target as AccountSummaryFunnelFragment
                val viewState: ViewState<AccountSummaryData?>? = value as ViewState<AccountSummaryData?>?
                when (viewState?.status) {
                    com.beltenor.brigade.data.models.Status.LOADING -> fragment.helper?.show()
                    com.beltenor.brigade.data.models.Status.SUCCESS -> {
                        fragment.helper?.dismiss()
                        // %.0f rounds half up and drops the decimals, so 12.6 shows 13. A null
                        // bookingsDone is formatted as the text null.
                        fragment.binding.bookingsDoneTV.text = String.format(
                            "%.0f",
                            viewState!!.data?.bookingsDone
                        )
                        fragment.binding.totalSalesTV.text =
                            (viewState.data?.totalSales).formatRupeesOrNA()
                        fragment.binding.commissionEarnedTV.text =
                            (viewState.data?.commissionEarned).formatRupeesOrNA()
                        fragment.binding.commissionReleasedTV.text =
                            (viewState.data?.commissionReleased).formatRupeesOrNA()
                        fragment.binding.invoiceAmountRaisedTV.text =
                            (viewState.data?.totalInvoiceAmountRaised).formatRupeesOrNA()
                        fragment.binding.commissionPaidTV.text =
                            (viewState.data?.commissionPaid).formatRupeesOrNA()
                    }

                    com.beltenor.brigade.data.models.Status.ERROR -> {
                        fragment.helper?.dismiss()
                        viewState!!.error?.let { fragment.requireContext().showToast(it) }
                    }

                    else -> {}
                }
            }

            10 -> {
                // Invoice list using the same paging pattern as branch 3. Here isLoading marks a
                // later-page request, and paginator is rolled back on error.
                val fragment = target as InvoiceListFragment
                val viewState: ViewState<ArrayList<POList>?>? =
                    value as ViewState<ArrayList<POList>?>?
                when (viewState?.status) {
                    com.beltenor.brigade.data.models.Status.LOADING -> {
                        if (!(fragment.findCachedViewById(R.id.refreshRL) as SwipeRefreshLayout).isRefreshing) {
                            // The loader is skipped while the pull-to-refresh spinner is active.
                            fragment.loader?.show()
                        }
                    }

                    com.beltenor.brigade.data.models.Status.SUCCESS -> {
                        if ((fragment.findCachedViewById(R.id.refreshRL) as SwipeRefreshLayout).isRefreshing) {
                            (fragment.findCachedViewById(R.id.refreshRL) as SwipeRefreshLayout).isRefreshing = false
                            fragment.poList.clear()
                            // Refresh path: the list is cleared and isLoading reset to false
                            // before the new invoices are added and the animation runs.
                            fragment.isLoading = false
                            fragment.poList.addAll(viewState!!.data ?: arrayListOf())
                            val rv = fragment.findCachedViewById(R.id.invoiceRV) as RecyclerView
                            fragment.runLayoutAnimation(rv)
                        } else {
                            fragment.loader?.dismiss()
                            (fragment.findCachedViewById(R.id.refreshRL) as SwipeRefreshLayout).isRefreshing = false
                            // Non-refresh path clears the list only when isLoading is false.
                            // Otherwise it appends, so 20 shown invoices plus a 20-item page give
                            // 40.
                            if (!fragment.isLoading) {
                                fragment.poList.clear()
                                val rv2 = fragment.findCachedViewById(R.id.invoiceRV) as RecyclerView
                                fragment.runLayoutAnimation(rv2)
                            }
                            fragment.poList.addAll(viewState!!.data ?: arrayListOf())
                        }
                        // Unlike branch 3, notifyDataSetChanged runs after both paths.
                        fragment.adapter?.notifyDataSetChanged()
                        // An empty list shows errorTv and hides the btnLY card; a non-empty list
                        // does the reverse.
                        if (fragment.poList.isEmpty()) {
                            (fragment.findCachedViewById(R.id.errorTv) as TextView).visibility = View.VISIBLE
                            (fragment.findCachedViewById(R.id.btnLY) as CardView).visibility = View.GONE
                        } else {
                            (fragment.findCachedViewById(R.id.errorTv) as TextView).visibility = View.GONE
                            (fragment.findCachedViewById(R.id.btnLY) as CardView).visibility = View.VISIBLE
                        }
                    }

                    com.beltenor.brigade.data.models.Status.ERROR -> {
                        if ((fragment.findCachedViewById(R.id.refreshRL) as SwipeRefreshLayout).isRefreshing) {
                            (fragment.findCachedViewById(R.id.refreshRL) as SwipeRefreshLayout).isRefreshing = false
                        }
                        fragment.loader?.dismiss()
                        viewState!!.error?.let { fragment.requireContext().showMessage(it) }
                        fragment.paginator?.rollbackPage()
                    }

                    else -> {}
                }
            }

            11 -> {
                // After signing, the invoice list is opened with FLAG_ACTIVITY_CLEAR_TOP, which
                // finishes the activities above an existing instance in the task. Edit is passed
                // as the String "true", not as a boolean.
                val activity = target as SignInvoiceActivity
                val viewState: ViewState<Any?>? = value as ViewState<Any?>?
                when (viewState?.status) {
                    com.beltenor.brigade.data.models.Status.LOADING -> activity.loadingDialog?.show()
                    com.beltenor.brigade.data.models.Status.SUCCESS -> {
                        activity.loadingDialog?.dismiss()
                        val intent = Intent(
                            activity,
                            HappinestInvoiceListActivity::class.java
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("Edit", "true")
                        activity.startActivity(intent)
                        // setResult is called before finish, so a caller that started this screen
                        // for a result receives RESULT_OK.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }

                    com.beltenor.brigade.data.models.Status.ERROR -> {
                        viewState!!.error?.let { activity.showMessage(it) }
                        activity.loadingDialog?.dismiss()
                    }

                    else -> {}
                }
            }

            // Branches 12 to 24 and the fallback are delegated to the private handlers below, and
            // each handler does its own casts.
            12 -> updateNotificationCount(value)

            13 -> updateDashboardBanners(value)

            14 -> updateCpLists(value)

            15 -> updateMeetings(value)

            16 -> handleDocumentUpload(value)

            17 -> handleCpDetails(value)

            18 -> handleMyCpList(value)

            19 -> handleProfileDocuments(value)

            20 -> handleFaqList(value)

            21 -> handleSmList(value)

            22 -> handleMemberActivity(value)

            23 -> handleSiteVisitUpdate(value)

            // Any other screenId, including negative values and values above 24, is treated as the
            // document agreement screen.
            24 -> handleOtpVerification(value)

            else -> handleDocumentAgreement(value)
        }
    }

    /**
     * Only SUCCESS updates the badge. A null count changes nothing, a positive count such as 7 is
     * shown as 7, and zero or a negative count hides the badge.
     */
    private fun updateNotificationCount(value: Any?) {
        val act = target as HomeActivity

        @Suppress("UNCHECKED_CAST")
        val vs = value as ViewState<NotificationCountItem?>?

        if (vs?.status == Status.SUCCESS) {
            val count = vs!!.data?.count
            count?.let {
                if (it > 0) {
                    (act.findCachedViewById(R.id.notificationCountTV) as AppCompatTextView).visibility = View.VISIBLE
                    (act.findCachedViewById(R.id.notificationCountTV) as AppCompatTextView).text = it.toString()
                } else {
                    (act.findCachedViewById(R.id.notificationCountTV) as AppCompatTextView).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Dashboard banners. A non-empty SUCCESS rebuilds the pager and starts an auto-advance timer;
     * an empty one hides the banner area.
     */
    private fun updateDashboardBanners(value: Any?) {
        val activity = target as DashboardActivity

        @Suppress("UNCHECKED_CAST")
        val vs = value as ViewState<bannerRes?>?

        when (vs?.status) {
            com.beltenor.brigade.data.models.Status.ERROR -> {
                // Only a non-empty error is shown, but the dialog is dismissed in either case.
                if (!vs!!.error.isNullOrEmpty()) {
                    activity.showMessage(vs.error)
                }
                activity.loadingDialog?.dismiss()
            }

            com.beltenor.brigade.data.models.Status.LOADING -> {
                activity.loadingDialog?.show()
            }

            com.beltenor.brigade.data.models.Status.SUCCESS -> {
                activity.loadingDialog?.dismiss()
                // banners is cleared on every SUCCESS, so an empty response leaves the activity
                // with no banners.
                activity.banners.clear()

                if (!vs!!.data?.content.isNullOrEmpty()) {
                    activity.banners.addAll(vs.data?.content!!)

                    val images = ArrayList<String>().apply {
                        for (i in activity.banners.indices) {
                            add(activity.banners[i].url ?: "")
                        }
                    }

                    // A new BannerPagerAdapter is set on each response, built over the banners
                    // list that was just refilled. clipToPadding false, 55 px of side padding and
                    // a 40 px page margin let parts of the neighbouring banners show beside the
                    // current one.
                    activity.bannerController =
                        BannerPagerAdapter(activity.banners, DashboardBannerClickListener(activity))
                    (activity.findCachedViewById(R.id.bannerVPD) as ViewPager).adapter = activity.bannerController
                    (activity.findCachedViewById(R.id.bannerVPD) as ViewPager).clipToPadding = false
                    (activity.findCachedViewById(R.id.bannerVPD) as ViewPager).setPadding(55, 0, 55, 0)
                    (activity.findCachedViewById(R.id.bannerVPD) as ViewPager).pageMargin = 40

                    val update = MultiActionRunnable(5, activity)
                    // The first run waits longDelayMs, then repeats every shortDelayMs on the
                    // Timer's own thread. Each successful response replaces the previous Timer.
                    bannerTimer?.cancel()
                    // The previous Timer is cancelled first, so repeated responses never leave two
                    // timers advancing the same pager.
                    val timer = Timer()
                    bannerTimer = timer
                    val bannerTask = BannerTimerTask(activity, update)
                    timer.schedule(
                        object : TimerTask() {
                            override fun run() {
                                // Each tick checks the activity first and cancels this Timer once
                                // the activity is finishing or destroyed, so the task stops
                                // without a separate cleanup call. Otherwise the tick runs
                                // bannerTask.
                                if (activity.isFinishing || activity.isDestroyed) timer.cancel() else bannerTask.run()
                            }
                        },
                        activity.longDelayMs,
                        activity.shortDelayMs
                    )
                    // The listener added by the previous response is removed, because
                    // addOnPageChangeListener keeps every listener added. This leaves one listener
                    // from this dispatcher on the pager.
                    bannerPageListener?.let {
                        (activity.findCachedViewById(R.id.bannerVPD) as ViewPager).removeOnPageChangeListener(it)
                    }
                    val pageListener = BannerPageChangeListener(activity)
                    bannerPageListener = pageListener
                    (activity.findCachedViewById(R.id.bannerVPD) as ViewPager)
                        .addOnPageChangeListener(pageListener)
                } else {
                    // With no banners, both the second header and the pager are hidden. The header
                    // lookup may return null, and then only the pager is hidden.
                    activity.findCachedViewById(R.id.home_activity_header2)?.visibility = View.GONE
                    (activity.findCachedViewById(R.id.bannerVPD) as ViewPager).visibility = View.GONE
                }
            }

            else -> {}
        }
    }

    private fun updateCpLists(value: Any?) {
        // Fills two lists on the sheet from one response; statuses other than SUCCESS are ignored.
        val screen = target as CpDetailsSheet

        @Suppress("UNCHECKED_CAST")
        val vs = value as ViewState<List<Any?>?>?

        if (vs?.status == Status.SUCCESS) {
            // The target lists are filled with the raw response items: the marketing activity
            // names the sheet offers (statusNames) and selects all of (tagNames).
            @Suppress("UNCHECKED_CAST")
            val items = screen.statusNames as ArrayList<Any?>
            // Both lists must be ArrayList instances at runtime, because they are cast before use.
            // They are cleared first, so a null or empty response leaves both empty.
            items.clear()
            @Suppress("UNCHECKED_CAST")
            val filteredItems = screen.tagNames as ArrayList<Any?>
            filteredItems.clear()
            val data = vs!!.data
            if (data != null && data.isNotEmpty()) {
                val size = vs.data!!.size
                // Items are added to both lists in response order, so index i refers to the same
                // item in each right after this call.
                for (i in 0 until size) {
                    items.add(vs.data!![i])
                    filteredItems.add(vs.data!![i])
                }
            }
        }
    }

    private fun updateMeetings(value: Any?) {
        // Meetings list with a two-entry summary. The pull-to-refresh and non-refresh paths differ
        // in when mainList is cleared.
        val activity = target as MeetingsActivity

        @Suppress("UNCHECKED_CAST")
        val vs = value as ViewState<MeetingList?>?

        when (vs?.status) {
            com.beltenor.brigade.data.models.Status.LOADING -> {
                // The dialog is skipped during pull-to-refresh.
                if (!(activity.findCachedViewById(R.id.swipeHRL) as SwipeRefreshLayout).isRefreshing) {
                    activity.loadingDialog?.show()
                }
            }

            com.beltenor.brigade.data.models.Status.ERROR -> {
                if ((activity.findCachedViewById(R.id.swipeHRL) as SwipeRefreshLayout).isRefreshing) {
                    (activity.findCachedViewById(R.id.swipeHRL) as SwipeRefreshLayout).isRefreshing = false
                }
                activity.loadingDialog?.dismiss()
                vs!!.error?.let { activity.showMessage(it) }
                // The page is rolled back on every error, including one from a refresh.
                activity.scrollListener?.rollbackPage()
            }

            com.beltenor.brigade.data.models.Status.SUCCESS -> {
                activity.loadingDialog?.dismiss()
                // The whole response is logged at error level under the tag API_RES: on every
                // SUCCESS.
                Log.e("API_RES:", "FilterWithSummeryLiveData: ${vs!!.data}")
                if ((activity.findCachedViewById(R.id.swipeHRL) as SwipeRefreshLayout).isRefreshing) {
                    (activity.findCachedViewById(R.id.swipeHRL) as SwipeRefreshLayout).isRefreshing = false
                    // Refresh path: summaryList and mainList are cleared, reorderMeetings receives
                    // the new content and the list animation runs. A missing distance or meeting
                    // count shows 0.
                    activity.summaryList.clear()
                    activity.summaryList.add(
                        SummaryItem(
                            vs.data?.summary?.totalDistanceTravelledKm ?: "0",
                            "Distance Travelled"
                        )
                    )
                    activity.summaryList.add(
                        SummaryItem(
                            vs.data?.summary?.totalMeetingCount?.toString() ?: "0",
                            "Total Meetings"
                        )
                    )
                    activity.mainList.clear()
                    val content = vs.data?.data?.content ?: emptyList()
                    activity.reorderMeetings(content)
                    val meetingsRV = activity.findCachedViewById(R.id.meetingsRV) as RecyclerView
                    activity.animateList(meetingsRV)
                } else {
                    activity.loadingDialog?.dismiss()
                    activity.summaryList.clear()
                    // Non-refresh path: mainList is cleared only when shouldClearList is set.
                    // Otherwise existing entries stay in mainList when reorderMeetings is called.
                    if (activity.shouldClearList) {
                        activity.mainList.clear()
                    }
                    activity.summaryList.add(
                        SummaryItem(
                            vs.data?.summary?.totalDistanceTravelledKm ?: "0",
                            "Distance Travelled"
                        )
                    )
                    activity.summaryList.add(
                        SummaryItem(
                            vs.data?.summary?.totalMeetingCount?.toString() ?: "0",
                            "Total Meetings"
                        )
                    )
                    val content2 = vs.data?.data?.content ?: emptyList()
                    activity.reorderMeetings(content2)
                }
                activity.summaryAdapter?.notifyDataSetChanged()
                // Both paths add two summary entries, so summaryRV is shown after every SUCCESS.
                if (activity.summaryList.isEmpty()) {
                    (activity.findCachedViewById(R.id.summaryRV) as RecyclerView).visibility = View.GONE
                } else {
                    (activity.findCachedViewById(R.id.summaryRV) as RecyclerView).visibility = View.VISIBLE
                }
                activity.meetingsAdapter?.notifyDataSetChanged()
                // The empty message depends on mainList after reorderMeetings has run.
                if (activity.mainList.isEmpty()) {
                    (activity.findCachedViewById(R.id.errorViewDownload) as TextView).visibility = View.VISIBLE
                } else {
                    (activity.findCachedViewById(R.id.errorViewDownload) as TextView).visibility = View.GONE
                }
            }

            else -> {}
        }
    }

    private fun handleDocumentUpload(value: Any?) {
        // After an upload, the toast is shown and the fragment's documents are reloaded for
        // cpDetails' id. The id falls back to 0 when cpDetails or its id is null, and nothing is
        // reloaded when viewModel is null.
        val fragment = target as DocumentListFragment

        @Suppress("UNCHECKED_CAST")
        val vs = value as ViewState<Any?>?

        when (vs?.status) {
            com.beltenor.brigade.data.models.Status.ERROR -> {
                vs!!.error?.let { fragment.requireContext().showMessage(it) }
                fragment.loadingDialog?.dismiss()
            }

            com.beltenor.brigade.data.models.Status.LOADING -> fragment.loadingDialog?.show()
            com.beltenor.brigade.data.models.Status.SUCCESS -> {
                fragment.loadingDialog?.dismiss()
                fragment.requireContext().showToast("Document Uploaded Successfully")
                if (fragment.viewModel != null) {
                    Log.w("TAG", "warnnniinng :  getSmCpDocuments 454")
                    fragment.viewModel?.loadDocuments(fragment.cpDetails?.id ?: 0)
                }
            }

            else -> {}
        }
    }

    private fun handleCpDetails(value: Any?) {
        // The fetched CP details decide what opens next, based on dialogTag1: a contact sheet, the
        // account-summary invoice list, or the CP details screen. lazyAdapter is shown and
        // dismissed around the request, and a SUCCESS without data does nothing more.
        val activity = target as CpListActivity

        @Suppress("UNCHECKED_CAST")
        val vs = value as ViewState<CPDetailsSM?>?

        when (vs?.status) {
            com.beltenor.brigade.data.models.Status.LOADING -> {
                activity.lazyAdapter?.show()
            }

            com.beltenor.brigade.data.models.Status.ERROR -> {
                activity.lazyAdapter?.dismiss()
                vs!!.error?.let {
                    activity.applicationContext.showToast(it)
                }
            }

            com.beltenor.brigade.data.models.Status.SUCCESS -> {
                activity.lazyAdapter?.dismiss()
                vs!!.data?.let { data ->
                    if (activity.dialogTag1 == "contactDialog") {
                        // The phone and mail reach ContactCustomerSheet through its companion
                        // fields rather than arguments, and are assigned right after show() is
                        // called.
                        val contactCustomerSheet = ContactCustomerSheet()
                        contactCustomerSheet.show(activity.supportFragmentManager, "BtmContactCustomerFragment")
                        ContactCustomerSheet.contactPhone = data.mobileNumber
                        ContactCustomerSheet.contactMail = data.email
                    } else {
                        if (activity.dialogTag1 == "Performance") {
                            // The same CP is stored as selectedCp on both FilterBottomSheet and
                            // AccountSummaryFunnelFragment, with its name in both text fields and
                            // the last flag true.
                            FilterBottomSheet.selectedCp = ProjectFilterItem(data.id, data.name, data.name, true)
                            AccountSummaryFunnelFragment.selectedCp =
                                ProjectFilterItem(data.id, data.name, data.name, true)
                            val intent = Intent(
                                activity,
                                HappinestInvoiceListActivity::class.java
                            )
                            intent.putExtra("isAccountSummary", true)
                            // This path keeps the list open below the new screen, unlike the CP
                            // details path, which finishes it.
                            activity.startActivity(intent)
                            activity.overridePendingTransition(
                                R.anim.enter_final,
                                R.anim.exit_final
                            )
                        } else {
                            // pendingCount is assigned on the companion before startActivity, and
                            // cpId carries the selected CP's id.
                            CpDetailsActivity.pendingCount = 2
                            val intent = Intent(
                                activity,
                                CpDetailsActivity::class.java
                            )
                            intent.putExtra("cpId", data.id)
                            activity.startActivity(intent)
                            activity.overridePendingTransition(
                                R.anim.slide_in_final,
                                R.anim.slideout_final
                            )
                            activity.finish()
                        }
                    }
                }
            }

            else -> {}
        }
    }

    private fun handleMyCpList(value: Any?) {
        // My CP list with paging; isFiltered decides whether a later response replaces or extends
        // the list.
        val activity = target as MyCpListingAct

        @Suppress("UNCHECKED_CAST")
        val vs = value as ViewState<employeeListResponse?>?

        when (vs?.status) {
            com.beltenor.brigade.data.models.Status.LOADING -> {
                // listAdapter is shown as a loading indicator only when the pull-to-refresh
                // spinner is not active.
                if (!(activity.findCachedViewById(R.id.swipeHRL) as SwipeRefreshLayout).isRefreshing) {
                    activity.listAdapter?.show()
                }
            }

            com.beltenor.brigade.data.models.Status.ERROR -> {
                if ((activity.findCachedViewById(R.id.swipeHRL) as SwipeRefreshLayout).isRefreshing) {
                    (activity.findCachedViewById(R.id.swipeHRL) as SwipeRefreshLayout).isRefreshing = false
                }
                activity.listAdapter?.dismiss()
                vs!!.error?.let {
                    activity.showMessage(it)
                }
                activity.scrollListener?.rollbackPage()
            }

            com.beltenor.brigade.data.models.Status.SUCCESS -> {
                if ((activity.findCachedViewById(R.id.swipeHRL) as SwipeRefreshLayout).isRefreshing) {
                    (activity.findCachedViewById(R.id.swipeHRL) as SwipeRefreshLayout).isRefreshing = false
                    // Refresh path: employees is replaced with the response and the list animation
                    // runs.
                    activity.employees.clear()
                    val res = vs!!.data?.employeeList ?: emptyList()
                    activity.employees.addAll(res)
                    activity.runListAnimation(activity.findCachedViewById(R.id.myCpRV) as RecyclerView)
                } else {
                    activity.listAdapter?.dismiss()
                    // Non-refresh path: an empty list is a first load, filled and animated.
                    // Otherwise a set isFiltered replaces the list and is reset to false. Without
                    // it the page is appended, so 15 listed plus 15 received give 30.
                    if (activity.employees.isEmpty()) {
                        activity.employees.clear()
                        val res2 = vs!!.data?.employeeList ?: emptyList()
                        activity.employees.addAll(res2)
                        activity.runListAnimation(activity.findCachedViewById(R.id.myCpRV) as RecyclerView)
                    } else {
                        if (activity.isFiltered) {
                            activity.employees.clear()
                            activity.isFiltered = false
                        }
                        val res3 = vs!!.data?.employeeList ?: emptyList()
                        activity.employees.addAll(res3)
                    }
                }
                activity.cpAdapter?.notifyDataSetChanged()
                // The empty message follows the final employees list after any path, including a
                // null employeeList.
                if (activity.employees.isEmpty()) {
                    (activity.findCachedViewById(R.id.errorViewDownload) as TextView).visibility = View.VISIBLE
                } else {
                    (activity.findCachedViewById(R.id.errorViewDownload) as TextView).visibility = View.GONE
                }
            }

            else -> {}
        }
    }

    private fun handleProfileDocuments(value: Any?) {
        // A SUCCESS here only calls profileVM.loadDocuments(); the payload of this value is never
        // read.
        val activity = target as ProfileDocumentsActivity

        @Suppress("UNCHECKED_CAST")
        val vs = value as ViewState<Any?>?

        when (vs?.status) {
            com.beltenor.brigade.data.models.Status.LOADING -> activity.loadingDialog?.show()
            com.beltenor.brigade.data.models.Status.SUCCESS -> {
                activity.loadingDialog?.dismiss()
                activity.profileVM.loadDocuments()
            }

            com.beltenor.brigade.data.models.Status.ERROR -> {
                vs!!.error?.let { activity.showMessage(it) }
                activity.loadingDialog?.dismiss()
            }

            else -> {}
        }
    }

    private fun handleFaqList(value: Any?) {
        // FAQ list. Views are looked up through rootView on each event, and both ERROR and SUCCESS
        // stop the swipe spinner.
        val fragment = target as FaqFragment

        @Suppress("UNCHECKED_CAST")
        val vs = value as ViewState<ProjectFaqResponse?>?

        when (vs?.status) {
            com.beltenor.brigade.data.models.Status.ERROR -> {
                vs!!.error?.let { fragment.requireContext().showToast(it) }
                fragment.loadingDialog?.dismiss()
                fragment.rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_faq_frag).isRefreshing = false
            }

            com.beltenor.brigade.data.models.Status.LOADING -> fragment.loadingDialog?.show()
            com.beltenor.brigade.data.models.Status.SUCCESS -> {
                fragment.loadingDialog?.dismiss()
                fragment.rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_faq_frag).isRefreshing = false
                // Non-empty content shows the list and builds a new layout manager and
                // ProjectFaqAdapter each time. Null or empty content shows errorViewFaq and hides
                // faqRV without clearing faqs, so faqs keeps its earlier items.
                if (!vs!!.data?.content.isNullOrEmpty()) {
                    fragment.rootView.findViewById<AppCompatTextView>(R.id.errorViewFaq).visibility = View.GONE
                    fragment.rootView.findViewById<RecyclerView>(R.id.faqRV).visibility = View.VISIBLE
                    fragment.faqs.clear()
                    fragment.faqs.addAll(vs.data?.content!!)
                    if (fragment.faqs.isEmpty()) {
                        fragment.rootView.findViewById<AppCompatTextView>(R.id.errorViewFaq).visibility =
                            View.VISIBLE
                    } else {
                        fragment.rootView.findViewById<RecyclerView>(R.id.faqRV).layoutManager =
                            LinearLayoutManager(fragment.activity)
                        fragment.rootView.findViewById<RecyclerView>(R.id.faqRV).setHasFixedSize(true)
                        val faqAdapter = ProjectFaqAdapter(fragment.faqs)
                        fragment.rootView.findViewById<RecyclerView>(R.id.faqRV).adapter = faqAdapter
                    }
                } else {
                    fragment.rootView.findViewById<AppCompatTextView>(R.id.errorViewFaq).visibility = View.VISIBLE
                    fragment.rootView.findViewById<RecyclerView>(R.id.faqRV).visibility = View.GONE
                }
            }

            else -> {}
        }
    }

    private fun handleSmList(value: Any?) {
        // Loads sales managers for the selected project, then opens the selection sheet on every
        // SUCCESS.
        val activity = target as ActiveProjectActivity

        @Suppress("UNCHECKED_CAST")
        val vs = value as ViewState<SMListResponse?>?

        when (vs?.status) {
            // Any status other than LOADING, ERROR and SUCCESS, including a null value, dismisses
            // the dialog here, whereas the other handlers ignore such values.
            com.beltenor.brigade.data.models.Status.LOADING -> activity.loadingDialog?.show()
            com.beltenor.brigade.data.models.Status.ERROR -> {
                activity.loadingDialog?.dismiss()
                vs!!.error?.let { activity.showToast(it) }
            }

            com.beltenor.brigade.data.models.Status.SUCCESS -> {
                activity.loadingDialog?.dismiss()

                // smItems is replaced, not appended, on every SUCCESS; null content leaves it
                // empty.
                activity.smItems.clear()
                val content = vs!!.data?.content ?: emptyList()
                activity.smItems.addAll(content)

                val salesManagerSelectFragment = SalesManagerSelectFragment(activity, activity.selectedProjectId)
                salesManagerSelectFragment.show(
                    activity.supportFragmentManager,
                    "CustomBottomSheetDialogFragmentForSM"
                )

                // The companion fields salesManagers and selectedValue are assigned after show()
                // is called, from smItems and the same selectedProjectId passed to the
                // constructor.
                SalesManagerSelectFragment.salesManagers = activity.smItems
                SalesManagerSelectFragment.selectedValue = activity.selectedProjectId
            }

            else -> activity.loadingDialog?.dismiss()
        }
    }

    private fun handleMemberActivity(value: Any?) {
        // Incentive log sheet; progressDialog is shown on LOADING and dismissed on ERROR and
        // SUCCESS.
        val fragment = target as IncentiveLogBottomSheet

        @Suppress("UNCHECKED_CAST")
        val vs = value as ViewState<MemberActivityModel?>?

        when (vs?.status) {
            com.beltenor.brigade.data.models.Status.ERROR -> {
                fragment.progressDialog?.dismiss()
                // The error is shown with toString(), so a null error is displayed as the text
                // null.
                Toast.makeText(fragment.requireContext(), vs!!.error.toString(), Toast.LENGTH_SHORT).show()
            }

            com.beltenor.brigade.data.models.Status.LOADING -> fragment.progressDialog?.show()
            com.beltenor.brigade.data.models.Status.SUCCESS -> {
                fragment.progressDialog?.dismiss()
                // content is cast to a non-null ArrayList, so it must be present and be an
                // ArrayList at runtime, or the cast throws. The list is then passed to
                // logAdapter.submitList.
                val list = vs!!.data?.content as ArrayList<MemberContent>
                fragment.logAdapter.submitList(list)
            }

            else -> {}
        }
    }

    private fun handleSiteVisitUpdate(value: Any?) {
        val fragment = target as DatePickerFragment

        // This cast has no ?, so a null value throws here.
        @Suppress("UNCHECKED_CAST")
        val vs = value as ViewState<Any?>

        when (vs.status) {
            com.beltenor.brigade.data.models.Status.ERROR -> {
                fragment.loadingDialog?.dismiss()
                vs.error?.let { fragment.requireContext().showMessage(it) }
            }

            com.beltenor.brigade.data.models.Status.SUCCESS -> {
                fragment.loadingDialog?.dismiss()
                // On success the message is shown, customers are reloaded through listener, and
                // only then is the picker dismissed.
                fragment.requireContext().showMessage("Site visit updated successfully")
                fragment.listener.reloadCustomers()
                fragment.dismiss()
            }

            com.beltenor.brigade.data.models.Status.LOADING -> fragment.loadingDialog?.show()
            else -> {}
        }
    }

    private fun handleOtpVerification(value: Any?) {
        val fragment = target as OtpVerifyDialogFragment

        // OTP check. This cast is non-null, so a null value throws. On SUCCESS only
        // POST_REGISTRATION_OTP_MODE acts; in any other mode the dialog is just closed.
        @Suppress("UNCHECKED_CAST")
        val vs = value as ViewState<OtpResponse?>

        when (vs.status) {
            com.beltenor.brigade.data.models.Status.ERROR -> {
                fragment.loadingDialog?.dismiss()
                vs.error?.let { fragment.requireContext().showMessage(it) }
            }

            com.beltenor.brigade.data.models.Status.LOADING -> fragment.loadingDialog?.show()
            com.beltenor.brigade.data.models.Status.SUCCESS -> {
                fragment.loadingDialog?.dismiss()
                if (fragment.mode == POST_REGISTRATION_OTP_MODE) {
                    // The refresh-expired flag is cleared and the new access token stored before
                    // the callback fires, so both are saved when onAction runs. A missing
                    // accessToken is stored as an empty string, and a null extraId is passed as 0.
                    UserPrefs.saveRefreshTokenExpired(fragment.requireContext(), false)
                    UserPrefs.saveApiToken(fragment.requireContext(), vs.data?.accessToken ?: "")
                    fragment.callback?.onAction(0, fragment.extraId ?: 0, true)
                }
            }

            else -> {}
        }
    }

    private fun handleDocumentAgreement(value: Any?) {
        // Works like branch 6 but uses startActivity, so no result comes back here, and it does
        // not pass isFromProfile.
        val documentListActivity = target as DocumentListActivity

        @Suppress("UNCHECKED_CAST")
        val vs = value as ViewState<ProfileDocument?>?

        when (vs?.status) {
            com.beltenor.brigade.data.models.Status.LOADING -> {
                documentListActivity.loadingDialog?.show()
            }

            com.beltenor.brigade.data.models.Status.SUCCESS -> {
                documentListActivity.loadingDialog?.dismiss()
                val intent = Intent(
                    documentListActivity,
                    AccountAgreementActivity::class.java
                )
                intent.putExtra("profileDocument", documentListActivity.selectedDocument)
                // pdfLink is put even when the response has no data, in which case it is null.
                intent.putExtra("pdfLink", vs!!.data?.link)
                documentListActivity.startActivity(intent)
            }

            com.beltenor.brigade.data.models.Status.ERROR -> {
                documentListActivity.loadingDialog?.dismiss()
                // A null error only dismisses the dialog; otherwise the text is shown as a toast
                // on the application context.
                vs!!.error?.let {
                    documentListActivity.applicationContext.showToast(it)
                }
            }

            else -> {}
        }
    }
}
