/*
 * Runs a click according to the code given at construction. target is cast to the screen, fragment
 * or sheet that code belongs to, so a target of another type throws ClassCastException at the
 * cast. Each branch changes that screen's views or fields, starts a request or opens another
 * activity; codes not listed do nothing. Several branches pass values through companion fields
 * rather than the instance: they set those of CpDetailsSheet and ScheduleVisitBottomSheet and read
 * those of MeetingDetailActivity and ProjectFilterBottomSheet.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beltenor.brigade.data.models.Location
import com.beltenor.brigade.data.models.MeetingCpDetailResponse
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity
import com.beltenor.brigade.ui.earn_more.EarnMoreActivity
import com.beltenor.brigade.ui.happinest_bank.generate_invoice.GenerateInvoiceActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.InvoiveListAct
import com.beltenor.brigade.ui.home.HomeActivity
import com.beltenor.brigade.ui.meetings.MeetingDetailActivity
import com.beltenor.brigade.ui.meetings.MeetingsActivity
import com.beltenor.brigade.ui.meetings.ScheduleMeetingActivity
import com.beltenor.brigade.ui.project_list.ProjectListingActivity
import com.beltenor.brigade.utils.WingmanApp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.beltenor.winnre.larsentoubro.R

/** Click handler shared by several screens: code picks the screen that target is and the action. */
class ViewClickHandler(private val code: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (code) {
            1 -> { // Lead list: clear every filter and reload from the first page
                val activity = target as BookaVisitActivity
                // Every filter item is unselected first, so the adapter redraw shows all chips
                // cleared.
                activity.filterConstraints.forEach { it.isSelected = false }
                activity.dataHolder?.notifyDataSetChanged()
                activity.selectedFilters = ""
                activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_project).setText("")
                activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_CP).setText("")
                activity.loadBookings(0, false)
            }

            19 -> { // Meeting detail: the main button does what the meeting's status allows
                val activity = target as MeetingDetailActivity
                // meetingStatus is a companion field, not this instance's. Any status other than
                // the three listed makes the click do nothing. A check-in with a missing latitude
                // or longitude sends "0.0" for it.
                when (MeetingDetailActivity.meetingStatus) {
                    "Scheduled" -> activity.meetingViewModel.checkinMeeting(
                        activity.meetingId, false,
                        Location(activity.latitude ?: "0.0", activity.longitude ?: "0.0")
                    )
                    "Started" -> {
                        // show commits a fragment transaction that runs later, so the companion
                        // fields set on the next two lines are already in place when it executes.
                        CpDetailsSheet(activity).show(activity.supportFragmentManager, "ButtonCheckOutFragmentNew")
                        // defaultFlag and selectedCpId are class-wide, so they carry this
                        // meeting's id and user id to whichever CpDetailsSheet reads them.
                        CpDetailsSheet.defaultFlag = activity.meetingId
                        CpDetailsSheet.selectedCpId = activity.meetingUserId
                    }
                    "Cancelled" -> {
                        ScheduleVisitBottomSheet(activity).show(activity.supportFragmentManager, "MeetingRecheduleFragment")
                        // cachedIndex is likewise a static field, here handing the meeting id to
                        // the reschedule sheet.
                        ScheduleVisitBottomSheet.cachedIndex = activity.meetingId
                    }
                }
            }

            18 -> { // Schedule sheet: back one month (not before the current one)
                val sheet = target as ScheduleVisitBottomSheet
                // monthOffset counts months after currentMonth and is not let below 0. For
                // example, offset 2 becomes 1 and shows currentMonth plus one month; at 0 it stays
                // and the current month is shown again.
                if (sheet.monthOffset > 0) sheet.monthOffset -= 1
                val month = sheet.currentMonth.plusMonths(sheet.monthOffset.toLong())
                val calendar = sheet.requireView().findViewById<com.kizitonwose.calendarview.CalendarView>(R.id.datePicker)
                // Start and end are the same month, so the calendar holds only that month, with
                // weeks starting on Sunday.
                calendar.setup(month, month, java.time.DayOfWeek.SUNDAY)
                // Rebinds the first visible day when the calendar reports one; otherwise nothing
                // is redrawn.
                calendar.findFirstVisibleDay()?.let { calendar.notifyDateChanged(it.date) }
            }

            6 -> { // Home loan: the enquiry is confirmed in a sheet, then sent as a home-loan lead
                // (DownPaymentAssistanceFragment's submit does the same for down-payment assistance).
                val fragment = target as HomeLoanFragment
                // requireActivity throws when the fragment is detached, and the cast needs the
                // host to be an EarnMoreActivity.
                val enquiry = (fragment.requireActivity() as EarnMoreActivity).enquiry
                val dialog = BottomSheetDialog(fragment.requireContext(), R.style.AppBottomSheetDialogTheme)
                // Inflated with no parent because the dialog supplies its own container through
                // setContentView.
                val sheet = fragment.layoutInflater.inflate(R.layout.btm_confirmation, null)
                sheet.findViewById<TextView>(R.id.customerName).text = enquiry.name
                sheet.findViewById<TextView>(R.id.customerEmail).text = enquiry.email
                sheet.findViewById<TextView>(R.id.mob).text = enquiry.mobileNumber
                sheet.findViewById<TextView>(R.id.project).text = enquiry.projectName
                sheet.findViewById<TextView>(R.id.noTV).setOnClickListener { dialog.dismiss() }
                // Yes closes the dialog and shows the tracker before the HOME_LOAN submit starts;
                // No only closes the dialog.
                sheet.findViewById<TextView>(R.id.yesTV).setOnClickListener {
                    dialog.dismiss()
                    fragment.tracker.show()
                    fragment.earnMoreViewModel.submitEnquiry(enquiry.id, "HOME_LOAN")
                }
                // Being cancelable, back or a tap outside closes the sheet without submitting.
                dialog.setCancelable(true)
                dialog.setContentView(sheet)
                dialog.show()
            }

            11 -> { // Invoices: the filter icon opens the status panel, or closes it (the slide-up
                // animation's listener hides it)
                val activity = target as HappinestInvoiceListActivity
                val panel = activity.findViewById<ConstraintLayout>(R.id.cl_filter_earnings)
                // The panel's visibility is the only state kept: GONE means closed. Opening sets
                // VISIBLE right after starting the slide-down. Closing only starts the slide-up
                // and leaves visibility as it is here.
                if (panel.visibility == View.GONE) {
                    panel.startAnimation(activity.slideDownAnimation)
                    panel.visibility = View.VISIBLE
                } else {
                    panel.startAnimation(activity.slideUpAnimation)
                }
            }

            12 -> { // Purchase orders: the chosen orders go to the invoice generator
                val activity = target as InvoiveListAct
                // With no adapter this is null, which isNullOrEmpty treats like an empty choice,
                // so the toast is shown.
                val selected = activity.invoiceAdapter?.getSelectedItems()
                if (selected.isNullOrEmpty()) {
                    showShortToast(activity, "Please choose atleast one item")
                } else {
                    // The chosen orders go in the "List" extra, and the result comes back under
                    // request code 900.
                    activity.startActivityForResult(
                        Intent(activity, GenerateInvoiceActivity::class.java).putExtra("List", selected), 900
                    )
                }
            }

            13 -> { // Invoice list: closing the document notice brings the buttons back
                // The findCachedView results are cast without a null check, so a missing view
                // throws here.
                val fragment = target as InvoiceListFragment
                (fragment.findCachedView(R.id.docAlertLy) as ConstraintLayout).visibility = View.GONE
                (fragment.findCachedView(R.id.btnLY) as CardView).visibility = View.VISIBLE
            }

            // finishAffinity finishes this activity and those below it in the task that share its
            // affinity.
            14 -> (target as HomeActivity).finishAffinity() // the error notice's Dismiss closes the app

            20 -> { // Schedule meeting: a partner and, unless it starts now, a time are needed
                val activity = target as ScheduleMeetingActivity
                val startNow = activity.findViewById<AppCompatCheckBox>(R.id.appCompatCheckBox).isChecked
                // A meetingId of 0 counts as no partner picked.
                if (activity.meetingId == 0) {
                    showShortToast(activity, "Please select CP")
                } else if (!startNow && activity.selectedTimestamps.isEmpty()) {
                    showShortToast(activity, "Please select date and time")
                } else {
                    // The pattern writes a literal Z, so the formatter's zone is set to UTC for
                    // the value to match it, and Locale.US keeps the digits ASCII. Otherwise
                    // selectedTimestamps is sent as it stands.
                    val time = if (startNow) {
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
                    } else activity.selectedTimestamps
                    // progressDialog may be null, and then no dialog is shown while the request
                    // runs.
                    activity.progressDialog?.show()
                    // The answer reaches ProfileObserver kind 18, which the screen observes on profileState.
                    @Suppress("UNCHECKED_CAST")
                    WingmanApp.ServiceLocator.getApiService().createMeeting(
                        activity.meetingId, activity.selectedCpIndex, time, "", startNow, false,
                        Location(MeetingsActivity.latitude ?: "0.0", MeetingsActivity.longitude ?: "0.0")
                    ).enqueue(PostStateCallback(activity.getMeetingViewModel().profileState as MutableLiveData<ViewState<MeetingCpDetailResponse>>))
                }
            }

            27 -> { // Projects: clear the construction-status filter
                val activity = target as ProjectListingActivity
                // Only the construction-status chips are reset; this click starts no reload.
                activity.constructionStatusFilters.forEach { it.isSelected = false }
                activity.filterConstructionStatusAdapter.notifyDataSetChanged()
            }

            28 -> { // Project filter sheet: the chosen city, sub-region and micro market go to the screen
                val sheet = target as ProjectFilterBottomSheet
                // The three values are read from companion fields of ProjectFilterBottomSheet, so
                // the listener gets whatever was last stored there.
                sheet.listener.onFiltersSelected(
                    ProjectFilterBottomSheet.selectedCity,
                    ProjectFilterBottomSheet.selectedSubregion,
                    ProjectFilterBottomSheet.selectedMicroMarket
                )
                // The sheet closes only after the listener has been told.
                sheet.dismiss()
            }

            else -> {}
        }
    }
}
