/*
 * Routes many different click events through one listener class. Each ClickRouter is built with an
 * integer action code and a target object; onClick uses the code to pick a branch, casts the
 * target to the type that branch expects, and runs that screen's handler. Handlers open
 * activities, dismiss dialogs, switch views, or send update requests. The casts are unchecked, so
 * the code and target must be paired correctly at construction, or the click throws
 * ClassCastException. Any code outside 0 to 28 falls through to the edit-contact branch.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kizitonwose.calendarview.CalendarView
import com.beltenor.brigade.data.models.UpdateLeadEnquiryRequest
import com.beltenor.brigade.data.models.UpdateSiteVisitRequest
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity
import com.beltenor.brigade.ui.collateral_logo.CollateralLogoAct
import com.beltenor.brigade.ui.contact_sm.ContactSMActivity
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity
import com.beltenor.brigade.ui.e_learning.ELearningActivity
import com.beltenor.brigade.ui.events.share_event.ShareEventDetailsActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.brigade.ui.happinest_bank.sign_invoice.SignInvoiceActivity
import com.beltenor.brigade.ui.help.HelpActivity
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity
import com.beltenor.brigade.ui.image_gallery.ImageGalleryActivity
import com.beltenor.brigade.ui.image_gallery.ProblematicViewPager
import com.beltenor.brigade.ui.login.LoginActivity
import com.beltenor.brigade.ui.meetings.MeetingDetailActivity
import com.beltenor.brigade.ui.meetings.MeetingsActivity
import com.beltenor.brigade.ui.meetings.ScheduleMeetingActivity
import com.beltenor.brigade.ui.notification.NotificationActivity
import com.beltenor.brigade.ui.profile.CropImageActivity
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity
import com.beltenor.brigade.ui.project_detail.share_project_details.ShareProjectDetailsActivity
import com.beltenor.brigade.ui.project_list.ProjectListingActivity
import com.beltenor.brigade.ui.team_members.AddTeamMemberActivity
import com.beltenor.brigade.ui.video_gallery.VideoPlayerActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Locale

/**
 * action selects the branch in onClick and target is the object that branch acts on; neither
 * changes after construction, so one instance always performs the same handler.
 */
class ClickRouter(
    val action: Int,
    val target: Any,
) : View.OnClickListener {

    /**
     * The clicked view v is never read; the handler depends only on action and target, so one
     * instance can be attached to several views with the same effect.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as AddBookingActivity).showDatePicker()
            // The sheet is dismissed before the listener is notified, and the filters passed are
            // the values held in the companion fields selectedProject and selectedStatus, not any
            // per-instance state.
            1 -> { val sheet = target as ProjectFilterFragment; sheet.dismiss(); sheet.listener.onFiltersApplied(ProjectFilterFragment.selectedProject, ProjectFilterFragment.selectedStatus) }
            // The keyboard is hidden before saving so that the soft input does not stay on screen
            // over whatever the save shows next.
            2 -> { val act = target as CollateralLogoAct; hideKeyboard(act); act.saveCollateralDetails() }
            3 -> {
                val activity = target as ContactSMActivity
                // primaryText is put straight into a tel: URI, and ACTION_DIAL only opens the
                // dialer with that number filled in, without placing the call; unlike action 13,
                // there is no ActivityNotFoundException catch here.
                activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${activity.primaryText}")))
            }
            4 -> (target as ConfirmationDialog).let { dialog ->
                val consent = dialog.listener
                // The listener is optional; when it is null the dialog is still dismissed, just
                // without the callback.
                if (consent != null) consent.onAction(0, 2, 0)
                dialog.dismiss()
            }
            // System settings are launched first, then the helper is dismissed, so the dialog does
            // not remain when the user returns.
            5 -> (target as DialogHelper).let { it.context.startActivity(Intent(Settings.ACTION_SETTINGS)); it.dismiss() }
            6 -> (target as CalendarFragment).let { fragment ->
                fragment.requireView().findViewById<SearchView>(R.id.searchET).visibility = View.VISIBLE
                fragment.requireView().findViewById<RecyclerView>(R.id.filterRef).visibility = View.VISIBLE
                fragment.requireView().findViewById<ConstraintLayout>(R.id.dateLY).visibility = View.GONE
                fragment.requireView().findViewById<ConstraintLayout>(R.id.percentLY).visibility = View.GONE
                fragment.requireView().findViewById<ConstraintLayout>(R.id.cpCL)
                    .setBackgroundColor(ThemeColors.instance.getColor(fragment.requireContext(), R.color.toolbar_color))
                // Each helper colours the given view and returns the view with the next id:
                // text colour on the tab labels, background colour on their containers.
                val filterList = ViewTints.applyTextTint(
                    fragment,
                    R.color.day_nigh_text_color,
                    BackgroundTints.tintBackgroundAndFind(
                        fragment,
                        R.color.day_night_background,
                        ViewTints.applyTextTint(
                            fragment,
                            R.color.day_nigh_text_color,
                            BackgroundTints.tintBackgroundAndFind(
                                fragment,
                                R.color.day_night_background,
                                ViewTints.applyTextTint(
                                    fragment,
                                    R.color.day_nigh_text_color,
                                    BackgroundTints.tintBackgroundAndFind(
                                        fragment,
                                        R.color.day_night_background,
                                        ViewTints.applyTextTint(
                                            fragment,
                                            R.color.day_nigh_text_color,
                                            BackgroundTints.tintBackgroundAndFind(
                                                fragment,
                                                R.color.day_night_background,
                                                ViewTints.applyTextTint(
                                                    fragment,
                                                    R.color.day_nigh_text_color,
                                                    BackgroundTints.tintBackgroundAndFind(
                                                        fragment,
                                                        R.color.day_night_background,
                                                        ViewTints.applyTextTint(
                                                            fragment,
                                                            R.color.white,
                                                            fragment.requireView().findViewById<TextView>(R.id.cpBtn),
                                                            R.id.projectCL
                                                        ) as ConstraintLayout,
                                                        R.id.projectBtn
                                                    ) as TextView,
                                                    R.id.statusCL
                                                ) as ConstraintLayout,
                                                R.id.statusBtn
                                            ) as TextView,
                                            R.id.ratingCL
                                        ) as ConstraintLayout,
                                        R.id.ratingBtn
                                    ) as TextView,
                                    R.id.dateCL
                                ) as ConstraintLayout,
                                R.id.dateBtn
                            ) as TextView,
                            R.id.percentCL
                        ) as ConstraintLayout,
                        R.id.percentBtn
                    ) as TextView,
                    R.id.filterRef
                ) as RecyclerView
                // The tint chain ends by returning the filterRef list, which receives cpAdapter;
                // if cpAdapter is null, the list is left with no adapter.
                filterList.adapter = fragment.cpAdapter
                fragment.requireView().findViewById<SearchView>(R.id.searchET).isIconified = true
                // Runs the adapter's filter with an empty query, so the search starts from an
                // empty query; the safe calls skip this when cpAdapter or its filter is null.
                fragment.cpAdapter?.filter?.filter("")
                fragment.requireView().findViewById<SearchView>(R.id.searchET).queryHint = "Search"
                // The query listener receives a FilterAdapter holding the adapter reference read
                // at this moment, so typed text is filtered by the same cpAdapter that was just
                // attached to the list.
                fragment.requireView().findViewById<SearchView>(R.id.searchET)
                    .setOnQueryTextListener(SearchQueryListener(FilterAdapter<ProjectFilterAdapter>().apply { value = fragment.cpAdapter }))
            }
            // overridePendingTransition is called immediately after startActivity so that the
            // custom enter and exit animations apply to this launch rather than the default
            // transition.
            7 -> (target as ELearningActivity).startActivity(Intent(target, AddTeamMemberActivity::class.java)).also {
                (target).overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
            }
            // Clicking the checkbox programmatically makes a tap on the row behave like a tap on
            // the box, toggling it and running the box's own listener.
            8 -> (target as ShareEventDetailsActivity).findViewById<AppCompatCheckBox>(R.id.cb_share_description).performClick()
            9 -> (target as VideoGalleryAdapter.GalleryHolder).let { holder ->
                val context = holder.context
                val intent = Intent(context, VideoPlayerActivity::class.java)
                val url = holder.galleries[holder.adapterPosition].url
                // The VIDEO_ID extra is added only when the url is non-null and isYoutubeUrl
                // accepts it; otherwise the player activity starts with no extra at all.
                if (url != null && isYoutubeUrl(url)) intent.putExtra("VIDEO_ID", holder.galleries[holder.adapterPosition].url?.let { extractYoutubeId(it) })
                context.startActivity(intent)
            }
            // The access check passes at once for REGISTERED users and for sales managers or
            // employees. For example, status "PENDING" without that role leads to the dialog,
            // while an empty status with "SALES" among the eligible roles opens the list.
            10 -> (target as AccountSummaryFragment).let { fragment ->
                if (UserPrefs.getUserStatus(fragment.requireActivity()) != "REGISTERED" &&
                    !isSalesManagerOrEmployee(fragment.requireActivity())
                ) {
                    // Users without a status may still open the list when they hold the sales role
                    val hasSalesAccess = UserPrefs.getUserStatus(fragment.requireActivity()).isNullOrEmpty() &&
                        UserPrefs.getEligibleRoles(fragment.requireActivity())!!.contains("SALES")
                    if (!hasSalesAccess && "Acmeville" != "Brightpath") {
                        // After the restriction dialog is shown, return@let leaves the branch, so
                        // the customer list below is not opened.
                        AccessDeniedDialog(fragment.requireContext()).show(
                            fragment.getString(R.string.access_restricted),
                            fragment.getString(R.string.you_dont_have_access)
                        )
                        return@let
                    }
                }
                // The customer list opens with filterType "booking_done", and the transition
                // override is applied on the host activity right after the launch.
                Intent(fragment.requireContext(), CustomerManagementActivity::class.java).also { it.putExtra("filterType", "booking_done"); fragment.startActivity(it) }.also { fragment.requireActivity().overridePendingTransition(R.anim.enter_final, R.anim.exit_final) }
            }
            11 -> (target as HappinestInvoiceListActivity).let { activity ->
                activity.selectedStatuses.forEach { it.isSelected = false }
                activity.statusAdapter.notifyDataSetChanged()
            }
            12 -> (target as SignInvoiceActivity).let { activity ->
                if (activity.navFlow == "EditInvoice") {
                    activity.invoiceViewModel?.loadInvoice(activity.invoiceId)
                } else {
                    val bottomSheetDialog = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
                    // The sheet view is inflated with no parent and stored on the activity, so the
                    // listeners attached below, which receive the activity, can reach the same
                    // view.
                    activity.bottomSheetDialogView = activity.layoutInflater.inflate(R.layout.bottom_sheet_agreement, null)
                    // Both buttons are tinted with a colour parsed from getThemedString(activity,
                    // 111); Color.parseColor throws IllegalArgumentException if that string is not
                    // a valid colour.
                    DrawableTint.Helper.setTint(activity.bottomSheetDialogView.findViewById<AppCompatButton>(R.id.btn_sign_by_aadhaar).background, Color.parseColor(getThemedString(activity, 111)))
                    DrawableTint.Helper.setTint(activity.bottomSheetDialogView.findViewById<AppCompatButton>(R.id.btn_upload_signed_copy).background, Color.parseColor(getThemedString(activity, 111)))
                    // The three controls are hidden only when the config flag is explicitly false;
                    // a missing config, missing jsonConfig or null flag leaves them visible.
                    if (UserPrefs.getConfig(WingmanApp.ServiceLocator.getContext())?.jsonConfig?.aadhaarSigning == false) {
                        activity.bottomSheetDialogView.findViewById<AppCompatButton>(R.id.btn_sign_by_aadhaar).visibility = View.GONE
                        activity.bottomSheetDialogView.findViewById<AppCompatEditText>(R.id.et_enter_aadhar).visibility = View.GONE
                        activity.bottomSheetDialogView.findViewById<AppCompatTextView>(R.id.tv_or).visibility = View.GONE
                    }

                    // Both buttons are wired to other action-coded listeners; only the first also
                    // receives the dialog, so only that handler has a direct reference to close
                    // the sheet.
                    activity.bottomSheetDialogView.findViewById<AppCompatButton>(R.id.btn_sign_by_aadhaar).setOnClickListener(ActionClickListener10(6, activity, bottomSheetDialog))

                    activity.bottomSheetDialogView.findViewById<AppCompatButton>(R.id.btn_upload_signed_copy).setOnClickListener(ActionClickListener(16, activity))

                    // The views are configured before setContentView because they live on the
                    // inflated view, not yet on the dialog; the dialog can be closed by back press
                    // or an outside tap.
                    bottomSheetDialog.setCancelable(true)
                    bottomSheetDialog.setContentView(activity.bottomSheetDialogView)
                    bottomSheetDialog.show()
                }
            }
            13 -> (target as HelpActivity).let { activity ->
                val emailTo = "mailto:${activity.findViewById<AppCompatTextView>(R.id.tv_help_email_number).text}"
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse(emailTo)
                }
                // ACTION_SENDTO with a mailto URI only matches email apps; when none is installed,
                // the exception is caught and a short toast is shown instead of crashing.
                try {
                    activity.startActivity(emailIntent)
                } catch (e: ActivityNotFoundException) {
                    showShortToast(activity.applicationContext, "No Email apps found")
                }
            }
            14 -> (target as DashboardActivity).startActivity(Intent(target, NotificationActivity::class.java)).also {
                (target as DashboardActivity).overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
            }
            15 -> (target as ImageGalleryActivity).let { activity ->
                if (activity.findViewById<ProblematicViewPager>(R.id.galVP).currentItem != activity.images!!.size - 1) {
                    activity.findViewById<ProblematicViewPager>(R.id.galVP).currentItem = activity.findViewById<ProblematicViewPager>(R.id.galVP).currentItem + 1
                }
            }
            16 -> (target as LoginActivity).let { activity ->
                WebEngageTracker.trackEvent("OTPRequested")
                activity.performLogin(activity.viewModel!!)
            }
            // Any BottomSheetDialogFragment can be used as the target here, since only dismiss is
            // called.
            17 -> (target as BottomSheetDialogFragment).dismiss()
            18 -> (target as ScheduleVisitBottomSheet).let { sheet ->
                if (sheet.monthOffset < 12) {
                    sheet.monthOffset += 1
                }
                // The same month is passed as both bounds, so the calendar holds exactly one
                // month: currentMonth plus selectedMonth. The first day of the week follows the
                // default locale.
                sheet.requireView().findViewById<CalendarView>(R.id.datePicker).setup(
                    sheet.currentMonth.plusMonths(sheet.monthOffset.toLong()),
                    sheet.currentMonth.plusMonths(sheet.monthOffset.toLong()),
                    WeekFields.of(Locale.getDefault()).firstDayOfWeek
                )
                // After setup, the first visible day is refreshed so that its cell is redrawn; if
                // no day is visible, nothing is refreshed.
                sheet.requireView().findViewById<CalendarView>(R.id.datePicker).findFirstVisibleDay()?.let {
                    sheet.requireView().findViewById<CalendarView>(R.id.datePicker).notifyDateChanged(it.date)
                }
            }
            19 -> (target as MeetingDetailActivity).let { activity ->
                QuestionAnswerBottomSheet(activity.questionAnswers).show(
                    activity.supportFragmentManager,
                    "QuestionAnswerBottomSheet"
                )
            }
            20 -> (target as MeetingsActivity).startActivity(Intent(target, ScheduleMeetingActivity::class.java)).also {
                (target as MeetingsActivity).overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
            }
            21 -> (target as ScheduleMeetingActivity).let { activity ->
                ScheduleVisitBottomSheet(activity).show(
                    activity.supportFragmentManager,
                    "MeetingRecheduleFragment"
                )

                // The shared cachedIndex is reset after show is called; because show commits its
                // transaction asynchronously, the sheet's own setup runs later and reads 0.
                ScheduleVisitBottomSheet.cachedIndex = 0
            }
            22 -> (target as FilterSheet).let { fragment ->
                val currentCalendar = Calendar.getInstance()
                val year = currentCalendar.get(Calendar.YEAR)
                val month = currentCalendar.get(Calendar.MONTH)
                val day = currentCalendar.get(Calendar.DAY_OF_MONTH)
                fragment.showDatePicker(year, month, day, true)
            }
            // Finishing the crop screen returns to the previous activity; no result is set here.
            23 -> (target as CropImageActivity).let { it.finish() }
            24 -> (target as ProjectOverviewFragment).let { fragment ->
                (fragment.activity as ProjectDetailActivity)
                    .findViewById<ViewPager>(R.id.projectVP)
                    .currentItem = 6
            }
            // The target may be any ViewHolder whose item view contains the amenity checkbox;
            // clicking it toggles the box through its own listener.
            25 -> (target as RecyclerView.ViewHolder).itemView.findViewById<AppCompatCheckBox>(R.id.cb_item_share_amenity).performClick()
            // The share screen's own toggleSection method is called with index 5.
            26 -> (target as ShareProjectDetailsActivity).toggleSection(5)
            // Only the isFilterVisible flag is set; any visual change depends on how
            // ProjectListingActivity reacts to it.
            27 -> (target as ProjectListingActivity).isFilterVisible = false
            28 -> (target as CancelScheduleBottomSheet).let { sheet ->
                if (CancelScheduleBottomSheet.siteVisit != null) {
                    if (isSalesManagerOrEmployee(sheet.requireContext()))
                        sheet.viewModel.updateSiteVisit(CancelScheduleBottomSheet.siteVisit!!.id, UpdateSiteVisitRequest(CancelScheduleBottomSheet.siteVisit!!.comment ?: "", CancelScheduleBottomSheet.siteVisit!!.id, "CANCELLED", CancelScheduleBottomSheet.siteVisit!!.timestamp, CancelScheduleBottomSheet.siteVisit!!.type, CancelScheduleBottomSheet.siteVisit!!.projectId))
                    else
                        sheet.viewModel.updateSiteVisitLocal(CancelScheduleBottomSheet.siteVisit!!.id, UpdateSiteVisitRequest(CancelScheduleBottomSheet.siteVisit!!.comment ?: "", CancelScheduleBottomSheet.siteVisit!!.id, "CANCELLED", CancelScheduleBottomSheet.siteVisit!!.timestamp, CancelScheduleBottomSheet.siteVisit!!.type, CancelScheduleBottomSheet.siteVisit!!.projectId))
                }
            }
            else -> (target as EditContactBottomSheet).let { sheet ->
                if (sheet.binding.etMobileTxt.text.toString().length > 0 &&
                    isValidPhone(sheet.binding.etMobileTxt) &&
                    sheet.binding.etMobileTxt.text.toString().length == 10
                ) {
                    val viewModel: RepositoryViewModel = sheet.viewModel
                    val bookingContent = sheet.bookingContent
                    val leadId = bookingContent.id
                    val email = sheet.binding.etEmailTxt.text.toString()
                    val mobile = sheet.binding.etMobileTxt.text.toString()
                    // The name comes from the first activity when the list has entries; otherwise
                    // it falls back to the lead's name, which may be null.
                    val name = if (bookingContent.activities.isNullOrEmpty()) bookingContent.lead?.name else bookingContent.activities?.get(0)!!.name
                    val request = UpdateLeadEnquiryRequest(email, mobile, name)
                    val repository = viewModel.repository
                    // Loading state is posted before the request is queued, so observers show
                    // progress at once; UpdateLeadCallback receives the repository to report the
                    // outcome.
                    repository.state.postValue(ViewState.loading())
                    WingmanApp.getApi().updateLeadEnquiry(leadId, request).enqueue(UpdateLeadCallback(repository))
                } else {
                    showShortToast(
                        sheet.requireContext(),
                        "Please enter valid Mobile Number"
                    )
                }
            }
        }
    }
}
