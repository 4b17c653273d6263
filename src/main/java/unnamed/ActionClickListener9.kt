/*
 * Routes button clicks from many screens through one listener, with actionId picking which branch
 * runs and target holding the screen or sheet it acts on. onClick switches on actionId and casts
 * target to the one concrete type that branch expects. A mismatched pair fails with
 * ClassCastException at the cast, so the caller must pair each id with the matching target type.
 * Branches read views by id, check input, start activities, call view models or the API, or write
 * companion fields that bottom sheets read. Four actions delegate to private helpers, and any id
 * outside 0 to 28 falls to openStartDatePicker.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.google.gson.Gson
import com.hbb20.CountryCodePicker
import com.beltenor.brigade.data.models.MeetingSchedule
import com.beltenor.brigade.data.models.RegisterLeadInput
import com.beltenor.brigade.data.models.StatusFilterItem
import com.beltenor.brigade.data.models.UpdateSiteVisitRequest
import com.beltenor.brigade.data.models.addBookingInput
import com.beltenor.brigade.ui.about_us.AboutUsNewActivity
import com.beltenor.brigade.ui.about_us.WebViewActivity
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity
import com.beltenor.brigade.ui.brokerage.ladder_details.LadderDetailsActivity
import com.beltenor.brigade.ui.collateral_logo.CollateralLogoAct
import com.beltenor.brigade.ui.contact_sm.ContactSMActivity
import com.beltenor.brigade.ui.customers.FilterCustomBottomSheetAct
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity
import com.beltenor.brigade.ui.events.event_details.EventsDetailsActivity
import com.beltenor.brigade.ui.events.event_gallery.EventsGalleryActivity
import com.beltenor.brigade.ui.events.share_event.ShareEventDetailsActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.brigade.ui.happinest_bank.sign_invoice.SignInvoiceActivity
import com.beltenor.brigade.ui.help.HelpActivity
import com.beltenor.brigade.ui.home.HomeActivity
import com.beltenor.brigade.ui.home.NewDashboardActivity
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity
import com.beltenor.brigade.ui.image_gallery.ImageGalleryActivity
import com.beltenor.brigade.ui.image_gallery.ProblematicViewPager
import com.beltenor.brigade.ui.login.LoginActivity
import com.beltenor.brigade.ui.meetings.MeetingsActivity
import com.beltenor.brigade.ui.meetings.ScheduleMeetingActivity
import com.beltenor.brigade.ui.profile.ProfileActivity
import com.beltenor.brigade.ui.project_detail.share_project_details.ShareProjectDetailsActivity
import com.beltenor.brigade.ui.side_menu.NewSideMenuActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.util.Calendar

// Shared click listener; actionId selects which screen's handler runs against target.
class ActionClickListener9(val target: View.OnCreateContextMenuListener, val actionId: Int) : View.OnClickListener {

    /**
     * Switches LoginActivity between email and mobile-number entry. isEmailLogin is read first and
     * written last, so each click moves to the other mode. In mobile mode the country picker is
     * set INVISIBLE rather than VISIBLE, and in email mode it is GONE.
     */
    private fun toggleLoginMode() {

        val act = target as LoginActivity

        // Example: isEmailLogin false means mobile mode is showing. A click shows emailET, hides
        // mobNumET, the picker and the divider, changes the labels and sets the flag to true.
        if (!act.isEmailLogin) {
            act.findViewById<AppCompatTextView>(R.id.letsStartLabelSecond).text =
                "with your Email ID"
            act.findViewById<EditText>(R.id.emailET).visibility = View.VISIBLE
            act.findViewById<EditText>(R.id.mobNumET).visibility = View.GONE
            act.findViewById<CountryCodePicker>(R.id.countryCodeTV).visibility = View.GONE
            act.findViewById<View>(R.id.verticalView).visibility = View.GONE
            act.findViewById<TextView>(R.id.cpclickBtn).text = "Domestic CP Click Here"
            act.isEmailLogin = true
        } else {
            act.findViewById<AppCompatTextView>(R.id.letsStartLabelSecond).text =
                "with your Mobile Number"
            act.findViewById<EditText>(R.id.emailET).visibility = View.GONE
            act.findViewById<EditText>(R.id.mobNumET).visibility = View.VISIBLE
            act.findViewById<CountryCodePicker>(R.id.countryCodeTV).visibility = View.INVISIBLE
            act.findViewById<View>(R.id.verticalView).visibility = View.VISIBLE
            act.findViewById<TextView>(R.id.cpclickBtn).text = "International CP Click Here"
            act.isEmailLogin = false
        }

    }

    /**
     * Checks the representative sheet's fields in order (name, email, phone, then the meeting id),
     * stopping at the first failure with a toast. It then sends the values as JSON to the sheet's
     * listener and closes the sheet.
     */
    private fun validateAndSchedule() {

        val fragment = target as AddRepresentativeFragment

        val nameText = fragment.requireView().findViewById<AppCompatEditText>(R.id.NameET)
        // getTrimmedText is compared with the empty string, so text made only of spaces counts as
        // missing.
        if (nameText.getTrimmedText() == "") {
            showShortToast(fragment.requireContext(), "Please enter the Name")
            return
        }

        val emailText = fragment.requireView().findViewById<AppCompatEditText>(R.id.EmailET)
        if (emailText.getTrimmedText() == "") {
            showShortToast(fragment.requireContext(), "Please enter the Email")
            return
        }

        val mobText = fragment.requireView().findViewById<AppCompatEditText>(R.id.mobNumET)
        if (mobText.getTrimmedText() == "") {
            showShortToast(fragment.requireContext(), "Please enter the Phone Number")
            return
        }

        // meetingId is a companion field that branch 26 copies from ScheduleMeetingActivity. A
        // null value passes this check, and only exactly 0 stops the submit.
        val id = AddRepresentativeFragment.meetingId
        if (id != null && id == 0) {
            showShortToast(fragment.requireContext(), "Please select CP")
            return
        }

        val cpType = "SALES"
        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        // The three fields are read again after validation, so the values sent are the same
        // trimmed texts that passed the checks above.
        val email = fragment.requireView().findViewById<AppCompatEditText>(R.id.EmailET).getTrimmedText()
        val cpNum = fragment.requireView().findViewById<AppCompatEditText>(R.id.mobNumET).getTrimmedText()
        val cpName = fragment.requireView().findViewById<AppCompatEditText>(R.id.NameET).getTrimmedText()
        // MeetingSchedule is built with the fixed country code "91" and type "SALES", whatever the
        // user entered, and Gson serialises it to a JSON string.
        val jsonData = Gson().toJson(
            MeetingSchedule(
                email,
                "91",
                cpNum,
                cpName,
                cpType
            )
        )
        // The JSON text becomes an OkHttp RequestBody tagged multipart/form-data. Building the
        // request is left to whoever implements the listener.
        val body = RequestBody.create(mediaType, jsonData)
        // The listener receives the body before the sheet is dismissed, so it runs while the
        // fragment and its view still exist.
        fragment.listener.onRepresentativeSubmitted(body)
        fragment.dismissSheet()
    }

    /**
     * Collects the MeetingsActivity filters and queues the report request. A filter that is not
     * set is passed as null rather than as a default value.
     */
    private fun requestSmtlReport() {

        val act = target as MeetingsActivity
        // Progress is shown before the request is queued. The request runs asynchronously, so this
        // method returns while it is still pending.
        act.progressHelper?.show()

        val dataManager = act.getMeetingViewModel()
        val projectId = act.projectFilter?.id
        val secondaryProjectId = act.secondaryProjectFilter?.id
        // Dates are formatted only when set. For example, a null startDate sends a null fromDate.
        val fromDate = act.startDate?.let { formatDateOnly(it) }
        val toDate = act.endDate?.let { formatDateOnly(it) }
        val status = act.selectedStatus?.status
        // The "All" status maps to null, so no status filter is sent. Any other selection, for
        // example a status "DONE", is sent as is.
        val filteredStatus = if (act.selectedStatus?.status == "All") null else status
        // Empty search text becomes null. The text is not trimmed, so text made only of spaces is
        // sent unchanged.
        val search = act.findViewById<AppCompatEditText>(R.id.searchET).text.toString().takeIf { it.isNotEmpty() }
        val state = dataManager.callbacks

        // The result goes to SmtlReportCallback, which is built on the meeting view model's
        // callbacks object, so the reply reaches the view model and not this listener.
        WingmanApp.getApi().getSMTLReport(
            projectId,
            secondaryProjectId,
            fromDate,
            toDate,
            filteredStatus,
            search
        ).enqueue(
            SmtlReportCallback(
                state
            )
        )

    }

    /**
     * Opens ProspectFilterBottomSheet's date picker at today's date with the flag set to true.
     * Branch 27 makes the same call with false.
     */
    private fun openStartDatePicker() {

        val fragment = target as ProspectFilterBottomSheet
        val calendar = Calendar.getInstance()

        fragment.showDatePicker(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            true
        )

    }

    /**
     * The clicked view v is never read; the branch depends only on actionId and target.
     */
    override fun onClick(v: View?) {

        when (actionId) {
            0 -> {
                // Each click expands or collapses the about text. The label's exact text decides
                // which: "Read More" expands to unlimited lines, and any other text collapses to 3
                // lines and resets the label.
                val activity = target as AboutUsNewActivity

                if (activity.findViewById<TextView>(R.id.readMore).text == "Read More") {
                    activity.findViewById<TextView>(R.id.detailsTV).maxLines = Integer.MAX_VALUE
                    activity.findViewById<TextView>(R.id.readMore).text = "Read Less"

                } else {
                    activity.findViewById<TextView>(R.id.detailsTV).maxLines = 3
                    activity.findViewById<TextView>(R.id.readMore).text = "Read More"
                }
            }

            1 -> {
                // Handles the booking screen's submit. In edit mode it reschedules an existing
                // visit; otherwise it validates the form and either books a visit or registers a
                // lead.
                val act = target as AddBookingActivity

                // A null or empty project id gives 0. Text that is not a number makes
                // Integer.parseInt throw NumberFormatException.
                act.selectedProjectId = if (act.getProjectId().isNullOrEmpty()) 0 else Integer.parseInt(act.getProjectId()!!)

                if (act.isEditMode) {

                    // A booking with no activities is updated by the booking id. One with
                    // activities is updated through its first activity (see the branch below).
                    if (act.bookingContent?.activities.isNullOrEmpty()) {

                        if (act.selectedDate.isNullOrEmpty() || act.selectedTime.isNullOrEmpty()) {
                            showShortToast(act.applicationContext, "Please select date and time")
                        } else {
                            // The date and time are joined with "T" and ".000Z" appended, giving
                            // an ISO-8601 UTC form with zero milliseconds. The same string is used
                            // for the future check and for the request.
                            val timestamp = act.selectedDate + "T" + act.selectedTime + ".000Z"
                            if (act.isFutureDate(timestamp)) {
                                Log.e("API_RES:", "timestamp : " + timestamp + " ")
                                // The request carries the comment, the booking id (0 when
                                // bookingContent is null), the timestamp and the last argument,
                                // null. Its other fields are null.
                                val update = UpdateSiteVisitRequest(
                                    act.findViewById<AppCompatEditText>(R.id.et_comment).text.toString(),
                                    act.bookingContent?.id ?: 0,
                                    null,
                                    act.selectedDate + "T" + act.selectedTime + ".000Z",
                                    null,
                                    null
                                )
                                // The user's role picks the view-model call: sales managers and
                                // employees use the sales endpoint, everyone else the plain one.
                                if (act.isSalesManagerOrEmployee()) {
                                    act.viewModel.updateVisitForSales(
                                        act.bookingContent?.id ?: 0,
                                        update
                                    )
                                } else
                                    act.viewModel.updateVisit(
                                        act.bookingContent?.id ?: 0,
                                        update
                                    )

                            } else {
                                showShortToast(act.applicationContext, "Time should be in future")

                            }
                        }
                    } else {
                        if (act.selectedDate.isNullOrEmpty() || act.selectedTime.isNullOrEmpty()) {
                            showShortToast(act.applicationContext, "Please select date and time")
                        } else {
                            val timestamp = act.selectedDate + "T" + act.selectedTime + ".000Z"
                            if (act.isFutureDate(timestamp)) {
                                Log.e("API_RES:", "timestamp2 : " + timestamp + " ")

                                // This runs only when activities is non-null and non-empty, so
                                // index 0 exists. That first activity's id is used both as the
                                // target id and inside the body, along with its projectId.
                                val acitity = act.bookingContent?.activities!![0]
                                if (act.isSalesManagerOrEmployee()) {
                                    act.viewModel.updateVisitForSalesById(
                                        acitity.id, UpdateSiteVisitRequest(
                                            act.findViewById<AppCompatEditText>(R.id.et_comment).text.toString(),
                                            acitity.id,
                                            null,
                                            act.selectedDate + "T" + act.selectedTime + ".000Z",
                                            null,
                                            acitity.projectId
                                        )
                                    )
                                } else {
                                    Log.e("API_RES:", "timestamp3 : " + timestamp + " ")
                                    act.viewModel.updateVisitById(
                                        acitity.id, UpdateSiteVisitRequest(
                                            act.findViewById<AppCompatEditText>(R.id.et_comment).text.toString(),
                                            acitity.id,
                                            null,
                                            act.selectedDate + "T" + act.selectedTime + ".000Z",
                                            null,
                                            acitity.projectId
                                        )
                                    )
                                }
                            } else {
                                showShortToast(act.applicationContext, "Time should be in future")

                            }
                        }
                    }
                } else {
                    // An empty comment becomes null so it can be left out. A comment made only of
                    // spaces is kept.
                    val comment = act.findViewById<AppCompatEditText>(R.id.et_comment).text.toString()
                        .takeIf { it.isNotEmpty() }

                    // The name must be non-blank and must pass hasNoSpecialCharacters before the
                    // email and phone checks run.
                    if (act.findViewById<EditText>(R.id.nameET).getTrimmedText().isBlank()) {
                        act.showToast("Please enter a name")
                        act.findViewById<EditText>(R.id.nameET).requestFocus()
                    } else if (!hasNoSpecialCharacters(act.findViewById<EditText>(R.id.nameET).getTrimmedText())) {
                        act.showToast(act.getString(R.string.valid_name))
                        act.findViewById<EditText>(R.id.nameET).requestFocus()
                    } else {
                        // The email is required only when the loaded config sets isEmailRequired
                        // to true. A missing config or flag skips both this check and the format
                        // check below.
                        if (ConfigLoader.getConfig(act)?.jsonConfig?.isEmailRequired == true &&
                            act.findViewById<EditText>(R.id.emailET).getTrimmedText().isBlank()
                        ) {
                            act.showToast("Please enter a email")
                            act.findViewById<EditText>(R.id.emailET).requestFocus()
                            return
                        }
                        if (ConfigLoader.getConfig(act)?.jsonConfig?.isEmailRequired == true &&
                            (!act.findViewById<EditText>(R.id.emailET).isValidEmail() || !hasNoSpecialCharacters(
                                act.findViewById<EditText>(R.id.emailET).getTrimmedText()
                            ))
                        ) {
                            act.showToast(act.getString(R.string.provide_valid_email))
                            act.findViewById<EditText>(R.id.emailET).requestFocus()
                            return
                        }
                        // With country code 91, the number must be exactly 10 characters after
                        // trimming. For any other code the number's length is not checked, but the
                        // email becomes mandatory whatever the config says, and its hint gains an
                        // asterisk.
                        if (act.findViewById<CountryCodePicker>(R.id.countryCodeTV)
                                .selectedCountryCodeAsInt == 91
                        ) {
                            act.findViewById<EditText>(R.id.emailET).hint = "Enter Email Address"

                            if (act.findViewById<EditText>(R.id.numberET).getTrimmedText().length != 10) {
                                act.showToast(act.getString(R.string.provide_valid_mob_num))
                                act.findViewById<EditText>(R.id.numberET).requestFocus()
                                return
                            }
                        } else if (act.findViewById<CountryCodePicker>(R.id.countryCodeTV)
                                .selectedCountryCodeAsInt != 91 &&
                            act.findViewById<EditText>(R.id.emailET).getTrimmedText().isBlank()
                        ) {
                            act.findViewById<EditText>(R.id.emailET).hint = "Enter Email Address *"
                            act.showToast("Please enter a email")
                            act.findViewById<EditText>(R.id.emailET).requestFocus()
                            return
                        }
                        // selectedProjectId was set at the top of this branch, and 0 there means
                        // no project was chosen.
                        if (act.selectedProjectId == 0) {
                            act.showToast("Please select a project from the dropdown")
                            act.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).requestFocus()
                        } else {
                            // Which spinner position means "book a visit" depends on the config.
                            // With newCustomerEnabled true, position 1 books a visit and position
                            // 0 registers a lead. Otherwise position 0 books and the other
                            // positions register.
                            if (act.findViewById<Spinner>(R.id.spinnerRegister).selectedItemPosition == if (ConfigLoader.getConfig(
                                    act
                                )?.jsonConfig?.newCustomerEnabled == true
                            ) 1 else 0
                            ) {
                                // Only the time and date being exactly "" is caught here. The time
                                // is checked before the date.
                                if (act.selectedTime == "") {
                                    act.showToast("Please Choose Time")
                                    return
                                } else if (act.selectedDate == "") {
                                    act.showToast("Please Choose a Date")
                                    return
                                }
                            }
                            // This repeats the spinner test above. Passing it leads to a booking,
                            // and failing it leads to lead registration.
                            if (act.findViewById<Spinner>(R.id.spinnerRegister).selectedItemPosition == if (ConfigLoader.getConfig(
                                    act
                                )?.jsonConfig?.newCustomerEnabled == true
                            ) 1 else 0
                            ) {

                                val book_timestamp = act.selectedDate + "T" + act.selectedTime + ".000Z"
                                // A booking is sent only for a future timestamp. A past one gets a
                                // toast and no request is made.
                                if (act.isFutureDate(book_timestamp)) {
                                    val addBookingInput = addBookingInput(
                                        book_timestamp,
                                        act.findViewById<EditText>(R.id.emailET)
                                            .getTrimmedText(),
                                        act.findViewById<EditText>(R.id.numberET)
                                            .getTrimmedText(),
                                        act.findViewById<CountryCodePicker>(R.id.countryCodeTV).selectedCountryCodeAsInt,
                                        act.findViewById<EditText>(R.id.nameET)
                                            .getTrimmedText(),
                                        act.selectedProjectId.toString(),
                                        comment
                                    )
                                    // For sales managers and employees, the channel partner id is
                                    // parsed into selectedChannelPartnerPosition (0 when empty)
                                    // and passed with the booking. A non-numeric id throws from
                                    // parseInt.
                                    if (act.isSalesManagerOrEmployee()) {
                                        act.selectedChannelPartnerPosition =
                                            if (act.getChannelPartnerId().isNullOrEmpty()) 0 else Integer.parseInt(
                                                act.getChannelPartnerId()!!
                                            )
                                        act.viewModel.addBookingSM(
                                            act.selectedChannelPartnerPosition,
                                            addBookingInput
                                        )
                                    } else {
                                        act.viewModel.addBooking(addBookingInput)
                                    }
                                } else {
                                    showShortToast(act.applicationContext, "Time should be in future")

                                }
                            } else {
                                // The lead is registered with the fixed type "CHANNEL_PARTNER",
                                // using the same contact fields as a booking but no timestamp.
                                val registerLeadInput = RegisterLeadInput(
                                    act.findViewById<EditText>(R.id.emailET)
                                        .getTrimmedText(),
                                    act.findViewById<EditText>(R.id.numberET)
                                        .getTrimmedText(),
                                    act.findViewById<CountryCodePicker>(R.id.countryCodeTV).selectedCountryCodeAsInt,
                                    "CHANNEL_PARTNER",
                                    act.findViewById<EditText>(R.id.nameET)
                                        .getTrimmedText(),
                                    act.selectedProjectId.toString(),
                                    comment

                                )
                                if (act.isSalesManagerOrEmployee()) {
                                    act.selectedChannelPartnerPosition =
                                        if (act.getChannelPartnerId().isNullOrEmpty()) 0 else Integer.parseInt(
                                            act.getChannelPartnerId()!!
                                        )
                                    act.viewModel.registerLeadSM(
                                        act.selectedChannelPartnerPosition,
                                        registerLeadInput
                                    )
                                } else {
                                    act.viewModel.registerLead(registerLeadInput)
                                }
                            }
                        }
                    }
                }

            }

            2 -> {
                // Builds the ladder filter's two status options, marks the current selections, and
                // opens ProjectFilterFragment. The sheet reads its lists from companion fields set
                // in this branch.
                val activity = target as LadderDetailsActivity
                val statusItems = ArrayList<StatusFilterItem>()
                statusItems.add(
                    StatusFilterItem(
                        "BOOKING DONE",
                        "BOOKING_DONE"
                    )
                )
                statusItems.add(
                    StatusFilterItem(
                        "REGISTRATION DONE",
                        "REGISTRATION_DONE"
                    )
                )
                // The status matching the activity's current filter is flagged by comparing status
                // ids. This code only sets flags to true and never clears them.
                activity.statusFilter?.let { statusFilter ->
                    statusItems.forEachIndexed { index, item ->
                        if (item.status == statusFilter.status) {
                            statusItems[index].selected = true
                        }
                    }
                }

                // projectItems is a shared companion list. The project whose id equals the current
                // filter's id is flagged, and flags set to true earlier stay true.
                activity.projectFilter?.let { projectFilter ->
                    ProjectFilterFragment.projectItems.forEachIndexed { index, it ->
                        if (it.id == projectFilter.id) {
                            ProjectFilterFragment.projectItems[index].selected = true
                        }
                    }
                }
                val bottomSheet =
                    ProjectFilterFragment(activity)
                // show() commits its fragment transaction instead of running it at once, so the
                // companion fields assigned just below are in place when the sheet builds its
                // view.
                bottomSheet.show(
                    activity.supportFragmentManager,
                    "CustomBottomSheetDialogFragment"
                )
                ProjectFilterFragment.statusItems = statusItems
                ProjectFilterFragment.projectItems = ProjectFilterFragment.projectItems
                ProjectFilterFragment.selectedProject = activity.projectFilter
                ProjectFilterFragment.selectedSmProject = activity.statusFilter

            }

            3 -> {
                val act = target as CollateralLogoAct
                // The keyboard is hidden before the collateral details are saved.
                act.hideKeyboard()
                act.saveCollateralDetails()
            }

            4 -> {

                val act = target as ContactSMActivity
                // secondaryText is put directly after "mailto:" to address a feedback mail. The
                // subject names the app and the body is empty.
                val emailId = act.secondaryText

                try {
                    val data = Uri.parse("mailto:" + emailId)
                    val mailIntent = Intent(Intent.ACTION_VIEW, data)
                    mailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback to " + act.getString(R.string.app_name))
                    mailIntent.putExtra(
                        Intent.EXTRA_TEXT, ""
                    )
                    act.startActivity(mailIntent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()

                }

            }

            5 -> {
                val act = target as ConfirmationDialog
                // The listener gets the fixed action (0, 1, 0). The dialog is dismissed even when
                // the listener is null.
                act.listener?.onAction(0, 1, 0)
                act.dismiss()

            }

            6 -> {
                val act = target as NetworkPrompt
                act.dismiss()
            }

            7 -> {
                val act = target as FilterCustomBottomSheetAct
                // RESULT_OK is set without a data intent, so the calling screen learns only that
                // the user confirmed.
                act.setResult(Activity.RESULT_OK)
                act.finish()

            }

            8 -> {
                val act = target as ProspectFilterBottomSheet
                // All filter state lives in companion fields shared across ProspectFilterBottomSheet
                // instances. Each field is cleared here together with its indicator view, so the
                // UI and the stored filter agree.
                ProspectFilterBottomSheet.selectedProject = null
                act.requireView().findViewById<View>(R.id.selectProjectIndicator).visibility = View.GONE
                // Status resets to an "All" item with a null statusId that is marked selected, not
                // to null, so later reads of selectedStatus!! still find a value.
                ProspectFilterBottomSheet.selectedStatus = StatusFilterItem("All", null, true)
                act.requireView().findViewById<View>(R.id.selectStatusIndicator).visibility = View.GONE

                ProspectFilterBottomSheet.selectedRate = null
                act.requireView().findViewById<View>(R.id.selectRateIndicator).visibility = View.GONE
                ProspectFilterBottomSheet.fromDate = null
                act.requireView().findViewById<View>(R.id.selectCPIndicator).visibility = View.GONE
                ProspectFilterBottomSheet.selectedCp = null
                ProspectFilterBottomSheet.toDate = null
                act.requireView().findViewById<View>(R.id.selectdateIndicator).visibility = View.GONE
                act.requireView().findViewById<TextView>(R.id.fromDateTV).text = ""
                act.requireView().findViewById<TextView>(R.id.toDateTV).text = ""
                // percentValue is set to 0, and that value is then pushed into the slider and its
                // text marker so both show 0.
                ProspectFilterBottomSheet.percentValue = 0
                act.requireView().findViewById<Slider>(R.id.range_percentage)
                    .setValue(ProspectFilterBottomSheet.percentValue!!.toFloat())
                act.requireView().findViewById<AppCompatTextView>(R.id.percentageMarker)
                    .setText(ProspectFilterBottomSheet.percentValue.toString())
                act.requireView().findViewById<View>(R.id.selectPercentIndicator).visibility = View.GONE
                // Each status item is selected only when its statusId equals the reset status's
                // id, which is null. Items with a null statusId end up selected and all others are
                // cleared.
                ProspectFilterBottomSheet.statusItems.forEach { it.selected = it.statusId == ProspectFilterBottomSheet.selectedStatus!!.statusId }

                ProspectFilterBottomSheet.projectItems.forEach { it.selected = false }

                ProspectFilterBottomSheet.statusItemsAll.forEach { it.selected = false }

                ProspectFilterBottomSheet.cpItems.forEach { it.selected = false }
                // Only the list on screen (filterRef) is redrawn; the other lists bind afresh
                // when their tab puts them there.
                act.requireView().findViewById<RecyclerView>(R.id.filterRef).adapter?.notifyDataSetChanged()

            }

            9 -> {
                val act = target as DocumentTypeFragment
                val binding = act.binding
                val stateRefId = binding.autoCompleteTextView.text.toString()
                // Confirms only when both the state text and documentType are non-empty. Otherwise
                // one toast names the first missing value, so with both empty only the state
                // message appears.
                if (stateRefId.length > 0 && act.documentType.length > 0) {
                    DocumentTypeFragment.onConfirmClick(stateRefId, act.documentType)
                } else if (stateRefId.length == 0) {
                    Toast.makeText(act.requireContext(), "Please Select State", Toast.LENGTH_LONG).show()

                } else if (act.documentType.length == 0) {
                    Toast.makeText(act.requireContext(), "Please Document Type", Toast.LENGTH_LONG).show()

                }
            }

            10 -> {
                val act = target as EventsDetailsActivity
                // The button's current label decides the action by comparison with four string
                // resources. A label that matches none of them does nothing.
                val btnText = act.findViewById<Button>(R.id.eventBTN).text
                if (btnText == act.getText(R.string.event_gallery)) {
                    val intent = Intent(act, EventsGalleryActivity::class.java)
                    intent.putExtra("eventDetails", act.eventDetails)
                    act.startActivity(intent)
                } else if (btnText == act.getText(R.string.register_now)) {
                    val eventDetails = act.eventDetails
                    // Registration needs loaded event details. It sends the CP id from
                    // ConfigLoader and the event's id.
                    if (eventDetails != null) {
                        val viewModel = act.eventsViewModel
                        val cpId = ConfigLoader.getCpId(act)
                        val jobId = eventDetails.id
                        viewModel.registerEvent(cpId, jobId)
                    }
                } else if (btnText == act.getText(R.string.mark_your_attendance)) {
                    val sheet = AttendanceQrSheet()
                    sheet.show(
                        act.supportFragmentManager,
                        "AttendanceQrSheet"
                    )
                    // registeredEvents is set on the companion right after show(), before the
                    // sheet's transaction has run.
                    AttendanceQrSheet.registeredEvents =
                        act.registeredEvent
                } else if (btnText == act.getText(R.string.join_event)) {
                    try {
                        val browserIntent =
                            Intent(Intent.ACTION_VIEW)
                        // A null joinLink becomes an empty Uri. Any failure to start the viewer is
                        // reported to the user with a short toast.
                        browserIntent.data = Uri.parse(act.registeredEvent?.joinLink ?: "")
                        act.startActivity(browserIntent)
                    } catch (e: Exception) {
                        showShortToast(act.applicationContext, "Unable to open the event link")
                    }
                }

            }

            11 -> {
                val act = target as EventFilterSheet
                // Switches the event filter sheet to its date tab. The list is hidden, the date
                // layout is shown, the date tab takes the toolbar colour with white text, and the
                // status tab returns to the normal colours.
                act.requireView().findViewById<RecyclerView>(R.id.filterRef).visibility = View.GONE
                act.requireView().findViewById<ConstraintLayout>(R.id.dateLY).visibility = View.VISIBLE

                act.requireView().findViewById<ConstraintLayout>(R.id.dateCL).setBackgroundColor(
                    ContextCompat.getColor(
                        act.requireContext(),
                        R.color.toolbar_color
                    )
                )
                act.requireView().findViewById<TextView>(R.id.dateBtn).setTextColor(
                    ContextCompat.getColor(
                        act.requireContext(),
                        R.color.white
                    )
                )
                act.requireView().findViewById<ConstraintLayout>(R.id.statusCL).setBackgroundColor(
                    ContextCompat.getColor(
                        act.requireContext(),
                        R.color.day_night_background
                    )
                )
                act.requireView().findViewById<TextView>(R.id.statusBtn).setTextColor(
                    ContextCompat.getColor(
                        act.requireContext(),
                        R.color.day_nigh_text_color
                    )
                )


            }

            12 -> {
                val act = target as ShareEventDetailsActivity
                // performClick toggles the checkbox and runs any listener attached to it, as a tap
                // would.
                act.findViewById<AppCompatCheckBox>(R.id.cb_share_time).performClick()

            }

            13 -> {
                val fragment = target as AccountSummaryFragment
                // Access is granted for REGISTERED users, for sales managers and employees, or for
                // users with no status whose eligible roles contain "SALES". && binds before ||,
                // so the roles check applies only when the status is empty, and getEligibleRoles!!
                // throws there if it returns null.
                if (ConfigLoader.getUserStatus(fragment.requireActivity()) == "REGISTERED" ||
                    fragment.requireActivity().isSalesManagerOrEmployee() ||
                    ConfigLoader.getUserStatus(fragment.requireActivity()).isNullOrEmpty() && ConfigLoader.getEligibleRoles(fragment.requireActivity())!!.contains("SALES") || "LandT" == "HappiEdge"
                ) {
                    val intent = Intent(fragment.requireContext(), CustomerManagementActivity::class.java).apply {
                        putExtra(
                            "filterType",
                            "registration_done"
                        )
                    }
                    fragment.startActivity(intent)
                    fragment.requireActivity().overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
                } else {

                    // Users without access get a dialog instead of the customer list, and nothing
                    // else happens.
                    AccessDeniedDialog(fragment.requireContext()).show(
                        fragment.getString(R.string.access_restricted),
                        fragment.getString(R.string.you_dont_have_access)
                    )
                }

            }

            14 -> {
                val act = target as HappinestInvoiceListActivity
                // The filter icon is clicked first so its own handler runs before the list is
                // refreshed.
                act.findViewById<AppCompatImageView>(R.id.iv_filter_invoice).performClick()
                // The pager's first page is cast to LeadsListFragment. Its searchKeyword is set to
                // the selected status names and invoices are fetched again; a null
                // brokerageDetailViewModel throws at the !!.
                val fragment =
                    act.pagerAdapter.getItem(0) as LeadsListFragment
                fragment.searchKeyword = act.getSelectedStatusNames()
                fragment.fetchInvoices(fragment.brokerageDetailViewModel!!)

            }

            15 -> {
                val fragment = target as androidx.fragment.app.Fragment
                // Nothing happens until WingmanApp.about is loaded. A missing termsOfService opens
                // the web view with an empty URL.
                val dd = WingmanApp.about ?: return
                WebViewActivity.Launcher.launch(
                    fragment.requireActivity(),
                    dd.termsOfService ?: "",
                    "Terms & Conditions",
                    "Url",
                    0
                )

            }

            16 -> {
                val act = target as SignInvoiceActivity

                // The invoice id is sent with the "InvoiceDownloaded" analytics event before the
                // document URL is opened.
                val properties = HashMap<String, Any?>().apply {
                    put("InvoiceID", act.invoiceId)
                }
                WebEngageTracker.trackEventWithData("InvoiceDownloaded", properties)

                openUrl(act, act.docUrl)

            }

            17 -> {
                val act = target as HelpActivity
                // With CALL_PHONE granted, the number shown in tv_help_phone_number is dialled
                // directly. Otherwise the permission is requested with code 101, and this click
                // places no call.
                if (ContextCompat.checkSelfPermission(
                        act.applicationContext,
                        Manifest.permission.CALL_PHONE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val call = Uri.parse("tel:" + act.findViewById<AppCompatTextView>(R.id.tv_help_phone_number).text)
                    val surf = Intent(Intent.ACTION_CALL, call)
                    act.startActivity(surf)
                } else {
                    ActivityCompat.requestPermissions(
                        act, arrayOf(Manifest.permission.CALL_PHONE), 101
                    )
                }

            }


            18 -> {
                val act = target as HomeActivity
                // Only users who are not of the employee type open their profile. For them the
                // transition animation runs and a "Profile" analytics event is logged.
                if (!ConfigLoader.isEmpType(act)) {
                    act.startActivity(Intent(act, ProfileActivity::class.java))
                    act.overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
                    WingmanApp.getMixPanel().logMixPanelEvent("Profile")
                }

            }

            19 -> {
                val act = target as NewDashboardActivity
                act.startActivity(Intent(act, NewSideMenuActivity::class.java))
            }

            20 -> {
                val act = target as DashboardActivity
                // The invoice list is opened with isAccountSummary set to true.
                act.startActivity(Intent(act, HappinestInvoiceListActivity::class.java).apply {
                    putExtra("isAccountSummary", true)
                })

                act.overridePendingTransition(R.anim.enter_final, R.anim.exit_final)

            }

            21 -> {
                val act = target as ImageGalleryActivity
                // Steps the gallery back one page unless it is already on the first. Example: page
                // 3 moves to page 2, and page 0 stays put.
                if (act.findViewById<ProblematicViewPager>(R.id.galVP).currentItem != 0) act.findViewById<ProblematicViewPager>(R.id.galVP)
                    .setCurrentItem(act.findViewById<ProblematicViewPager>(R.id.galVP).currentItem - 1)

            }

            22 -> {
                toggleLoginMode()
            }

            23 -> {
                validateAndSchedule()
            }

            24 -> {
                // Opens FilterSheet's date picker at today's date with the flag set to true.
                val fragment = target as FilterSheet
                val calendar = Calendar.getInstance()
                fragment.showDatePicker(
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), true
                )
            }

            25 -> {
                requestSmtlReport()
            }

            26 -> {
                val act = target as ScheduleMeetingActivity
                // The meeting id is stored on the companion after show(). validateAndSchedule
                // later reads it from there when the representative is submitted.
                val bottomSheet = AddRepresentativeFragment(act)
                bottomSheet.show(
                    act.supportFragmentManager,
                    "AddRepresentativeFragment"
                )
                AddRepresentativeFragment.meetingId = act.meetingId
            }

            27 -> {
                val fragment = target as ProspectFilterBottomSheet
                val calendar = Calendar.getInstance()
                // Same picker as openStartDatePicker but with the flag set to false.
                fragment.showDatePicker(
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), false
                )
            }

            28 -> {
                val act = target as ShareProjectDetailsActivity
                // Toggles the share screen's section with index 6.
                act.toggleSection(6)
            }

            else -> {
                // Any actionId outside 0 to 28, including negative values, ends here and requires
                // target to be a ProspectFilterBottomSheet.
                openStartDatePicker()
            }
        }
    }
}
