/*
 * Routes clicks from many screens through one listener. The kind number picks a branch, and target
 * is cast to the activity, fragment or dialog that branch expects, then that object's members are
 * called. Branches validate input, start activities, return results to callers, or clear and hand
 * on filter state. Several branches pass selections through static companion fields on sheet and
 * screen classes rather than through instance fields. A kind paired with a target of another type
 * throws ClassCastException only when the click happens, and any kind without its own branch goes
 * to the final one.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.provider.ContactsContract
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beltenor.brigade.ui.about_us.TutorialActivity
import com.beltenor.brigade.ui.about_us.WebViewActivity
import com.beltenor.brigade.ui.agreement.AccountAgreementActivity
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity
import com.beltenor.brigade.ui.collateral_logo.CollateralLogoAct
import com.beltenor.brigade.ui.contact_sm.ContactSMActivity
import com.beltenor.brigade.ui.customers.FilterCustomBottomSheetAct
import com.beltenor.brigade.ui.events.share_event.ShareEventDetailsActivity
import com.beltenor.brigade.ui.happinest_bank.BrokerageDetail
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.InvoiveListAct
import com.beltenor.brigade.ui.home.NewDashboardActivity
import com.beltenor.brigade.ui.image_gallery.ImageGalleryActivity
import com.beltenor.brigade.ui.login.LoginActivity
import com.beltenor.brigade.ui.meetings.MeetingDetailActivity
import com.beltenor.brigade.ui.meetings.MeetingsActivity
import com.beltenor.brigade.ui.notification.NotificationActivity
import com.beltenor.brigade.ui.profile.ProfileActivity
import com.beltenor.brigade.ui.project_detail.PanoramaActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import java.util.Calendar

/**
 * kind and target must be chosen together at construction. The cast in each branch is unchecked,
 * so a wrong pairing is only found on the first click.
 */
class ClickDispatcher4(val kind: Int, val target: Any) : View.OnClickListener {

    /**
     * The clicked view is ignored; every branch acts only on target.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> run {
                (target as PlaybackController).apply {
                    // Nothing happens when searchInput is null. Otherwise the text is cleared
                    // before resetState() runs.
                    searchInput?.let {
                        it.text?.clear()
                        resetState()
                    }
                }
            }
            1 -> run {
                (target as TutorialActivity).showSnackbar("Please register with Wingman club to explore more")
            }
            2 -> run {
                (target as AccountAgreementActivity).let { it.openUrl(it.agreementUrl) }
            }
            3 -> run {
                (target as AddBookingActivity).apply {
                    // The contact picker opens only when READ_CONTACTS is already granted.
                    // Otherwise this click only asks for the permission under
                    // contactPermissionRequestCode and opens no picker.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        val contactPickerIntent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                        startActivityForResult(contactPickerIntent, contactPickRequestCode)
                    } else {
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), contactPermissionRequestCode)
                    }
                }
            }
            4 -> run {
                (target as BottomSheetDialog).apply {
                    // hide() only hides the sheet and does not dismiss it, so the dialog object
                    // stays alive.
                    hide()
                }
            }
            5 -> run {
                (target as CollateralLogoAct).apply {
                    val numberET = findViewById<EditText>(R.id.numberET)
                    val et_whatsapp = findViewById<EditText>(R.id.et_whatsapp)
                    val emailET = findViewById<EditText>(R.id.emailET)
                    val et__company_web = findViewById<EditText>(R.id.et__company_web)
                    // The checks run in order, and the first failing one shows its toast and
                    // focuses its field. Example: a number of "98765" fails the first check, so
                    // the email is not checked on this click.
                    when {
                        // The mobile number must be exactly 10 characters and also pass
                        // isValidPhone. The zero-length test is covered by the length-10 test as
                        // well.
                        numberET.length() == 0 || !isValidPhone(numberET) || numberET.length() != 10 -> {
                            showToast(getString(R.string.enter_valid_mobile))
                            numberET.requestFocus()
                        }

                        et_whatsapp.length() == 0 -> {
                            showToast(getString(R.string.enter_whatsapp_number))
                            et_whatsapp.requestFocus()
                        }

                        // An email is required here, unlike the website, which is checked only
                        // when non-empty.
                        !emailET.isValidEmail() || emailET.length() == 0 -> {
                            showToast(getString(R.string.enter_valid_email))
                            emailET.requestFocus()
                        }

                        // An empty website skips this check entirely. A typed one must match the
                        // platform's WEB_URL pattern.
                        et__company_web.length() > 0 && !Patterns.WEB_URL.matcher(et__company_web.text)
                            .matches() -> {
                            showToast("Please enter valid website")
                            et__company_web.requestFocus()
                        }

                        else -> {
                            // With no logo file, the details are saved straight away. With one,
                            // its size is checked first.
                            logoFile?.let {
                                val options = BitmapFactory.Options()
                                // inJustDecodeBounds makes decodeFile read only the image
                                // dimensions into options, without loading the pixels.
                                options.inJustDecodeBounds = true
                                BitmapFactory.decodeFile(it.absolutePath, options)

                                val imageHeight = options.outHeight
                                val imageWidth = options.outWidth
                                // Either side above 512 rejects the file. For example, 600x400
                                // fails and 512x512 passes.
                                if (imageWidth > 512 || imageHeight > 512) {
                                    showToast("Max resolution of image is 512 * 512")
                                    // The rejected logo is cleared, so the details are not saved
                                    // on this click. The next click without a new logo saves them
                                    // with no logo.
                                    logoFile = null
                                } else {
                                    saveCollateralDetails()
                                }
                            } ?: run {
                                saveCollateralDetails()
                            }
                        }
                    }
                }
            }
            6 -> run {
                (target as ContactSMActivity).apply {
                    openWhatsApp(this, primaryText, "")
                }
            }
            7 -> run {
                (target as ConfirmationDialog).apply {
                    // When listener is null the call is skipped, but the dialog is still
                    // dismissed.
                    listener?.onAction(0,2,0)
                    dismiss()
                }
            }
            9 -> run {
                (target as FilterCustomBottomSheetAct).apply {
                    // The three filter values go back to the calling activity under these extra
                    // keys, with RESULT_OK, before the sheet finishes.
                    val data = Intent()
                    data.putExtra("filterProjectSfdcId",projectId)
                    data.putExtra("filterLdStatusValue",bookingId)
                    data.putExtra("filterldCpSfdcid",cp)
                    setResult(Activity.RESULT_OK,data)
                    finish()
                }
            }
            10 -> run {
                (target as CalendarFragment).apply {
                    // Switches the panel to project mode: the search box and filter list are
                    // shown, and the date and percent layouts are hidden.
                    requireView().findViewById<SearchView>(R.id.searchET).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.filterRef).visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.dateLY).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.percentLY).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.projectCL)
                        .setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.toolbar_color))
                    // highlight the project tab and reset all other tabs
                    requireView().findViewById<TextView>(R.id.projectBtn)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    requireView().findViewById<ConstraintLayout>(R.id.statusCL)
                        .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.day_night_background))
                    requireView().findViewById<TextView>(R.id.statusBtn)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.day_nigh_text_color))
                    requireView().findViewById<ConstraintLayout>(R.id.cpCL)
                        .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.day_night_background))
                    requireView().findViewById<TextView>(R.id.cpBtn)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.day_nigh_text_color))
                    requireView().findViewById<ConstraintLayout>(R.id.ratingCL)
                        .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.day_night_background))
                    requireView().findViewById<TextView>(R.id.ratingBtn)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.day_nigh_text_color))
                    requireView().findViewById<ConstraintLayout>(R.id.dateCL)
                        .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.day_night_background))
                    requireView().findViewById<TextView>(R.id.dateBtn)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.day_nigh_text_color))
                    requireView().findViewById<ConstraintLayout>(R.id.percentCL)
                        .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.day_night_background))
                    requireView().findViewById<TextView>(R.id.percentBtn)
                        .setTextColor(ContextCompat.getColor(requireContext(), R.color.day_nigh_text_color))
                    // The shared filter list is pointed at the project adapter, and its filter is
                    // rerun with an empty constraint.
                    requireView().findViewById<RecyclerView>(R.id.filterRef).let {
                        it.adapter = projectAdapter
                        projectAdapter?.filter?.filter("")
                    }
                }
            }
            11 -> run {
                (target as EventFilterSheet).apply {
                    // The date picker opens on today's date. Calendar.MONTH is zero-based, as
                    // DatePickerDialog expects, so March is passed as 2.
                    val calendar = Calendar.getInstance()
                    val year = calendar.get(Calendar.YEAR)
                    val month = calendar.get(Calendar.MONTH)
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    DatePickerDialog(requireContext(), R.style.datepicker, DateSetListener(this), year, month, day).show()
                }
            }
            12 -> run {
                (target as ShareEventDetailsActivity).apply {
                    // performClick toggles the checkbox and runs its own click handling, just as a
                    // tap on the box would.
                    findViewById<AppCompatCheckBox>(R.id.cb_share_location).performClick()
                }
            }
            13 -> run {
                (target as BrokerageDetail).apply {
                    // When WingmanApp.about is null the click does nothing. A null termsOfService
                    // is sent as an empty URL.
                    WingmanApp.about?.let {
                        val termsUrl = it.termsOfService ?: ""
                        val intent = Intent(this, WebViewActivity::class.java)
                        intent.putExtra("WEB_VIEW_TITLE", "Terms & Conditions")
                        intent.putExtra("WEB_VIEW_URL", termsUrl)
                        intent.putExtra("WEB_VIEW_ID", 0)
                        intent.putExtra("TYPE", "Url")
                        // The page is started for a result with request code 101, and the custom
                        // transition is applied right after.
                        startActivityForResult(intent, 101)
                        overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
                    }
                }
            }
            14 -> run {
                (target as AccountSummaryFunnelFragment).apply {
                    // Filters are cleared in three places: this fragment, its static selectedCp,
                    // and the host activity. All are cleared before loadSummary() runs.
                    selectedProject = null
                    selectedDate = null
                    AccountSummaryFunnelFragment.selectedCp = null
                    (requireActivity() as HappinestInvoiceListActivity).apply {
                        projectFilter = null
                        dateFilter = null
                        cpFilter = null
                        updateFilterIndicator()
                    }
                    loadSummary()
                    binding.filterLYAC.visibility = View.GONE
                }
            }
            15 -> run {
                (target as FilterBottomSheet).apply {
                    // The sheet is dismissed first. The selection is then read from the static
                    // companion fields, which outlive the instance.
                    dismiss()

                    // The same three values go out twice: as a fragment result under "requestKey",
                    // and directly to the listener. Note the listener's argument order differs
                    // from the bundle's.
                    setFragmentResult(
                        "requestKey", bundleOf(
                            "project" to FilterBottomSheet.selectedProject,
                            "date" to FilterBottomSheet.selectedDate,
                            "cp" to FilterBottomSheet.selectedCp
                        )
                    )
                    listener.onFilterApplied(
                        FilterBottomSheet.selectedDate,
                        FilterBottomSheet.selectedProject,
                        FilterBottomSheet.selectedCp
                    )
                }
            }
            16 -> run {
                (target as BtmDocUploadFragment).apply {
                    // The listener gets the static isSuccess value before the sheet is dismissed.
                    listener.onConfirm(BtmDocUploadFragment.isSuccess)

                    dismiss()
                }
            }
            17 -> run {
                (target as LeadsListFragment).apply {
                    // Stored state is cleared only when the fragment still has a context. The
                    // invoice list is then started with request code 900.
                    context?.let { UserPrefs.clearState(it) }
                    startActivityForResult(Intent(context, InvoiveListAct::class.java), 900)
                }
            }
            18 -> run {
                (target as ProjectFilterSheet).apply {
                    dismiss()
                    // A fragment result under "InvoiceFilter" is set only when exactly one project
                    // is selected. The listener below is called on every click.
                    if (ProjectFilterSheet.selectedProjectCount == 1) {
                        setFragmentResult(
                            "InvoiceFilter", bundleOf(
                                "projectItem" to ProjectFilterSheet.selectedProject
                            )
                        )
                    }
                    listener.onProjectSelected(ProjectFilterSheet.selectedProject)
                }
            }
            19 -> run {
                (target as NewDashboardActivity).apply {
                    startActivity(Intent(this, ProfileActivity::class.java))
                }
            }
            20 -> run {
                (target as ImageGalleryActivity).apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            21 -> run {
                (target as LoginActivity).apply {
                    WebEngageTracker.trackEvent("OTPRequested")
                    // The tracking event fires before the login attempt. The !! throws
                    // NullPointerException if viewModel is still null.
                    performLogin(viewModel!!)
                }
            }
            22 -> run {
                (target as CheckoutSheet).apply {
                    // The remark is copied into the static MeetingDetailActivity.remarks only for
                    // the "Cancel" action. It is passed to the listener for every action.
                    if (CheckoutSheet.action == "Cancel") {
                        MeetingDetailActivity.remarks =
                            requireView().findViewById<AppCompatEditText>(R.id.remarkTv).text.toString()
                    }

                    // The !! on pendingRequestCode throws if it was never set. A null action is
                    // passed as the text "null".
                    listener.onActionConfirmed(
                        CheckoutSheet.pendingRequestCode!!,
                        CheckoutSheet.action.toString(),
                        requireView().findViewById<AppCompatEditText>(R.id.remarkTv).text.toString()
                    )
                    // The sheet is dismissed only after the listener returns.
                    dismiss()
                }
            }
            23 -> run {
                (target as FilterSheet).apply {
                    val currentDate = Calendar.getInstance()
                    val year = currentDate.get(Calendar.YEAR)
                    val month = currentDate.get(Calendar.MONTH)
                    val day = currentDate.get(Calendar.DAY_OF_MONTH)
                    // The date picker also starts from today here. The false flag is passed
                    // through to showDatePicker unchanged.
                    showDatePicker(year, month, day, false)
                }
            }
            24 -> run {
                (target as MeetingsActivity).apply {
                    val mStatusFilters = statusList
                    // Marks the item whose status matches the current selection. This loop only
                    // sets flags to true and never clears earlier ones.
                    if (selectedStatus != null) {
                        for ((index, status) in mStatusFilters.withIndex()) {
                            if (status.status == selectedStatus!!.status) {
                                mStatusFilters[index].selected = true
                            }
                        }
                    }

                    val mProjectFilters = projectList
                    // Project items are matched by id, not by object identity. Example: a filter
                    // with id 7 marks every list item whose id is 7.
                    if (projectFilter != null) {
                        for ((index, status) in mProjectFilters.withIndex()) {
                            if (status.id == projectFilter!!.id) {
                                mProjectFilters[index].selected = true
                            }
                        }
                    }

                    val mProjectSuggestions = projectListSuggestion
                    if (secondaryProjectFilter != null) {
                        for ((index, status) in mProjectSuggestions.withIndex()) {
                            if (status.id == secondaryProjectFilter!!.id) {
                                mProjectSuggestions[index].selected = true
                            }
                        }
                    }

                    // The sheet is shown first, and its static fields are assigned right after.
                    // show() commits the fragment transaction without running it at once.
                    val customBottomSheetDialogFragment = FilterSheet(this)
                    customBottomSheetDialogFragment.show(
                        supportFragmentManager,
                        "CustomBottomSheetDialogFragment"
                    )
                    FilterSheet.statusItems = mStatusFilters
                    FilterSheet.selectedStatus = selectedStatus
                    FilterSheet.projectItems = mProjectFilters
                    FilterSheet.selectedProject = projectFilter
                    FilterSheet.smItems = mProjectSuggestions
                    FilterSheet.selectedSmProject = secondaryProjectFilter
                }
            }
            25 -> run {
                (target as CalendarFilterFragment).apply {
                    // The sheet is dismissed before the listener call. The three nulls are passed
                    // for the listener's middle arguments.
                    dismiss()
                    listener.onApplyClicked(
                        CalendarFilterFragment.selectedStatus,
                        null,
                        null,
                        null,
                        CalendarFilterFragment.selectedCompanyType,
                        CalendarFilterFragment.selectedDocStatus
                    )
                }
            }
            26 -> run {
                (target as NotificationsFragment).run {
                    // Both static date filters on NotificationActivity are cleared, and the
                    // visible date fields are blanked to match.
                    NotificationActivity.filterStartDate = null
                    NotificationActivity.filterEndDate = null
                    requireView().findViewById<View>(R.id.selectdateIndicator).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.fromDateTV).text = ""
                    requireView().findViewById<TextView>(R.id.toDateTV).text = ""
                }
            }
            27 -> run {
                (target as ProfileActivity).apply {
                    // When profileData is null, the edit sheet opens with a null name.
                    val name = profileData?.name
                    showEditBottomSheet(FIELD_NAME, name)
                }
            }
            28 -> run {
                (target as PanoramaActivity).apply {
                    onBackPressed()
                    finish()
                }
            }
            else -> run {
                (target as CollateralFragment).apply {
                    // Reached for every kind that has no branch above. The event is tracked before
                    // the collateral screen opens with the custom transition.
                    WebEngageTracker.trackEvent("UpdateCollateralDetailsClicked")
                    startActivity(Intent(requireActivity(), CollateralLogoAct::class.java))
                    requireActivity().overridePendingTransition(
                        R.anim.enter_final,
                        R.anim.exit_final
                    )
                }
            }
        }
    }
}
