/*
 * Routes taps from many screens through one click listener, picking behaviour by an integer action
 * code and acting on a target object given at construction. Each numbered branch casts the target
 * to the one screen, dialog or holder type it expects, so the caller must pair each code with a
 * matching target or the cast throws ClassCastException. Any code outside 0 to 27 falls to the
 * default branch, which expects an image picker dialog. Some branches talk to each other through
 * companion-object fields: case 11 fills ContactCustomerSheet's contact phone that case 2 later
 * reads, and cases 4, 13 and 18 read or write companion fields of other screens.
 */
package unnamed

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kizitonwose.calendarview.CalendarView
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity
import com.beltenor.brigade.ui.contact_sm.ContactSMActivity
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity
import com.beltenor.brigade.ui.events.event_gallery.EventsGalleryActivity
import com.beltenor.brigade.ui.login.LoginActivity
import com.beltenor.brigade.ui.meetings.MeetingDetailActivity
import com.beltenor.brigade.ui.meetings.MeetingsActivity
import com.beltenor.brigade.ui.my_cp.CpDetailsActivity
import com.beltenor.brigade.ui.mycp.MyCpListingAct
import com.beltenor.brigade.ui.notification.NotificationActivity
import com.beltenor.brigade.ui.player.PlayerActivity
import com.beltenor.brigade.ui.project_detail.happinest_collaterals.CollateralDownloadActivity
import com.beltenor.brigade.ui.project_list.ProjectListingActivity
import com.beltenor.brigade.ui.prospect_management.ProspectManagementActivity
import com.beltenor.brigade.ui.side_menu.NewSideMenuActivity
import com.beltenor.brigade.ui.sm_cp_meeting.MyMeetingsActivity
import com.beltenor.brigade.ui.sm_cp_meeting.ProjectExtensionRequestActivity
import com.beltenor.brigade.ui.team_members.AddTeamMemberActivity
import com.beltenor.brigade.ui.tutorial.RegistrationTutorialsActivity
import com.beltenor.brigade.ui.tutorial.TutorialAct
import com.beltenor.brigade.utils.NonSwipeableViewPager
import com.beltenor.winnre.larsentoubro.R
import java.time.DayOfWeek
import kotlin.system.exitProcess

/**
 * Holds an immutable action code and target for its whole life, so one instance always performs
 * the same branch; the caller builds a separate listener for each button and behaviour.
 */
class ActionClickListener2(val action: Int, val target: Any) : View.OnClickListener {
    /**
     * The clicked view v is never read; every view is looked up from the target instead, so the
     * listener works even when attached to a wrapper view.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> { // AddBookingActivity — open the register spinner dropdown
                // Opening the spinner from code lets a separate tappable view act as the dropdown
                // trigger.
                val activity = target as AddBookingActivity
                activity.findViewById<Spinner>(R.id.spinnerRegister).performClick()
            }
            1 -> { // ContactSMActivity — call sales manager helpline
                val activity = target as com.beltenor.brigade.ui.contact_sm.ContactSMActivity
                // Without CALL_PHONE this tap only asks for the permission with request code 101
                // and places no call, so the user has to tap again once it is granted.
                if (ContextCompat.checkSelfPermission(
                        activity.applicationContext, Manifest.permission.CALL_PHONE) !=
                    PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity,
                        arrayOf(Manifest.permission.CALL_PHONE),
                        101)
                } else {
                    // The number is read from the label's displayed text at click time, so
                    // whatever that view currently shows becomes the tel: URI.
                    val number = activity
                        .findViewById<AppCompatTextView>(R.id.tv_help_phone_number)
                        .text
                    val callIntent = Intent(
                        Intent.ACTION_CALL,
                        Uri.parse("tel:$number"))
                    activity.startActivity(callIntent)
                }
            }
            2 -> { // ContactCustomerSheet — open WhatsApp chat
                val fragment = target as ContactCustomerSheet
                // Reads the static phone that case 11 stores when the sheet opens; if it is null
                // nothing opens and no event is tracked. The +91 prefix is added here, so a stored
                // phone of 12345 is sent as +9112345.
                ContactCustomerSheet.Companion.contactPhone?.let { phone ->
                    openWhatsApp(fragment.requireContext(), "+91$phone", "")
                    val props = HashMap<String, String>()
                    props["Channel"] = "Whatsapp"
                    WebEngageTracker.trackEventWithData("ContactCustomerClicked", props)
                }
            }
            3 -> { // CalendarFragment — show date picker set to today
                val fragment = target as CalendarFragment
                // Calendar.MONTH is zero-based, so in March this passes 2; showDatePicker receives
                // that value unchanged.
                val today = java.util.Calendar.getInstance()
                fragment.showDatePicker(
                    today.get(java.util.Calendar.YEAR),
                    today.get(java.util.Calendar.MONTH),
                    today.get(java.util.Calendar.DAY_OF_MONTH),
                    true)
            }
            4 -> { // EventsGalleryActivity — play event video
                val activity = target as EventsGalleryActivity
                val intent = Intent(activity, PlayerActivity::class.java)
                // The URL is handed over through PlayerActivity's companion field rather than an
                // intent extra, so it must be set before startActivity and is shared by every
                // player launch.
                PlayerActivity.Companion.videoUrl = activity.eventDetails?.videoUrl!!
                activity.startActivity(intent)
            }
            5 -> { // AccountSummaryFragment — navigate to ProspectManagementActivity
                // The lead-click event is tracked before the access decision, so it is recorded
                // whichever branch runs.
                val fragment = target as AccountSummaryFragment
                WebEngageTracker.trackEvent("RegisteredLeadsClicked")
                if ("Northwind" == "Contoso_Affiliate" && isChannelPartner(fragment.requireActivity())
                    && UserPrefs.getUserStatus(fragment.requireActivity()) != "REGISTERED"
                    && "Northwind" != "Fabrikam") {
                    AccessDeniedDialog(fragment.requireActivity()).show(
                        fragment.getString(R.string.access_restricted),
                        fragment.getString(R.string.you_dont_have_access))
                } else {
                    // The transition override comes after startActivity because it applies to the
                    // transition just requested.
                    fragment.startActivity(Intent(
                        fragment.requireActivity(),
                        ProspectManagementActivity::class.java))
                    fragment.requireActivity()
                        .overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
                }
            }
            6 -> { // AccountSummaryFunnelFragment — open CustomerManagementActivity with bookings filter
                val fragment = target as AccountSummaryFunnelFragment
                // Since && binds tighter than ||, access is granted when status is REGISTERED, or
                // the user is a sales manager or employee, or status is null or empty and the
                // eligible roles contain SALES.
                if (UserPrefs.getUserStatus(fragment.requireActivity())
                        == "REGISTERED" || isSalesManagerOrEmployee(fragment.requireActivity())
                        || UserPrefs.getUserStatus(fragment.requireActivity()).isNullOrEmpty()
                        && UserPrefs.getEligibleRoles(fragment.requireActivity())!!
                            .contains("SALES") || "Northwind" == "Fabrikam") {
                    val intent = Intent(
                        fragment.requireContext(),
                        CustomerManagementActivity::class.java)
                    // The booking_done filter tells CustomerManagementActivity which filtered list
                    // to open.
                    intent.putExtra("filterType", "booking_done")
                    fragment.startActivity(intent)
                    fragment.requireActivity()
                        .overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
                } else {
                    AccessDeniedDialog(fragment.requireContext()).show(
                        fragment.getString(R.string.access_restricted),
                        fragment.getString(R.string.you_dont_have_access))
                }
            }
            7 -> { // InvoiceListFragment — hide invoice contact frame, show button
                val fragment = target as InvoiceListFragment
                // Swaps the contact frame for the button card; nothing here shows the frame again.
                fragment.requireView().findViewById<FrameLayout>(R.id.contact_frame_invoice).visibility =
                    View.GONE
                fragment.requireView().findViewById<CardView>(R.id.btnLY).visibility = View.VISIBLE
            }
            8 -> { // LoginActivity — close app
                val activity = target as LoginActivity
                // exitProcess(0) ends the whole process right after finishing, taking down any
                // other activities still in the task.
                activity.finish()
                exitProcess(0)
            }
            9 -> { // MeetingDetailActivity — navigate back to meetings list
                val activity = target as MeetingDetailActivity
                // Starts a fresh meetings list and then finishes the detail screen, so Back from
                // the list does not return to this detail.
                activity.startActivity(Intent(activity, MeetingsActivity::class.java))
                activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
                activity.finish()
            }
            10 -> { // CalendarFilterFragment — activate Category tab and switch filter
                val fragment: CalendarFilterFragment = target as CalendarFilterFragment
                // Resets the status, company type and city tabs to white with default text, then
                // highlights the category tab in the toolbar colour, so exactly one tab looks
                // selected before selectFilter switches the content.
                fragment.requireView().findViewById<ConstraintLayout>(R.id.statusCL)
                    .setBackgroundColor(ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.white))
                fragment.requireView().findViewById<TextView>(R.id.statusBtn)
                    .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.day_nigh_text_color))
                fragment.requireView().findViewById<ConstraintLayout>(R.id.companyTypeCL)
                    .setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                fragment.requireView().findViewById<TextView>(R.id.companyTypeBtn)
                    .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.day_nigh_text_color))
                fragment.requireView().findViewById<ConstraintLayout>(R.id.cityCL)
                    .setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                fragment.requireView().findViewById<TextView>(R.id.cityBtn)
                    .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.day_nigh_text_color))
                fragment.requireView().findViewById<ConstraintLayout>(R.id.categoryCL)
                    .setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.toolbar_color))
                fragment.requireView().findViewById<TextView>(R.id.categoryBtn)
                    .setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
                fragment.selectFilter("Category")
            }
            11 -> { // CpDetailsFragment — contact customer from CP detail
                val fragment = target as CpDetailsFragment
                val activity = fragment.requireActivity() as CpDetailsActivity
                // Contact details go into static companion fields rather than the sheet instance,
                // so they are shared by every ContactCustomerSheet and replace whatever an earlier
                // sheet stored.
                val bottomSheet = ContactCustomerSheet()
                bottomSheet.show(activity.supportFragmentManager, "BtmContactCustomerFragment")
                ContactCustomerSheet.Companion.contactPhone = activity.cpDetails?.mobileNumber
                ContactCustomerSheet.Companion.contactMail = activity.cpDetails?.email
            }
            12 -> { // MyCpListingAct — clear search field and reset list
                val activity = target as MyCpListingAct
                // Restores the header to its non-search state: search icon and title shown, close
                // icon and input hidden.
                activity.findViewById<ImageView>(R.id.searchIV).visibility = View.VISIBLE
                activity.findViewById<AppCompatImageView>(R.id.searchCloseIV).visibility = View.GONE
                activity.findViewById<AppCompatTextView>(R.id.titleLabelTV).visibility = View.VISIBLE
                // Both the field text and searchQuery are emptied, so a later load uses no search
                // term.
                activity.findViewById<EditText>(R.id.totalSearchET).setText("")
                activity.findViewById<EditText>(R.id.totalSearchET).visibility = View.GONE
                activity.searchQuery = ""
                // This only turns on the refresh indicator; no list load is started in this
                // branch.
                activity.findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing = true
                hideKeyboard(activity)
            }
            13 -> { // NotificationsFragment — pass the selected date range to the listener
                val fragment = target as NotificationsFragment
                // The range comes from NotificationActivity's companion fields, not from this
                // fragment, so those fields must already hold the chosen dates when this button is
                // tapped.
                fragment.dismiss()
                val startDate = NotificationActivity.Companion.filterStartDate
                val endDate = NotificationActivity.Companion.filterEndDate
                fragment.listener.onDatesSelected(startDate, endDate)
            }
            14 -> { // CollateralDownloadActivity — copy URL to clipboard or download collateral
                val activity = target as CollateralDownloadActivity
                // The branch depends on the button's current label: only the exact text Copy
                // copies the URL, any other label starts a download.
                if (activity.binding.downloadTv.text == "Copy") {
                    val urlText = activity.url
                    (ContextCompat.getSystemService(activity, ClipboardManager::class.java))?.setPrimaryClip(
                        ClipData.newPlainText("Document Text", urlText))
                    showToast(activity, "Message copied to clipboard")
                } else {
                    downloadFile(activity, activity.url, "Download collateral")
                    showToast(activity, "Please wait, your custom collateral is being downloaded")
                }
            }
            15 -> { // CollateralFragment — close bottom sheet
                val dialog = target as BottomSheetDialog
                dialog.dismiss()
            }
            16 -> { // CpPresenter.CheckboxHolder — click the incentive checkbox of this row
                val holder = target as androidx.recyclerview.widget.RecyclerView.ViewHolder
                // performClick toggles the checkbox and runs its own listener, so a tap on the row
                // acts like a tap on the box.
                holder.itemView.findViewById<AppCompatCheckBox>(R.id.cb_selection_incentive)
                    .performClick()
            }
            17 -> { // ProjectListingActivity — toggle filter panel
                val activity = target as ProjectListingActivity
                // Projects are reloaded on every tap, before the panel is shown or hidden.
                activity.loadProjects(activity.vm, false)
                // Any state other than GONE, including INVISIBLE, counts as open and plays the
                // slide-up animation; visibility itself is not changed in this branch.
                if (activity.findViewById<ConstraintLayout>(R.id.cl_filter).visibility != View.GONE) {
                    activity.findViewById<ConstraintLayout>(R.id.cl_filter).startAnimation(
                        activity.slideUpAnimation)
                    // The icon turns white only when no city, construction status or configuration
                    // is selected and isFilterVisible is false; any active selection keeps the
                    // highlight colour.
                    if (activity.getSelectedCities().isNullOrEmpty()
                        && activity.getSelectedConstructionStatuses().isNullOrEmpty()
                        && activity.getSelectedConfigurations().isNullOrEmpty()
                        && !activity.isFilterVisible) {
                        activity.findViewById<AppCompatImageView>(R.id.iv_filter).setColorFilter(
                            activity.resources.getColor(R.color.white, null))
                    } else {
                        activity.findViewById<AppCompatImageView>(R.id.iv_filter).setColorFilter(
                            activity.resources.getColor(R.color.day_night_filter_icon_color, null))
                    }
                } else {
                    activity.findViewById<ConstraintLayout>(R.id.cl_filter).startAnimation(
                        activity.slideDownAnimation)
                    activity.findViewById<AppCompatImageView>(R.id.iv_filter).setColorFilter(
                        activity.resources.getColor(R.color.day_night_filter_icon_color, null))
                    // Opening starts the slide-down animation, marks the icon and makes the panel
                    // visible in one step.
                    activity.findViewById<ConstraintLayout>(R.id.cl_filter).visibility = View.VISIBLE
                }
            }
            18 -> { // SalesManagerSelectFragment — confirm sales manager selection
                val fragment = target as SalesManagerSelectFragment
                // Without a selection the sheet stays open with a toast; with one, the event is
                // tracked and the sheet dismissed before the choice and the companion's
                // selectedValue are sent to the listener.
                if (fragment.selectedSm == null) {
                    showShortToast(fragment.requireContext(), "Please select Sales Manager")
                } else {
                    WebEngageTracker.trackEvent("SMSelectionDone")
                    fragment.dismissSheet()
                    val selectedSm = fragment.selectedSm!!
                    val selectedIndex = SalesManagerSelectFragment.Companion.selectedValue
                    fragment.listener.assignSalesManager(selectedSm, selectedIndex)
                }
            }
            19 -> { // ProspectManagementActivity — open AddBookingActivity
                val activity = target as ProspectManagementActivity
                WebEngageTracker.trackEvent("RegisterLeadClicked")
                val intent = Intent(
                    activity,
                    AddBookingActivity::class.java
                ).putExtra("From", "Add")
                // Launching through the activity's result launcher sends the booking screen's
                // result back to that launcher's callback; the From extra set to Add tells
                // AddBookingActivity which mode to open in.
                activity.activityResultLauncher.launch(intent)
            }
            20 -> { // DatePickerFragment — go to previous month in calendar
                val fragment = target as DatePickerFragment
                // selectedMonth stops at 0, so the calendar never goes before currentMonth; from 2
                // it drops to 1 and the calendar is set to currentMonth plus one month.
                if (fragment.selectedMonth > 0) {
                    fragment.selectedMonth -= 1
                }
                // Start and end are the same month, so the calendar shows that single month and
                // nothing else.
                fragment.requireView().findViewById<CalendarView>(R.id.datePicker).setup(
                    fragment.currentMonth.plusMonths(fragment.selectedMonth.toLong()),
                    fragment.currentMonth.plusMonths(fragment.selectedMonth.toLong()),
                    DayOfWeek.SUNDAY
                )
                // If the calendar reports no visible day yet, the scroll is skipped.
                fragment.requireView().findViewById<CalendarView>(R.id.datePicker).findFirstVisibleDay()
                    ?.let {
                        fragment.requireView().findViewById<CalendarView>(R.id.datePicker)
                            .scrollToDate(it.date)
                    }
            }
            21 -> { // NewSideMenuActivity — close side menu
                val activity = target as NewSideMenuActivity
                activity.finish()
            }
            22 -> { // OtpVerifyDialogFragment — dismiss dialog
                val dialog = target as OtpVerifyDialogFragment
                dialog.dismiss()
            }
            23 -> { // ProjectExtensionRequestActivity — go to My Meetings
                val activity = target as ProjectExtensionRequestActivity
                // This screen is not finished, so Back from My Meetings returns here.
                activity.startActivity(Intent(activity, MyMeetingsActivity::class.java))
            }
            24 -> { // SurveyFormActivity — dismiss dialog
                val dialog = target as AlertDialog
                dialog.dismiss()
            }
            25 -> { // AddTeamMemberActivity — pick a contact or request contacts permission
                val activity = target as AddTeamMemberActivity
                // When permission is held the system contact picker opens, with the result
                // arriving under the activity's pickContactRequestCode; otherwise this tap only
                // asks for READ_CONTACTS under its permissionRequestCode.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    activity.startActivityForResult(
                        Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                        activity.pickContactRequestCode)
                } else {
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_CONTACTS), activity.permissionRequestCode)
                }
            }
            26 -> { // RegistrationDocsFragment — previous page in vp_reg_tutorials
                val fragment: RegistrationDocsFragment = target as RegistrationDocsFragment
                val activity = fragment.requireActivity() as RegistrationTutorialsActivity
                // On the first page nothing happens; from page 2 the pager moves to page 1.
                if (activity.findViewById<NonSwipeableViewPager>(R.id.vp_reg_tutorials).currentItem != 0) {
                    activity.findViewById<NonSwipeableViewPager>(R.id.vp_reg_tutorials).currentItem =
                        activity.findViewById<NonSwipeableViewPager>(R.id.vp_reg_tutorials).currentItem - 1
                }
            }
            27 -> { // TutorialAct — advance viewpager / navigate to home
                val activity = target as TutorialAct
                val position = activity.findViewById<ViewPager>(R.id.viewpager).getCurrentItem()
                val tutorialDrawables = activity.tutorialDrawables
                // The flag records whether the pager was already on the last page before this tap,
                // which adds one extra tap there. With 4 drawables, a tap on index 2 sets it false
                // and moves to 3; the next tap on 3 sets it true and leaves for home.
                activity.isLastPageShown = position >= tutorialDrawables.size - 1
                activity.findViewById<ViewPager>(R.id.viewpager)
                    .setCurrentItem(activity.findViewById<ViewPager>(R.id.viewpager).getCurrentItem() + 1)
                if (activity.findViewById<ViewPager>(R.id.viewpager).getCurrentItem() >= tutorialDrawables.size - 1
                    && activity.isLastPageShown) {
                    // The flag is cleared before navigating so it does not carry over if the
                    // tutorial is shown again.
                    activity.isLastPageShown = false
                    // CP type 2 gets the home intent with TEAM_MEMBER_IN set to true; both paths
                    // finish the tutorial and use the same transition.
                    if (UserPrefs.getCpType(activity) == 2) {
                        val home = BottomBarHelper.createHomeIntent(activity)
                        home.putExtra("TEAM_MEMBER_IN", true)
                        activity.startActivity(home)
                        activity.finish()
                        activity.overridePendingTransition(R.anim.enter_from_bottom,
                            R.anim.fade_out)
                    } else {
                        activity.startActivity(BottomBarHelper.createHomeIntent(activity))
                        activity.overridePendingTransition(R.anim.enter_from_bottom,
                            R.anim.fade_out)
                        activity.finish()
                    }
                }
            }
            else -> { // ImagePickerChooserDialog — dismiss dialog
                // Any action code without its own branch ends here, so a wrong code with a
                // different target throws ClassCastException.
                val dialog = target as ImagePickerChooserDialog
                dialog.dismiss()
            }
        }
    }
}
