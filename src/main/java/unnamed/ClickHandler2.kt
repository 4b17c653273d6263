/*
 * ClickHandler2 is one View.OnClickListener that serves many screens: the integer action picks a
 * branch in onClick, and that branch casts target to the type it needs and works on it. Each
 * branch re-reads the screen's views and fields at click time, so the handler keeps no state
 * beyond the two constructor values. Action 22 runs submitDocument, which checks the upload form
 * on an UploadDocumentActivity and then sends the file and fields through one of several view
 * models. A target whose type does not match its action makes the unchecked cast throw
 * ClassCastException. Any action outside 0 to 23 falls through to the WebviewFragment branch.
 */
package unnamed

import android.app.Activity
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kizitonwose.calendarview.CalendarView
import com.beltenor.brigade.data.models.ProfileDocument
import com.beltenor.brigade.data.models.SaveBankDetailsRequest
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity
import com.beltenor.brigade.ui.business_dev.AddNewLocAct
import com.beltenor.brigade.ui.business_dev.BusinessDevAct
import com.beltenor.brigade.ui.contact_sm.ContactSMActivity
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity
import com.beltenor.brigade.ui.meetings.MeetingDetailActivity
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity
import com.beltenor.brigade.ui.project_detail.happinest_collaterals.CollateralDownloadActivity
import com.beltenor.brigade.ui.project_detail.share_project_details.ShareProjectDetailsActivity
import com.beltenor.brigade.ui.prospect_management.ProspectManagementActivity
import com.beltenor.brigade.ui.register.RegisterActivity
import com.beltenor.brigade.ui.tutorial.RegistrationTutorialsActivity
import com.beltenor.brigade.ui.uploaddoc.UploadDocActivity
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity
import com.beltenor.winnre.larsentoubro.R
import `in`.torvenor.sdk.gateway.ui.WebviewFragment
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.time.DayOfWeek
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

/**
 * action and target must be paired: every branch casts target with as, so the pair is fixed when
 * the handler is built and checked only when the user clicks.
 */
class ClickHandler2(
    val action: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * with makes the UploadDocumentActivity the receiver, so profileDocument, selectedFile,
     * findViewById and the view models all come from that activity. The order is: an agreement
     * shortcut, then a per-type field check that sets isValid, then the file checks, then a
     * request chosen by type, status and channelPartnerId.
     */
    private fun submitDocument(): Unit = with(target as UploadDocumentActivity) {
        // isValid is a val with no initializer. That compiles because the agreement branch always
        // returns before the single assignment below.
        val isValid: Boolean
        // equals with ignoreCase true, so "Agreement" and "AGREEMENT" also take this path.
        // Agreements skip the field checks and the file-name check, and need only a chosen file.
        if (profileDocument.type.equals("agreement", true)) {
            if (selectedFile != null) {
                // The request body is the chosen file's content, sent with the multipart form
                // media type.
                val requestBody: RequestBody =
                    RequestBody.create(MultipartBody.FORM, selectedFile!!)
                // The part is named "file" and carries the file's own name as its filename. The
                // server-side upload endpoints below use the same part name.
                secondaryViewModel.uploadSignedAgreement(
                    MultipartBody.Part.createFormData(
                        "file",
                        selectedFile?.name, requestBody
                    )
                )
            } else {
                AppUtils.showShortToast(applicationContext, "Please choose an image to upload")
            }
            // Returning here keeps agreement documents out of the per-type checks and the bank and
            // profile requests below.
            return
        }
        // The PAN check shows its own toast on failure. That is why the invalid branch at the end
        // of the method skips the generic toast for pan.
        isValid = if (profileDocument.type.equals("pan", true)) {
            val inputValue = findViewById<AppCompatEditText>(R.id.et_pan_tds_gst).text.toString()
                .trim()
            // matches() needs the whole trimmed input to fit five uppercase letters, four digits
            // and one uppercase letter. "ABCDE1234F" passes. Lowercase letters or a tenth
            // character that is a digit fail.
            val pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]")
            if (pattern.matcher(inputValue).matches()) {
                true
            } else {
                AppUtils.showShortToast(applicationContext, "Please enter valid PAN Number")
                false
            }
        } else if (profileDocument.type.equals("rera", true)) {
            // RERA is valid only when three things hold: the state field is filled and is not the
            // "Select State" placeholder, the RERA number is non-empty, and the expiry-date text
            // is non-empty.
            !(findViewById<EditText>(R.id.et_rera_state).text.isNullOrEmpty() || findViewById<EditText>(
                R.id.et_rera_state
            ).text.toString().trim() == "Select State") && !findViewById<AppCompatEditText>(R.id.et_rera_number_upload).text.isNullOrEmpty() && !findViewById<AppCompatTextView>(
                R.id.et_rera_exp_date_upload
            ).text.isNullOrEmpty()
        } else if (profileDocument.type.equals("cheque", true)) {
            // A cheque needs the holder name, bank name, account number and routing number all
            // non-empty before the account type is even looked at.
            if (!findViewById<AppCompatEditText>(R.id.et_account_holder_name).text.isNullOrEmpty() && !findViewById<AppCompatEditText>(
                    R.id.et_cheque_bank_name
                ).text.isNullOrEmpty() && !findViewById<AppCompatEditText>(
                    R.id.et_cheque_account_number
                ).text.isNullOrEmpty() && !findViewById<AppCompatEditText>(R.id.et_routing_number).text.isNullOrEmpty()
            ) {
                // A missing config or flag makes == true false, so the account type is required
                // only when the flag is explicitly true.
                if (ConfigLoader.getConfig(this)?.jsonConfig?.enableAccountTypeSelection == true) {
                    // With the flag on, the account type must be non-empty and must differ from
                    // the "Select Account Type" placeholder after trimming.
                    !findViewById<AppCompatTextView>(R.id.et_acc_type).text.isNullOrEmpty() && findViewById<AppCompatTextView>(
                        R.id.et_acc_type
                    ).text.toString().trim() != "Select Account Type"
                } else {
                    true
                }
            } else {
                false
            }
        } else {
            // Every other document type uses the shared et_pan_tds_gst field and counts as valid
            // when its trimmed text is not blank.
            findViewById<AppCompatEditText>(R.id.et_pan_tds_gst).text.toString().trim()
                .isNotEmpty()
        }
        if (isValid) {
            // The file is checked only after the fields pass, so a user with bad fields and no
            // file sees the field error first.
            if (selectedFile == null) {
                AppUtils.showShortToast(applicationContext, "Please choose an image to upload")
                return
            }
            // When AppUtils.isDisallowed reports the file's name, nothing is sent and the user is
            // asked to check the name.
            if (AppUtils.isDisallowed(this, selectedFile!!.name)) {
                AppUtils.showShortToast(
                    this,
                    "Please check the file name"
                )
                return
            }
            // One request body is built here and reused by whichever of the six upload calls below
            // runs.
            val requestBody = RequestBody.create(MultipartBody.FORM, selectedFile!!)
            // Cheques go to the bank-details view model. A status of "reject" in any case updates
            // the existing record by document id, and any other status saves a new one.
            if (profileDocument.type.equals("cheque", true)) {
                val accountTypeSelection: String?
                if (profileDocument.status.equals("reject", true)) {
                    if (ConfigLoader.getConfig(this@with)?.jsonConfig?.enableAccountTypeSelection == true) {
                        var accType =
                            findViewById<AppCompatTextView>(R.id.et_acc_type).text.toString()
                        // a "current" account is sent as CHECKING
                        accType =
                            if (accType.equals("CURRENT", ignoreCase = true)) "CHECKING" else accType.uppercase(
                                Locale.ROOT
                            ).trim()
                        // Account types other than CURRENT are uppercased with Locale.ROOT and
                        // trimmed, so " savings " is sent as "SAVINGS".
                        accountTypeSelection = accType
                    } else {
                        // With the flag off, the request carries a null accountType.
                        accountTypeSelection = null
                    }
                    // Updating needs the existing document's id. Without one the user sees a toast
                    // and no request is made.
                    if (profileDocument.id == null) {
                        AppUtils.showShortToast(applicationContext, "Invalid Document Id")
                        return
                    }
                    // A positive channelPartnerId selects the SM variant, which also takes the
                    // partner id. Zero or a negative value uses the plain variant.
                    if (channelPartnerId > 0) {
                        // The account number is sent exactly as typed, while the bank name, holder
                        // name and routing number are trimmed.
                        bankDetailsViewModel.updateSMBankDetails(
                            channelPartnerId,
                            profileDocument.id!!,
                            SaveBankDetailsRequest(
                                accountNumber = findViewById<AppCompatEditText>(
                                    R.id.et_cheque_account_number
                                ).text.toString(),
                                address = "",
                                bankName = findViewById<AppCompatEditText>(R.id.et_cheque_bank_name).text.toString()
                                    .trim(),
                                beneficiaryName = findViewById<AppCompatEditText>(R.id.et_account_holder_name).text.toString()
                                    .trim(),
                                ifscCode = findViewById<AppCompatEditText>(R.id.et_routing_number).text.toString()
                                    .trim(),
                                accountType = accountTypeSelection
                            ),
                            MultipartBody.Part.createFormData("file", selectedFile?.name, requestBody)
                        )
                    } else {
                        // The address is sent empty and the routing number goes as ifscCode in all four bank-detail requests.
                        bankDetailsViewModel.updateBankDetails(
                            profileDocument.id!!,
                            SaveBankDetailsRequest(
                                accountNumber = findViewById<AppCompatEditText>(
                                    R.id.et_cheque_account_number
                                ).text.toString(),
                                address = "",
                                bankName = findViewById<AppCompatEditText>(R.id.et_cheque_bank_name).text.toString()
                                    .trim(),
                                beneficiaryName = findViewById<AppCompatEditText>(R.id.et_account_holder_name).text.toString()
                                    .trim(),
                                ifscCode = findViewById<AppCompatEditText>(R.id.et_routing_number).text.toString()
                                    .trim(),
                                accountType = accountTypeSelection
                            ),
                            MultipartBody.Part.createFormData("file", selectedFile?.name, requestBody)
                        )
                    }
                } else {
                    // The account type is derived the same way as on the update path, because the
                    // save requests take the same SaveBankDetailsRequest.
                    if (ConfigLoader.getConfig(this)?.jsonConfig?.enableAccountTypeSelection == true) {
                        var accType =
                            findViewById<AppCompatTextView>(R.id.et_acc_type).text.toString()
                        // a "current" account is sent as CHECKING
                        accType =
                            if (accType.equals("CURRENT", ignoreCase = true)) "CHECKING" else accType.uppercase(
                                Locale.ROOT
                            ).trim()
                        accountTypeSelection = accType
                    } else {
                        accountTypeSelection = null
                    }
                    // Saving creates a new record, so unlike the update path it needs no document
                    // id. Here too, a positive channelPartnerId selects the SM variant.
                    if (channelPartnerId > 0) {
                        bankDetailsViewModel.saveSMBankDetails(
                            channelPartnerId,
                            SaveBankDetailsRequest(
                                accountNumber = findViewById<AppCompatEditText>(
                                    R.id.et_cheque_account_number
                                ).text.toString(),
                                address = "",
                                bankName = findViewById<AppCompatEditText>(R.id.et_cheque_bank_name).text.toString()
                                    .trim(),
                                beneficiaryName = findViewById<AppCompatEditText>(R.id.et_account_holder_name).text.toString()
                                    .trim(),
                                ifscCode = findViewById<AppCompatEditText>(R.id.et_routing_number).text.toString()
                                    .trim(),
                                accountType = accountTypeSelection
                            ),
                            MultipartBody.Part.createFormData("file", selectedFile?.name, requestBody)
                        )
                    } else {
                        // The plain save sends only the request and the file part. It passes no
                        // document id and no partner id.
                        bankDetailsViewModel.saveBankDetails(
                            SaveBankDetailsRequest(
                                accountNumber = findViewById<AppCompatEditText>(
                                    R.id.et_cheque_account_number
                                ).text.toString(),
                                address = "",
                                bankName = findViewById<AppCompatEditText>(R.id.et_cheque_bank_name).text.toString()
                                    .trim(),
                                beneficiaryName = findViewById<AppCompatEditText>(R.id.et_account_holder_name).text.toString()
                                    .trim(),
                                ifscCode = findViewById<AppCompatEditText>(R.id.et_routing_number).text.toString()
                                    .trim(),
                                accountType = accountTypeSelection
                            ),
                            MultipartBody.Part.createFormData("file", selectedFile?.name, requestBody)
                        )
                    }
                }
            } else {
                // pd copies the stored profileDocument but replaces some fields with form values:
                // the document number, RERA number and state, and the activity's expiryDate and
                // issueDate. The bank fields, message and updatedOn are set to null.
                // documentNumber is the untrimmed RERA number for rera and the trimmed
                // et_pan_tds_gst text for every other type.
                val pd = ProfileDocument(
                    documentNumber = if (profileDocument.type.equals(
                            "rera",
                            true
                        )
                    ) findViewById<AppCompatEditText>(R.id.et_rera_number_upload).text.toString() else findViewById<AppCompatEditText>(
                        R.id.et_pan_tds_gst
                    ).text.toString()
                        .trim(),
                    id = profileDocument.id,
                    link = profileDocument.link,
                    rejectionReason = profileDocument.rejectionReason,
                    status = profileDocument.status,
                    type = profileDocument.type,
                    reraNumber = findViewById<AppCompatEditText>(R.id.et_rera_number_upload).text.toString(),
                    reraState = findViewById<EditText>(R.id.et_rera_state).text.toString(),
                    expiryDate = expiryDate,
                    issueDate = issueDate,
                    reraId = profileDocument.reraId, name = profileDocument.name,
                    pdfTemplateAvailable = profileDocument.pdfTemplateAvailable,
                    required = profileDocument.required, requireSignature = profileDocument.requireSignature,
                    signingRequestId = profileDocument.signingRequestId, requireNumber = profileDocument.requireNumber,
                    signingStatus = profileDocument.signingStatus, gstDeclarationAccepted = profileDocument.gstDeclarationAccepted,
                    state = if (profileDocument.type.equals("rera", true)) findViewById<EditText>(R.id.et_rera_state).text.toString() else null,
                    accountNumber = null, bankAddress = null, bankName = null, beneficiaryName = null, ifscCode = null, message = null, updatedOn = null
                )
                // This step needs a non-null profileDocument.id, so a null id stops here, as on
                // the rejected cheque path.
                if (profileDocument.id == null) {
                    AppUtils.showShortToast(applicationContext, "Invalid Document Id")
                    return
                }
                // A positive channelPartnerId sends the document through cpListViewModel together
                // with the partner id. Otherwise profileViewModel uploads it for the user's own
                // profile.
                if (channelPartnerId > 0) {
                    cpListViewModel.save(
                        profileDocument.id!!,
                        channelPartnerId, pd, MultipartBody.Part.createFormData("file", selectedFile?.name, requestBody)
                    )
                } else {
                    profileViewModel.upload(
                        profileDocument.id!!,
                        pd,
                        MultipartBody.Part.createFormData("file", selectedFile?.name, requestBody)
                    )
                }
            }
        } else {
            // An invalid form gets the generic mandatory-fields toast, except for pan, which has
            // already shown its own message.
            if (!profileDocument.type.equals("pan", true)) {
                AppUtils.showShortToast(
                    applicationContext,
                    "Please fill all the mandatory fields"
                )
            }
        }
    }

    /**
     * The view argument is read only by action 3. Every branch depends on the type that the
     * matching action's target was built with.
     */
    override fun onClick(view: View?) {
        when (action) {
            // The time picker starts at the activity's selectedHour and selectedMinute. false
            // means a 12-hour clock. TimeListener receives the chosen time for the activity.
            0 -> (target as AddBookingActivity).let { activity ->
                val timeListener = TimeListener(activity)

                val timePickerDialog = TimePickerDialog(
                    activity, R.style.datepicker, timeListener, activity.selectedHour,
                    activity.selectedMinute, false
                )

                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            // The visibility of the filter panel decides whether this click opens it or closes it.
            1 -> (target as BookaVisitActivity).let { activity ->
                if (activity.findViewById<ConstraintLayout>(R.id.cl_filter_bookings).visibility == View.GONE) {
                    // Opening shows the panel, hides the book-visit button, slides the panel down
                    // and tints the filter icon with the highlight colour.
                    activity.findViewById<ConstraintLayout>(R.id.cl_filter_bookings).visibility = View.VISIBLE
                    activity.findViewById<Button>(R.id.bookVisitBtn).visibility = View.GONE
                    activity.findViewById<ConstraintLayout>(R.id.cl_filter_bookings).startAnimation(activity.slideDownAnimation)
                    activity.findViewById<AppCompatImageView>(R.id.iv_filter_bookings).setColorFilter(
                        activity.resources.getColor(
                            R.color.day_night_filter_city_background,
                            null
                        )
                    )
                } else {
                    // Closing starts the slide-up animation, then resets the icon tint to show
                    // whether any filter is still active.
                    activity.findViewById<ConstraintLayout>(R.id.cl_filter_bookings).startAnimation(activity.slideUpAnimation)
                    // The icon goes white only when all three are empty: the selected filters, the
                    // project search text and the selected project id. Any one of them keeps the
                    // highlight colour.
                    if (activity.selectedFilters.isNullOrEmpty() &&
                        activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_project).text.toString().isNullOrEmpty() &&
                        activity.getSelectedProjectId().isNullOrEmpty()
                    ) {
                        activity.findViewById<AppCompatImageView>(R.id.iv_filter_bookings).setColorFilter(
                            activity.resources.getColor(
                                R.color.white,
                                null
                            )
                        )
                    } else {
                        activity.findViewById<AppCompatImageView>(R.id.iv_filter_bookings).setColorFilter(
                            activity.resources.getColor(
                                R.color.day_night_filter_city_background,
                                null
                            )
                        )
                    }
                }
            }
            // Request code 1 tags the result that AddNewLocAct returns to BusinessDevAct's
            // onActivityResult.
            2 -> (target as BusinessDevAct).let { activity ->
                activity.startActivityForResult(Intent(activity, AddNewLocAct::class.java), 1)
            }
            // The dialog is dismissed first, then its positive listener runs with the clicked
            // view.
            3 -> (target as AccessDeniedDialog).let { dialog ->
                dialog.dismiss()
                dialog.runPositiveListener(view)
            }
            // This branch does nothing while the companion field contactMail is null. Otherwise it
            // opens a mailto link with an empty subject and body.
            4 -> (target as ContactCustomerSheet).let { sheet ->
                ContactCustomerSheet.contactMail?.let { mailId ->
                    val activity = sheet.requireContext()
                    // When no app can handle the mailto link, the exception is printed and the
                    // click is still tracked below.
                    try {
                        val emailIntent = Intent(Intent.ACTION_VIEW)
                        val data = Uri.parse("mailto:$mailId")
                        emailIntent.data = data
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "")
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "")
                        activity.startActivity(emailIntent)
                    } catch (ex: ActivityNotFoundException) {
                        ex.printStackTrace()
                    }
                    // The event is recorded with Channel set to Email, whether or not a mail app
                    // opened.
                    val dataMap = hashMapOf<String, String>()
                    dataMap["Channel"] = "Email"
                    WebEngageTracker.trackEventWithData(
                        "ContactCustomerClicked",
                        dataMap
                    )
                }
            }
            // The picker opens at today's date. Calendar.MONTH is zero-based, so January is passed
            // as 0.
            5 -> (target as ProspectFilterBottomSheet).let { dff ->
                val calendar = Calendar.getInstance()
                dff.showDatePicker(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    false
                )
            }
            // Registered users and sales managers or employees go to CustomerManagementActivity
            // with filterType "site_visit_done". Other users reach the checks below.
            6 -> (target as AccountSummaryFragment).let { fragment ->
                if (ConfigLoader.getUserStatus(fragment.requireActivity()) == "REGISTERED" || AppUtils.isSalesManagerOrEmployee(fragment.requireActivity())) {
                    val intent = Intent(fragment.requireActivity(), CustomerManagementActivity::class.java)
                    intent.putExtra("filterType", "site_visit_done")
                    fragment.startActivity(intent)
                    fragment.requireActivity().overridePendingTransition(R.anim.enter_final, R.anim.exit_final)

                } else {
                    // For a user with an empty status, the user type must be non-null, because !!
                    // throws otherwise. A type containing "SALES" opens the same filtered screen.
                    if (ConfigLoader.getUserStatus(fragment.requireActivity()).isNullOrEmpty() && ConfigLoader.getUserType(
                            fragment.requireActivity()
                        )!!.contains("SALES")
                    ) {
                        val intent = Intent(fragment.requireActivity(), CustomerManagementActivity::class.java)
                        intent.putExtra("filterType", "site_visit_done")
                        fragment.startActivity(intent)
                        fragment.requireActivity().overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
                    } else if ("LandT" == "HappiEdge") {
                        val intent = Intent(fragment.requireActivity(), CustomerManagementActivity::class.java)
                        intent.putExtra("filterType", "site_visit_done")
                        fragment.startActivity(intent)
                        fragment.requireActivity().overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
                    } else {
                        // Users who match none of the checks get the access-restricted dialog
                        // instead of navigation.
                        AccessDeniedDialog(fragment.requireActivity())
                            .show(
                                fragment.getString(R.string.access_restricted),
                                fragment.getString(R.string.you_dont_have_access)
                            )

                    }
                }
            }
            // The tracking event is sent before the projects screen opens.
            7 -> (target as DashboardActivity).let { activity ->
                WebEngageTracker.trackEvent("ProjectDetailsClicked")
                activity.openProjects()
            }
            8 -> (target as ProjectDetailsHolder).let { holder ->
                holder.listener.launchApplication()
            }
            // The filter values are companion fields, so applyFilters receives whatever values
            // were last stored there, not values from this instance.
            9 -> (target as LoanFilterFragment).let { filter ->
                filter.dismiss()
                filter.listener.applyFilters(
                    LoanFilterFragment.selectedProject,
                    LoanFilterFragment.selectedStatus,
                    LoanFilterFragment.selectedProduct
                )
            }
            // DialogFragment.show only schedules a fragment transaction. The cachedIndex
            // assignment after it therefore still runs before the sheet's views are created on the
            // main thread.
            10 -> (target as MeetingDetailActivity).let { meetingDetailActivity ->
                val msf = ScheduleVisitBottomSheet(meetingDetailActivity)
                msf.show(meetingDetailActivity.supportFragmentManager, "MeetingRecheduleFragment")
                ScheduleVisitBottomSheet.cachedIndex = meetingDetailActivity.meetingId
            }
            11 -> (target as CollateralDownloadActivity).let { collateralDownloadActivity ->
                collateralDownloadActivity.run {
                    WebEngageTracker.trackEventWithData(
                        "SalesKitShared",
                        hashMapOf("CreativeName" to url)
                    )
                    // URLs that match Patterns.WEB_URL go to ShareDocumentHelper. Any other text
                    // is shared as plain text.
                    if (Patterns.WEB_URL.matcher(url).matches()) {
                        ShareDocumentHelper(collateralDownloadActivity, url, "")
                    } else {
                        (if (url.isNotEmpty()) url else null)?.also {
                            val textIntent = Intent(Intent.ACTION_SEND)
                            textIntent.type = "text/plain"
                            textIntent.putExtra(Intent.EXTRA_TEXT, it)
                            startActivity(Intent.createChooser(textIntent, "Share via"))
                        } ?: AppUtils.showToast(collateralDownloadActivity, "No data found")
                    }
                }
            }
            // A null shareTitle becomes an empty URI. The fragment's activity must be a
            // ProjectDetailActivity, or the cast throws.
            12 -> (target as ProjectOverviewFragment).let { overviewFragment ->
                val uri =
                    Uri.parse((overviewFragment.activity as ProjectDetailActivity).shareTitle ?: "")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // When no app can open the URI, the exception is printed and nothing else happens.
                try {
                    overviewFragment.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                }
            }
            13 -> (target as ShareProjectDetailsActivity).let { activity ->
                activity.toggleSection(2)
            }
            // Items that match the current status, project and CP selections are marked selected
            // before the sheet opens. Items that do not match keep their current flag.
            14 -> (target as ProspectManagementActivity).let { prospectManagementActivity ->
                prospectManagementActivity.run {
                    selectedStatus?.let {
                        for ((index, f) in statusFilters.withIndex()) {
                            // The status match compares the status value, while the project and CP
                            // lists below match on id.
                            if (f.status == selectedStatus!!.status) {
                                statusFilters[index].selected = true
                            }
                        }
                    }

                    selectedProjectFilter?.let {
                        for ((index, f) in projectFilters.withIndex()) {
                            if (f.id == selectedProjectFilter!!.id) {
                                projectFilters[index].selected = true
                            }
                        }
                    }

                    secondaryProjectFilter?.let {
                        for ((index, f) in allProjectFilters.withIndex()) {
                            if (f.id == secondaryProjectFilter!!.id) {
                                allProjectFilters[index].selected = true
                            }
                        }
                    }

                    // The companion fields below are set after show(). This works because the
                    // transaction runs only after this click handler returns.
                    ProspectFilterBottomSheet(prospectManagementActivity).let {
                        it.show(
                            prospectManagementActivity.supportFragmentManager,
                            "BtmPMFilterFragment"
                        )
                    }
                    // These are companion fields, so they are shared by every ProspectFilterBottomSheet
                    // instance.
                    run {
                        ProspectFilterBottomSheet.statusItems = statusFilters
                        ProspectFilterBottomSheet.projectItems = projectFilters
                        ProspectFilterBottomSheet.selectedProject = selectedProjectFilter
                        ProspectFilterBottomSheet.selectedStatus = selectedStatus
                        ProspectFilterBottomSheet.fromDate = fromDate
                        ProspectFilterBottomSheet.toDate = toDate
                        ProspectFilterBottomSheet.cpItems = allProjectFilters
                        ProspectFilterBottomSheet.selectedCp = secondaryProjectFilter
                    }
                }
            }
            // The add-note sheet is hosted by the fragment's childFragmentManager, so it shares
            // that fragment's lifecycle. NoteSaver receives the note for the log fragment.
            15 -> (target as IncentiveLogBottomSheet).let { activityLogFragment ->
                activityLogFragment.run {
                    AddNoteBottomSheet(entityId, NoteSaver(activityLogFragment)).show(
                        childFragmentManager,
                        "ActivityLogAddNote"
                    )
                }
            }
            16 -> (target as DatePickerFragment).let { datePickerFragment ->
                datePickerFragment.run {
                    // selectedMonth counts months ahead of currentMonth. Start and end are set to
                    // the same month, so only one month shows. For example, 0 becomes 1 and the
                    // calendar shows the month after currentMonth.
                    selectedMonth++
                    requireView().findViewById<CalendarView>(R.id.datePicker).setup(
                        currentMonth.plusMonths(selectedMonth.toLong()),
                        currentMonth.plusMonths(selectedMonth.toLong()),
                        DayOfWeek.values().first { it == DayOfWeek.SUNDAY }
                    )
                    // After setup, the calendar scrolls to its first visible month, which is the
                    // single month just configured.
                    requireView().findViewById<CalendarView>(R.id.datePicker).findFirstVisibleMonth()?.let {
                        requireView().findViewById<CalendarView>(R.id.datePicker).scrollToMonth(it.yearMonth)
                    }
                }

            }
            // The captcha check is an exact, case-sensitive comparison of the trimmed input with
            // captchaText, made only after the empty case is rejected.
            17 -> (target as RegisterActivity).let { activity ->
                activity.run {
                    val captchaInput = AppUtils.trimmedText(findViewById<AppCompatEditText>(R.id.captchaEt))
                    if (captchaInput.isEmpty()) {
                        AppUtils.showToast(activity, "Please fill the field")
                        findViewById<AppCompatEditText>(R.id.captchaEt).requestFocus()
                        return
                    }

                    // On a match the field is cleared, updateOtpVisibility(false) is called and
                    // the resend-OTP link becomes visible.
                    if (captchaText == AppUtils.trimmedText(findViewById<AppCompatEditText>(R.id.captchaEt))) {
                        findViewById<AppCompatEditText>(R.id.captchaEt).setText(null)
                        updateOtpVisibility(false)
                        findViewById<TextView>(R.id.resendOtpTV).visibility = View.VISIBLE
                    } else {
                        AppUtils.showToast(activity, "Invalid captcha")
                        findViewById<AppCompatEditText>(R.id.captchaEt).requestFocus()
                    }
                }
            }
            18 -> (target as OtpVerifyDialogFragment).let { dialogFragment ->
                dialogFragment.run {
                    // Resend is disabled before any request, even when the view model or callback
                    // for the current mode is null and nothing is sent.
                    resendEnabled = false
                    // Mode 3 resends through otpViewModel. Mode 4 hands the action to the callback
                    // with 0, -1, 0. Every other mode requests a new OTP for email through
                    // signUpViewModel.
                    when (mode) {
                        3 -> otpViewModel?.resendOtp()
                        4 -> callback?.onAction(0, -1, 0)
                        else -> signUpViewModel?.requestOtp(email)
                    }
                }
            }
            19 -> (target as DeleteTeamMemberSheet).let { deleteTeamMemberSheet ->
                deleteTeamMemberSheet.run {
                    // instanceCount is a companion field. Any non-zero value, even a negative one,
                    // is passed to the listener before the sheet closes.
                    if (DeleteTeamMemberSheet.instanceCount != 0) {
                        listener.onMemberDeleted(DeleteTeamMemberSheet.instanceCount)
                        dismiss()
                    } else {
                        AppUtils.showShortToast(requireContext(), "Please select Team member")
                    }
                }
            }
            // The fragment's activity must be a RegistrationTutorialsActivity, whose goToNextPage
            // advances the tutorial.
            20 -> (target as RegistrationDocsFragment).let { fragment ->
                fragment.run {
                    (requireActivity() as RegistrationTutorialsActivity).goToNextPage()
                }
            }
            // The dashboard opens with a bottom-entry transition. finishAffinity then finishes
            // this activity and those below it in the task that share its affinity.
            21 -> (target as UploadDocActivity).let { activity ->
                activity.run {
                    startActivity(BottomBarHelper.dashboardIntent(this))
                    overridePendingTransition(R.anim.enter_from_bottom, R.anim.fade_out)
                    finishAffinity()
                }
            }
            // Runs the document validation and upload flow on the UploadDocumentActivity target.
            22 -> submitDocument()
            // Any Activity can be the target, because only startActivity is needed.
            23 -> (target as Activity).let { activity ->
                activity.startActivity(Intent(activity, ContactSMActivity::class.java))
            }
            else -> (target as WebviewFragment).let { fragment ->
                fragment.viewModel.url.set("about:blank")
            }
        }
    }
}
