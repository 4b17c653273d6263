/*
 * Dispatches click events for many screens through one View.OnClickListener, picking the behavior
 * by an integer actionId fixed at construction. The target passed alongside it is cast to the
 * screen type that the chosen branch expects, so the id and the target must be paired correctly or
 * the cast throws ClassCastException. Each branch then reads or changes state owned by that
 * target: view fields, view models, shared companion fields or dialogs. Some branches only
 * validate input and show toasts, while others start activities, show dialogs or enqueue network
 * calls whose results are posted into the target's observable state.
 */
package unnamed

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beltenor.brigade.data.models.FilterConstraintData
import com.beltenor.brigade.data.models.POList
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.ui.about_us.WebViewActivity
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity
import com.beltenor.brigade.ui.business_dev.AddNewLocAct
import com.beltenor.brigade.ui.customers.CustomersActivity
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity
import com.beltenor.brigade.ui.happinest_bank.generate_invoice.GenerateInvoiceActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.EditInvoice
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.InvoiveListAct
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity
import com.beltenor.brigade.ui.image_gallery.NonSwipeImageAct
import com.beltenor.brigade.ui.meetings.MeetingDetailActivity
import com.beltenor.brigade.ui.notification.NotificationActivity
import com.beltenor.brigade.ui.player.PlayerActivity
import com.beltenor.brigade.ui.profile.ProfileActivity
import com.beltenor.brigade.ui.project_detail.share_project_details.ShareProjectDetailsActivity
import com.beltenor.brigade.ui.project_list.ProjectListingActivity
import com.beltenor.brigade.ui.register.RegisterActivity
import com.beltenor.brigade.ui.survey_form.SurveyFormActivity
import com.beltenor.brigade.ui.tutorial.RegistrationTutorialsActivity
import com.beltenor.brigade.ui.uploaddoc.UploadDocActivity
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity
import com.beltenor.brigade.ui.video_gallery.VideoPlayerActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R

import okhttp3.MultipartBody
import okhttp3.RequestBody

import java.util.ArrayList
import java.util.Date

/**
 * Holds which branch to run and the object that branch acts on; both are set once and exposed as
 * JVM fields, so one instance always performs the same action on the same target.
 */
class ActionClickListener5(
    @JvmField val actionId: Int,
    @JvmField val target: Any
) : View.OnClickListener {

    /**
     * The clicked view v is not used by any branch; every branch works only through target, so the
     * same listener can be set on any view of that screen.
     */
    override fun onClick(v: View?) {
        // Ids 0 to 28 each have their own branch; any other value, negative ones included, falls
        // into the last branch, which expects an UploadDocumentActivity.
        when (actionId) {
            0 -> { // AddBookingActivity

                // The cast fails with ClassCastException if target is any other type, as in every
                // branch below.
                val activity = target as AddBookingActivity

                // Opens the picker at the activity's current selectedHour and selectedMinute, so
                // reopening it starts from the last chosen time; TimeListener gets the new value,
                // and the false flag puts the dialog in 12-hour mode.
                val timePickerDialog = TimePickerDialog(
                    activity,
                    R.style.datepicker,
                    TimeListener(activity),
                    activity.selectedHour,
                    activity.selectedMinute,
                    false//24 hours system
                )

                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }

            1 -> { // AddNewLocAct

                val activity = target as AddNewLocAct
                // Read once here, so the null check and the coordinate comparison below both test
                // the same value.
                val selectedLatLng = activity.selectedLatLng

                // A null selection and this one fixed coordinate pair are handled alike: the user
                // is asked to pick a location and nothing else is checked.
                if (selectedLatLng == null || selectedLatLng == LatLng(7.798000137900584, 68.14712014049292)) {
                    AppUtils.showToast(activity, "Please choose a location")
                    return
                }


                // Checks run in a fixed order (area present, area characters, price, map link,
                // comment) and stop at the first failure, which gets a toast and focus on that
                // field.
                if (activity.findViewById<EditText>(R.id.areaET).text.length == 0) {
                    AppUtils.showToast(activity, "Please enter an area")
                    activity.findViewById<EditText>(R.id.areaET).requestFocus()
                } else if (!AppUtils.hasNoSpecialCharacters(AppUtils.getTrimmedText(activity.findViewById<EditText>(R.id.areaET)))) {
                    AppUtils.showToast(activity, "Invalid area input")
                    activity.findViewById<EditText>(R.id.areaET).requestFocus()
                } else if (activity.selectedPrice.isNullOrEmpty()) {
                    AppUtils.showToast(activity, "Please choose an option")
                    activity.findViewById<AppCompatSpinner>(R.id.priceET).requestFocus()
                } else if (activity.findViewById<EditText>(R.id.gmapET).text.length > 0) {
                    // The map link must be a valid URL without any of these characters
                    var isValidMapUrl = false
                    // The text must first pass URLUtil.isValidUrl; if it does not, isValidMapUrl
                    // stays false and the "Invalid google map url" branch runs.
                    if (URLUtil.isValidUrl(AppUtils.getTrimmedText(activity.findViewById<EditText>(R.id.gmapET)))) {
                        val mapUrl = AppUtils.getTrimmedText(activity.findViewById<EditText>(R.id.gmapET))
                        try {
                            if (!mapUrl.contains("<") && !mapUrl.contains(">")
                                && !mapUrl.contains("!") && !mapUrl.contains("#")
                                && !mapUrl.contains("$") && !mapUrl.contains("%")
                                && !mapUrl.contains("*") && !mapUrl.contains("^")
                                && !mapUrl.contains("~") && !mapUrl.contains("`")
                                && !mapUrl.contains("(") && !mapUrl.contains(")")
                                && !mapUrl.contains("&") && !mapUrl.contains("+")
                                && !mapUrl.contains("|") && !mapUrl.contains(";")
                                && !mapUrl.contains("'") && !mapUrl.contains(",")
                                && !mapUrl.contains("\"") && !mapUrl.contains("?")
                                && !mapUrl.startsWith("+") && !mapUrl.contains("\u00a3")
                                && !mapUrl.startsWith("-") && !mapUrl.startsWith("_")
                                && !mapUrl.startsWith("=") && !mapUrl.startsWith("@")
                            ) {
                                isValidMapUrl = true
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // When a map link is given, the comment check runs only after the link has
                    // passed, so a bad link is reported before a bad comment.
                    if (isValidMapUrl && activity.findViewById<EditText>(R.id.commentsET).text.length > 0 &&
                        !AppUtils.hasNoSpecialCharacters(
                            AppUtils.getTrimmedText(activity.findViewById<EditText>(R.id.commentsET))
                        )
                    ) {
                        AppUtils.showToast(activity, "Invalid comment")
                        activity.findViewById<EditText>(R.id.commentsET).requestFocus()
                    } else if (isValidMapUrl) {
                        // submit gets the raw field text, not the trimmed text the checks used;
                        // latitude and longitude come from selectedLatLng, which cannot be null
                        // here because the check above returned early.
                        activity.viewModel.submit(
                            lat = activity.selectedLatLng?.latitude.toString(),
                            long = activity.selectedLatLng?.longitude.toString(),
                            comment = activity.findViewById<EditText>(R.id.commentsET).text.toString(),
                            price = activity.selectedPrice.toString(),
                            area = activity.findViewById<EditText>(R.id.areaET).text.toString(),
                            mapUrl = activity.findViewById<EditText>(R.id.gmapET).text.toString(),
                        )
                    } else {
                        AppUtils.showToast(activity, "Invalid google map url")
                        activity.findViewById<EditText>(R.id.gmapET).requestFocus()
                    }
                } else if (activity.findViewById<EditText>(R.id.commentsET).text.length > 0 &&
                    !AppUtils.hasNoSpecialCharacters(
                        AppUtils.getTrimmedText(activity.findViewById<EditText>(R.id.commentsET))
                    )
                ) {
                    AppUtils.showToast(activity, "Invalid comment")
                    activity.findViewById<EditText>(R.id.commentsET).requestFocus()
                } else {
                    // Same call as in the map-link branch; the empty gmapET text is still passed
                    // as mapUrl.
                    activity.viewModel.submit(
                        lat = activity.selectedLatLng?.latitude.toString(),
                        long = activity.selectedLatLng?.longitude.toString(),
                        comment = activity.findViewById<EditText>(R.id.commentsET).text.toString(),
                        price = activity.selectedPrice.toString(),
                        area = activity.findViewById<EditText>(R.id.areaET).text.toString(),
                        mapUrl = activity.findViewById<EditText>(R.id.gmapET).text.toString(),
                    )
                }
            }

            2 -> { // LogoutDialog

                val dialog = target as LogoutDialog
                
                // Only closes the dialog; nothing else happens on this button.
                dialog.dismiss()
            }

            3 -> { // CustomersActivity

                val activity = target as CustomersActivity
                // The activity decides whether the sort sheet opens or closes, so this click only
                // asks it to flip.
                activity.toggleSortBottomSheet()
            }

            4 -> { // CustomerManagementActivity

                val activity = target as CustomerManagementActivity

                // The user role picks the endpoint: sales managers and employees call
                // smDownloadLeadSummery, everyone else downloadLeadSummery, with the same
                // arguments.
                if (AppUtils.isSalesManagerOrEmployee(activity)) {
                    val repository = activity.getCustomerViewModel().repository
                    // The response is routed through PostStateCallback into the repository's
                    // leadSummaryState, so the screen observing that state reacts when the call
                    // completes.
                    WingmanApp.getApi().smDownloadLeadSummery("WINNRE", null)
                        .enqueue(PostStateCallback(repository.leadSummaryState))
                } else {
                    val repository = activity.getCustomerViewModel().repository
                    WingmanApp.getApi().downloadLeadSummery("WINNRE", null)
                        .enqueue(PostStateCallback(repository.leadSummaryState))
                }
            }

            5 -> { // CalendarFragment

                val fragment = target as CalendarFragment
                // The filter values are read from companion fields on CalendarFragment, shared by
                // all its instances, not from this instance, so dismissing first does not lose
                // them.
                fragment.dismiss()
                // The listener receives all seven filter values in this fixed order; they must
                // still be set from the user's last choices when this runs.
                fragment.listener.onFilterApplied(
                    CalendarFragment.selectedStatus,
                    CalendarFragment.selectedProject,
                    CalendarFragment.selectedFromDate,
                    CalendarFragment.selectedToDate,
                    CalendarFragment.selectedSource,
                    CalendarFragment.selectedStage,
                    CalendarFragment.selectedSortOrder
                )
            }

            6 -> { // HomeLoanFragment

                val fragment = target as HomeLoanFragment
                // videoUrl is a constant starting with the first prefix tested below, so the first
                // branch is the one that runs; the other two only matter if this value changes.
                val videoUrl = "https://www.youtube.com/watch?v=arYGl_tpN6w"
                
                if (videoUrl.contains("https://www.youtube.com/")) {

                    // Removing the watch prefix leaves only the part after "v=", which is passed
                    // as VIDEO_ID.
                    val v = videoUrl.replace("https://www.youtube.com/watch?v=", "")
                    val intent = Intent(fragment.requireActivity(), VideoPlayerActivity::class.java)
                    intent.putExtra("VIDEO_ID",v)
                    fragment.startActivity(intent)


                } else if (videoUrl.contains("https://youtu.be/")) {

                    // Short links carry the id right after the host, so removing that prefix gives
                    // the id in the same form.
                    val v = videoUrl.replace("https://youtu.be/", "")
                    val intent = Intent(fragment.requireActivity(), VideoPlayerActivity::class.java)
                    intent.putExtra("VIDEO_ID",v)
                    fragment.startActivity(intent)

                } else {

                    // Any other URL opens in the in-app web view instead of the video player.
                    WebViewActivity.Launcher.launch(fragment.requireActivity(), videoUrl, "", "Url", 0)

                }
            }

            7 -> { // AccountSummaryFragment

                val fragment = target as AccountSummaryFragment
                
                // A new bottom sheet is built on every click; the old one is not reused.
                val accountSummaryTooltipDialog = BottomSheetDialog(fragment.requireContext(), R.style.AppBottomSheetDialogTheme)
                // Inflated with no parent and stored on the fragment, so bottomSheetDialogView
                // always holds the view of the most recent sheet.
                fragment.bottomSheetDialogView = fragment.layoutInflater.inflate(R.layout.layout_bottom_sheet_account_summary_info, null)


                // Cancelable, so the sheet closes on back press or an outside tap without any
                // handler here.
                accountSummaryTooltipDialog.setCancelable(true)
                accountSummaryTooltipDialog.setContentView(fragment.bottomSheetDialogView)
                accountSummaryTooltipDialog.show()

            }

            8 -> { // GenerateInvoiceActivity

                val activity = target as GenerateInvoiceActivity

                // Only hides the alert layout; the activity keeps its state and the layout can be
                // shown again by other code.
                activity.findViewById<ConstraintLayout>(R.id.docAlertLy).visibility = View.GONE
            }

            9 -> { // HappinestInvoiceListActivity


                val activity = target as HappinestInvoiceListActivity

                // The status filter comes from the activity, with an empty string sent when it
                // returns null; the call's result is handed to postInto with the view model's
                // invoiceDownloadState.
                WingmanApp.getApi()
                    .getInvoiceDownloadData(activity.getSelectedStatusNames() ?: "")
                    .postInto(activity.invoiceVM.invoiceDownloadState)


            }

            10 -> { // InvoiveListAct


                val activity = target as InvoiveListAct


                // With no adapter yet the click does nothing, so no toast or navigation happens
                // before the list is ready.
                if (activity.invoiceAdapter != null) {


                    var selectedItems: ArrayList<POList>? = ArrayList()
                    selectedItems?.clear()
                    // The selection comes from the adapter, which is the single owner of which
                    // rows are checked.
                    selectedItems = activity.invoiceAdapter?.getSelectedItems()

                    // Throws if the adapter returns null; an empty selection only shows a toast.
                    if (selectedItems!!.size == 0) {
                        AppUtils.showShortToast(activity, "Please choose atleast one item")
                    } else {

                        val intent = Intent(activity, EditInvoice::class.java)
                        // pass the invoiceLists data to the next activity
                        intent.putExtra("List", selectedItems)
                        // Request code 900 tags the result, so the activity's result handling must
                        // match on 900 to react when EditInvoice returns.
                        activity.startActivityForResult(intent, 900)

                    }


                }


            }

            11 -> { // DashboardActivity


                val activity = target as DashboardActivity


                // The event is recorded before the status check, so every click is counted,
                // including those that end in the access dialog.
                WebEngageTracker.trackEvent("MyCustomersClicked")

                // Only the exact status "REGISTERED" opens the customers screen; any other value,
                // null included, shows the access-restricted dialog.
                if (UserPrefs.getUserStatus(activity) == "REGISTERED") {
                    activity.openCustomers()
                } else {
                    AccessDeniedDialog(activity).show(activity.getString(R.string.access_restricted), activity.getString(R.string.you_dont_have_access))
                }

            }

            12 -> { // NonSwipeImageAct

                val activity = target as NonSwipeImageAct

                // The result must be set before finish so the calling activity receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()

            }

            13 -> { // ScheduleVisitBottomSheet


                val bottomSheet = target as ScheduleVisitBottomSheet

                // Each label is looked up by its stored index; the lookup throws if the list is
                // null or the index is out of range.
                val selectedAmPm = bottomSheet.amPmLabels?.get(bottomSheet.pendingIndex)!!
                bottomSheet.selectedAmPm = selectedAmPm

                // The value from hourLabels at lastHour goes into selectedMinute, and the next
                // lookup fills selectedHour from minuteLabels; the PM step below adjusts
                // selectedMinute.
                val selectedMinuteText = bottomSheet.hourLabels?.get(bottomSheet.lastHour)!!
                bottomSheet.selectedMinute = selectedMinuteText

                val selectedHourText = bottomSheet.minuteLabels?.get(bottomSheet.lastMinute)!!
                bottomSheet.selectedHour = selectedHourText


                // PM adds 12 to selectedMinute below 12, e.g. "3" becomes "15", and 12 AM becomes
                // "00"; toInt throws if the label is not numeric.
                if (bottomSheet.selectedAmPm == "PM") {
                    bottomSheet.selectedMinute = (bottomSheet.selectedMinute.toInt() % 12 + 12).toString()
                } else if (bottomSheet.selectedMinute.toIntOrNull() == 12) {
                    bottomSheet.selectedMinute = "00"
                }

                // Joins the two fields with seconds fixed to zero; for selectedMinute "15" and
                // selectedHour "30" this gives "15:30:00".
                bottomSheet.selectedTime = "${bottomSheet.selectedMinute}:" +bottomSheet.selectedHour + ":00"

                // Both strings must be non-empty, otherwise the user is asked to select date and
                // time and the sheet stays open.
                if (!bottomSheet.selectedDateString.isNullOrEmpty() && !bottomSheet.selectedTime.isNullOrEmpty()) {

                    // The parser gets an ISO-like string built as date, "T", time and ".000Z";
                    // date!! throws if parseTimestamp returns null.
                    val date = AppUtils.parseTimestamp(bottomSheet.selectedDateString + "T" + bottomSheet.selectedTime + ".000Z")
                    val currentDate: Date = Date()

                    // Only a time later than now is accepted; an equal or earlier time shows the
                    // toast and keeps the sheet open.
                    if (date!!.time > currentDate.time) {
                        Log.e(
                            "MeetingRecheduleFragment",
                            "OnMeetingReshedule : " + bottomSheet.selectedDateString + "T" + bottomSheet.selectedTime + ".000Z"
                        )
                        // The listener gets the full timestamp string first, keyed by the shared
                        // cachedIndex, which must not be null here.
                        bottomSheet.listener.onTimeSelected(
                            ScheduleVisitBottomSheet.cachedIndex!!,
                             bottomSheet.selectedDateString + "T" + bottomSheet.selectedTime + ".000Z"
                        )
                        // A second callback gets display-formatted date and time, and the sheet is
                        // dismissed only after both callbacks have run.
                        bottomSheet.listener.onDateSelected(
                            AppUtils.formatDateMonthShort(bottomSheet.selectedDateString),
                            AppUtils.formatTimeOnly(bottomSheet.selectedTime)
                        )
                        bottomSheet.dismiss()
                    }else
                        AppUtils.showShortToast(bottomSheet.requireContext(), "Time should be in future")

                }else

                    AppUtils.showShortToast(bottomSheet.requireContext(), "Please select date and time")


            }

            14 -> { // MeetingDetailActivity

                val activity = target as MeetingDetailActivity
                // show commits a fragment transaction instead of building the sheet at once, so
                // the shared fields set just after it are already in place when the sheet's
                // lifecycle starts.
                val sheet = CheckoutSheet(activity)
                sheet.show(activity.supportFragmentManager, "ButtonCheckOutFragment")
                // pendingRequestCode and action are companion fields, shared by every
                // CheckoutSheet, so they hold the values of the last sheet opened.
                CheckoutSheet.pendingRequestCode = activity.meetingId
                CheckoutSheet.action = "Cancel"

            }

            15 -> { // NotificationActivity


                val activity = target as NotificationActivity


                activity.let {
                    // The transition override must come right after startActivity to apply to this
                    // switch, and finish removes the notification screen from the back stack.
                    it.startActivity(BottomBarHelper.createIntent(activity))
                    it.overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
                    it.finish()
                }


            }

            16 -> { // PlayerActivity

                val activity = target as PlayerActivity

                // Closes the player without setting a result.
                activity.finish()
            }

            17 -> { // ProfileActivity

                val activity = target as ProfileActivity
                AppUtils.hideKeyboard(activity)

                // From Android 13 (TIRAMISU) onward the storage permission is not checked and
                // isDataLoaded is set to true; on older versions it reflects whether
                // READ_EXTERNAL_STORAGE is granted.
                activity.isDataLoaded =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        true
                    else ThemeColors.checkPermission(
                        activity,
                        READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED

                // isImageUploading is true only when the camera permission is already granted.
                activity.isImageUploading = ThemeColors.checkPermission(
                    activity,
                    CAMERA
                ) == PackageManager.PERMISSION_GRANTED

                // A missing camera permission is added to changeRequests, while a missing storage
                // permission is added to pendingFields below.
                if (!activity.isImageUploading)
                    activity.changeRequests.add(CAMERA)

                if (!activity.isDataLoaded) {
                    activity.pendingFields.add(READ_EXTERNAL_STORAGE)
                }

                // The launch request is built only from pendingFields; the file chooser opens only
                // when that list is empty.
                if (activity.pendingFields.isNotEmpty()) {
                    val permission = activity.pendingFields.toTypedArray()
                    activity.permissionsLauncher.launch(permission)
                } else {

                    // The chooser reports the picked file through FileChooserCallback, which holds
                    // the activity it was created for.
                    val cb = FileChooserCallback(activity)

                    val fileChooserDialog = DocumentChooserDialog()
                    // showDocumentOption is set to false before show, so the dialog is configured
                    // before it is displayed.
                    fileChooserDialog.showDocumentOption = false
                    fileChooserDialog.listener = cb

                    fileChooserDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                    fileChooserDialog.show(activity.supportFragmentManager, "FileChooserDialog")

                }
            }

            18 -> { // ProjectOverviewFragment

                val fragment = target as ProjectOverviewFragment

                try {
                    // The message is built piece by piece; each user detail is looked up only when
                    // the fragment has a context.
                    var shareMessage = "Exclusive Project Recommendation from Your Trusted Channel Partner\n"
                    shareMessage += "Your broker, ${fragment.context?.let { UserPrefs.getCpFirstName(it) }}, has handpicked this project just for you! For further details and personalized assistance, feel free to reach out to me directly.\n"
                    shareMessage += "Contact Information:\n"
                    shareMessage += "Name: "
                    shareMessage += "${fragment.context?.let { UserPrefs.getCpFirstName(it) }},\n"
                    shareMessage += "Email: "
                    shareMessage += "${fragment.context?.let { UserPrefs.getEmail(it) }},\n"
                    shareMessage += "Phone: "
                    shareMessage += "${fragment.context?.let { UserPrefs.getCpPhone(it) }},\n"
                    shareMessage += "Discover more about this exciting project here: "
                    // The link text is taken from the shareInfluencerLink view at the moment of
                    // the click.
                    shareMessage += "${Uri.parse(fragment.shareInfluencerLink.text.toString())}"

                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareMessage)
                    }

                    // The chooser lets the user pick the app to share with each time, with "Share
                    // With" as its title.
                    val shareIntent = Intent.createChooser(sendIntent, "Share With")
                    fragment.startActivity(shareIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            19 -> { // AmenitiesShareAdapter.ViewHolder

                val holder = target as AmenitiesShareAdapter.ViewHolder
                // performClick toggles the checkbox and runs its own click listener, so tapping
                // the row and tapping the box take the same path.
                holder.itemView.findViewById<AppCompatCheckBox>(R.id.cb_item_share_amenity).performClick() // Simulate checkbox click to toggle the state

            }

            20 -> { // ShareProjectDetailsActivity

                val activity = target as ShareProjectDetailsActivity
                // Section 3 is passed to the activity, which decides whether that section opens or
                // closes.
                activity.toggleSection(3)

            }

            21 -> { // ProjectListingActivity

                val activity = target as ProjectListingActivity


                // When the list is null or empty nothing changes and the adapter is not refreshed.
                val selectedItems: ArrayList<FilterConstraintData>? = activity.configurationFilters
                if (selectedItems != null && selectedItems.isNotEmpty()) {
                    for (item in selectedItems) {
                        // Every configuration filter is unselected in place, so the adapter
                        // sharing this list sees the change once notified.
                        item.isSelected = false
                    }
                    activity.filterConfigAdapter.notifyDataSetChanged()
                }


            }

            22 -> { // ProjectFilterBottomSheet

                val bottomSheet = target as ProjectFilterBottomSheet

                // The static selections are cleared first, so later reads of these companion
                // fields see no choice even before the text fields are emptied.
                ProjectFilterBottomSheet.selectedCity = null
                ProjectFilterBottomSheet.selectedSubregion = null
                ProjectFilterBottomSheet.selectedMicroMarket = null

                bottomSheet.requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.cityACTV).text.clear()
                bottomSheet.requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.subregionACTV).text.clear()
                bottomSheet.requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.microMarketACTV).text.clear()

                // Subregion and micro-market sections are hidden because they depend on a chosen
                // city, which was just cleared.
                bottomSheet.requireView().findViewById<TextView>(R.id.subregionHeaderTV).visibility = View.GONE
                bottomSheet.requireView().findViewById<LinearLayout>(R.id.subregionLY).visibility = View.GONE
                bottomSheet.requireView().findViewById<TextView>(R.id.microMarketHeaderTV).visibility = View.GONE
                bottomSheet.requireView().findViewById<LinearLayout>(R.id.microMarketLY).visibility = View.GONE


            }

            23 -> { // RegisterActivity

                val activity = target as RegisterActivity


                // Clear the input and generate a new captcha string
                activity.findViewById<AppCompatEditText>(R.id.captchaEt).setText(null)
                // A fresh captcha replaces the old one, so an answer typed for the previous text
                // no longer matches.
                activity.captchaText = RegisterActivity.generateCaptcha()

                // Display the captcha text in the TextView
                activity.findViewById<TextView>(R.id.captchaDisplay).text = activity.captchaText


            }

            24 -> { // ProjectDetailsBottomSheet

                val bottomSheet = target as ProjectDetailsBottomSheet


                val project = bottomSheet.project

                try {

                    val websiteUrl = project.websiteUrl.toString()
                    val validUrl = if (websiteUrl.startsWith("http://", true) || websiteUrl.startsWith("https://", true))
                        websiteUrl
                    else "https://${project.websiteUrl}"

                    bottomSheet.requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(validUrl)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }

            25 -> { // SurveyFormActivity


                val activity = target as SurveyFormActivity

                // pendingIndex must be set before this click; if it is null the !! throws.
                activity.surveyVm.regenerateOtp(activity.pendingIndex!!)


            }

            26 -> { // DeleteTeamMemberSheet


                val bottomSheet = target as DeleteTeamMemberSheet


                // Only closes the sheet; no deletion happens on this button.
                bottomSheet.dismiss()

            }

            27 -> { // RegistrationDocsFragment


                val fragment = target as RegistrationDocsFragment
                // The fragment must be hosted by RegistrationTutorialsActivity, otherwise this
                // cast throws.
                val activity = fragment.requireActivity() as RegistrationTutorialsActivity
                activity.goToNextPage()


            }

            28 -> { // UploadDocActivity

                val activity = target as UploadDocActivity

                // The "Please Choose any file" toast appears only when this whole combination of
                // null files and uploaded flags holds; any other combination goes on to the
                // network check.
                if (activity.frontFile == null && activity.selfieFile == null
                    && activity.panFile == null && activity.reraUploaded
                    && activity.passportFile == null && activity.panUploaded
                    && activity.capturedFile == null && activity.tdsUploaded
                    && activity.addressFile == null && activity.gstUploaded
                    && activity.backFile == null
                ) {
                    AppUtils.showShortToast(activity, "Please Choose any file to Upload")
                } else if (AppUtils.isNetworkAvailable(activity)) {
                    // A null file name is passed on as null; every listed name must pass
                    // hasInvalidFileName before any upload starts.
                    if (!AppUtils.hasInvalidFileName(activity, activity.frontFile?.name)
                        && !AppUtils.hasInvalidFileName(activity, activity.backFile?.name)
                        && !AppUtils.hasInvalidFileName(activity, activity.frontFile?.name)
                        && !AppUtils.hasInvalidFileName(activity, activity.selfieFile?.name)
                        && !AppUtils.hasInvalidFileName(activity, activity.frontFile?.name)
                        && !AppUtils.hasInvalidFileName(activity, activity.passportFile?.name)
                        && !AppUtils.hasInvalidFileName(activity, activity.panFile?.name)
                        && !AppUtils.hasInvalidFileName(activity, activity.capturedFile?.name)
                        && !AppUtils.hasInvalidFileName(activity, activity.addressFile?.name)
                    ) {
                        // With no view model nothing is uploaded and no message is shown.
                        val viewModel = activity.docViewModel
                        if (viewModel != null) {
                            // Each file is sent under a fixed form field name: frontFile as
                            // cancelledCheque, backFile as inCorporation, selfieFile as address,
                            // passportFile as pan, panFile as rera, capturedFile as tds and
                            // addressFile as gst.
                            val cancelledCheque = activity.frontFile
                            val incorporation = activity.backFile
                            val address = activity.selfieFile
                            val pan = activity.passportFile
                            val rera = activity.panFile
                            val tds = activity.capturedFile
                            val gst = activity.addressFile

                            // A part is built only for a file that is present; absent files are
                            // passed to uploadDoc as null.
                            val cancelledChequePart = if (cancelledCheque != null)
                                MultipartBody.Part.createFormData(
                                    "cancelledCheque", cancelledCheque.name,
                                    RequestBody.create(MultipartBody.FORM, cancelledCheque)
                                ) else null
                            val incorporationPart = if (incorporation != null)
                                MultipartBody.Part.createFormData(
                                    "inCorporation", incorporation.name,
                                    RequestBody.create(MultipartBody.FORM, incorporation)
                                ) else null
                            val addressPart = if (address != null)
                                MultipartBody.Part.createFormData(
                                    "address", address.name,
                                    RequestBody.create(MultipartBody.FORM, address)
                                ) else null
                            val panPart = if (pan != null)
                                MultipartBody.Part.createFormData(
                                    "pan", pan.name,
                                    RequestBody.create(MultipartBody.FORM, pan)
                                ) else null
                            val reraPart = if (rera != null)
                                MultipartBody.Part.createFormData(
                                    "rera", rera.name,
                                    RequestBody.create(MultipartBody.FORM, rera)
                                ) else null
                            val tdsPart = if (tds != null)
                                MultipartBody.Part.createFormData(
                                    "tds", tds.name,
                                    RequestBody.create(MultipartBody.FORM, tds)
                                ) else null
                            val gstPart = if (gst != null)
                                MultipartBody.Part.createFormData(
                                    "gst", gst.name,
                                    RequestBody.create(MultipartBody.FORM, gst)
                                ) else null

                            val repository = viewModel.repository
                            // The loading state is posted before the call is enqueued, so
                            // observers show progress until PostStateCallback posts the outcome
                            // into the same uploadStatus.
                            viewModel.uploadStatus.postValue(ViewState.loading())
                            WingmanApp.getApi()
                                .uploadDoc(cancelledChequePart, incorporationPart, addressPart, panPart, reraPart, tdsPart, gstPart)
                                .enqueue(PostStateCallback(viewModel.uploadStatus))
                        }
                    } else {
                        AppUtils.showShortToast(activity, "Please check the file name")
                    }
                } else {
                    // Without a network connection the no-internet dialog is shown if the activity
                    // has one; otherwise the click does nothing.
                    activity.noInternetDialog?.showDialog()
                }


            }

            else -> { // UploadDocumentActivity

                // This branch also catches any actionId not matched above, so a wrong id paired
                // with another target type fails at this cast.
                val activity = target as UploadDocumentActivity


                // performClick opens the spinner's dropdown as if the user had tapped it.
                activity.findViewById<Spinner>(R.id.spinner_account_type).performClick()

            }
        }
    }
    
}
