/*
 * Dispatches click events for many unrelated screens through one listener class, picking the
 * behaviour by an integer action code. Each branch casts the stored target to the one screen type
 * that code belongs to and then works directly on that screen's views, fields and view models.
 * Several branches also read or write companion-object fields on sheets, fragments and activities,
 * so values set here are shared with later screens rather than passed to them. Network branches
 * post a loading state to a LiveData first and then hand the call's result to a callback or to
 * postInto on that same LiveData. Most of the form branches validate input in a fixed order and
 * stop at the first failure with a short toast.
 */
package unnamed

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.slider.Slider
import com.google.gson.Gson
import com.hbb20.CountryCodePicker
import com.beltenor.brigade.data.models.PoolSurveyCreateRequest
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.TMAddInputItem
import com.beltenor.brigade.data.models.UpdateSiteVisitRequest
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity
import com.beltenor.brigade.ui.contact_sm.ContactSMActivity
import com.beltenor.brigade.ui.documents.DocListingActivity
import com.beltenor.brigade.ui.events.EventsActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity
import com.beltenor.brigade.ui.my_cp.CpDetailsActivity
import com.beltenor.brigade.ui.my_cp.CpListActivity
import com.beltenor.brigade.ui.mycp.MyCpListingAct
import com.beltenor.brigade.ui.project_detail.happinest_collaterals.CollateralDownloadActivity
import com.beltenor.brigade.ui.register.RegisterActivity
import com.beltenor.brigade.ui.scanner.ScannerActivity
import com.beltenor.brigade.ui.survey_form.SurveyFormActivity
import com.beltenor.brigade.ui.team_members.AddTeamMemberActivity
import com.beltenor.brigade.ui.tutorial.TutorialAct
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

/**
 * Pairs a click target with an action code. The code alone decides what the target is cast to, so
 * pairing a code with the wrong screen throws a ClassCastException on the first click.
 */
class ActionClickListener7(
    val target: View.OnCreateContextMenuListener,
    val action: Int,
) : View.OnClickListener {
    /**
     * Runs exactly one branch per click. Any code outside 0 to 28 falls through to the
     * image-picker branch at the end.
     */
    override fun onClick(v: View?) {
        when (action) {
            // Opens the add-booking screen in "Add" mode. The result comes back to the booking
            // screen's onActivityResult under request code 12345.
            0 -> {
                val thisRef = target as BookaVisitActivity
                val intent = Intent(thisRef, AddBookingActivity::class.java)
                    .putExtra("From", "Add")
                thisRef.startActivityForResult(intent, 12345)
            }
            // Builds a mailto URI from the address shown on screen and opens an email composer
            // with it.
            1 -> {
                val thisRef = target as ContactSMActivity
                val emailId: String =
                    "mailto:" + thisRef.findViewById<TextView>(R.id.tv_help_email_number)
                        .getText()
                // ACTION_SENDTO with a mailto URI is matched only by apps that handle email. With
                // no such app installed, startActivity throws, and that is caught just below.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse(emailId)
                }
                try {
                    thisRef.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    thisRef.getApplicationContext().showShortToast("No Email apps found")
                }
            }
            // Closes the access-denied dialog. Action 4 does the same.
            2 -> {
                val thisRef = target as AccessDeniedDialog
                thisRef.dismiss()
            }
            // Forwards the fixed arguments to the contact view model's onAction before the menu
            // closes. If the view model is null, only the dismiss runs.
            3 -> {
                val thisRef = target as ContactMenuDialogFragment
                thisRef.contactViewModel?.onAction(0, 2, 0)
                thisRef.dismiss()
            }
            4 -> {
                val thisRef = target as AccessDeniedDialog
                thisRef.dismiss()
            }
            // The phone number comes from a companion field shared across sheets, not from this
            // sheet's views. When it is null, nothing happens, not even the analytics event.
            5 -> {
                val thisRef = target as ContactCustomerSheet
                ContactCustomerSheet.contactPhone?.let { phoneNumber ->
                    val context = thisRef.requireContext()
                    // ACTION_DIAL only fills in the dialer with the number; the user still has to
                    // place the call, so no call permission is needed.
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:$phoneNumber")
                    }
                    context.startActivity(intent)
                    // The analytics event is sent only after the dial intent has been started, and
                    // it carries Channel = Call.
                    val params = HashMap<String, String>()
                    params["Channel"] = "Call"
                    WebEngageTracker.trackEventWithData("ContactCustomerClicked", params)
                }
            }
            // Switches the prospect filter sheet to its percentage tab: it hides the search, list
            // and date panels and shows the percent panel.
            6 -> {
                val thisRef = target as ProspectFilterBottomSheet
                (thisRef.findCachedViewById(R.id.searchET) as SearchView).setVisibility(View.GONE)
                (thisRef.findCachedViewById(R.id.filterRef) as RecyclerView).setVisibility(View.GONE)
                (thisRef.findCachedViewById(R.id.dateLY) as ConstraintLayout).setVisibility(View.GONE)
                (thisRef.findCachedViewById(R.id.percentLY) as ConstraintLayout).setVisibility(View.VISIBLE)
                // A null percentage is stored back as 0. This lets the later !! reads succeed, and
                // the filter then stays at 0 rather than null afterwards.
                if (ProspectFilterBottomSheet.percentValue == null) {
                    ProspectFilterBottomSheet.percentValue = 0
                }
                (thisRef.findCachedViewById(R.id.percentageMarker) as AppCompatTextView)
                    .setText(ProspectFilterBottomSheet.percentValue.toString() + "%")
                // Moves the percentage label along the layout to match the value. For example, a
                // value of 40 gives a horizontal bias of 0.4, so the label sits 40% of the way
                // across the percent panel.
                val cl = thisRef.findCachedViewById(R.id.percentLY) as ConstraintLayout
                val targetViewId = (thisRef.findCachedViewById(R.id.percentageMarker) as AppCompatTextView).getId()
                val percent = ProspectFilterBottomSheet.percentValue!!.toFloat() / 100
                // ConstraintSet works on a copy: clone reads the current constraints, and applyTo
                // writes the changed bias back onto the layout.
                val constraintSet = androidx.constraintlayout.widget.ConstraintSet()
                constraintSet.clone(cl)
                constraintSet.setHorizontalBias(targetViewId, percent)
                constraintSet.applyTo(cl)
                // The slider is set to the same stored value, so the slider and the label start
                // out in step.
                val slider = thisRef.findCachedViewById(R.id.range_percentage) as Slider
                slider.setValue(ProspectFilterBottomSheet.percentValue!!.toFloat())
                // Marks the percentage tab as selected by giving it the toolbar background and
                // white text.
                val cl2 = thisRef.findCachedViewById(R.id.percentCL) as ConstraintLayout
                cl2.setBackgroundColor(androidx.core.content.ContextCompat.getColor(thisRef.requireContext(),
                    R.color.toolbar_color))
                (thisRef.findCachedViewById(R.id.percentBtn) as TextView).setTextColor(
                    androidx.core.content.ContextCompat.getColor(thisRef.requireContext(), R.color.white))
                // The other filter tabs go back to the unselected colours
                for ((layoutId, buttonId) in listOf(R.id.statusCL to R.id.statusBtn,
                    R.id.cpCL to R.id.cpBtn,
                    R.id.projectCL to R.id.projectBtn,
                    R.id.ratingCL to R.id.ratingBtn,
                    R.id.dateCL to R.id.dateBtn)) {
                    (thisRef.findCachedViewById(layoutId) as ConstraintLayout).setBackgroundColor(
                        androidx.core.content.ContextCompat.getColor(thisRef.requireContext(), R.color.day_night_background))
                    (thisRef.findCachedViewById(buttonId) as TextView).setTextColor(
                        androidx.core.content.ContextCompat.getColor(thisRef.requireContext(), R.color.day_nigh_text_color))
                }
            }
            // Opens the document-type picker sheet for upload.
            7 -> {
                val thisRef = target as DocListingActivity
                // The selection callback is stored in a companion field before the sheet is
                // created, so the sheet can find it when it is shown.
                DocumentTypeFragment.callback = DocTypeSelectionListener(thisRef)
                val sheet = DocumentTypeFragment()
                // The activity keeps a reference to the sheet as its upload callback, and the
                // sheet is then shown with that reference's tag.
                thisRef.uploadCallback = sheet
                sheet.show(thisRef.getSupportFragmentManager(), thisRef.uploadCallback?.getTag())
            }
            // Launches the scanner only when no permissions are pending; otherwise it asks for
            // them first.
            8 -> {
                val thisRef = target as EventsActivity
                // The camera permission is checked again on every click, so a permission revoked
                // in settings is caught here.
                thisRef.isCameraGranted =
                    androidx.core.content.ContextCompat.checkSelfPermission(thisRef, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                if (!thisRef.isCameraGranted) {
                    thisRef.permissionsToRequest.add(Manifest.permission.CAMERA)
                }

                // The pending-permission list is a field on the activity and is not cleared here.
                // Anything added on an earlier click stays in it, and the permission request is
                // launched again while it is non-empty.
                if (thisRef.permissionsToRequest.isNotEmpty()) {
                    // Request permissions
                    thisRef.permissionLauncherCamera.launch(thisRef.permissionsToRequest.toTypedArray())
                } else {
                    val intent = Intent(thisRef, ScannerActivity::class.java)
                    thisRef.scannerLauncher.launch(intent)
                }
            }
            // Fetches the invoice template for the selected invoice row.
            9 -> {
                val thisRef = target as ViewStateHolderHost
                val viewModel = thisRef.viewModel
                // Reads the invoice at selectedIndex. A null id is sent as 0, and an index outside
                // invoiceItems throws before any request is made.
                val poId = thisRef.invoiceItems[thisRef.selectedIndex].id ?: 0
                thisRef.rootVeiw.findViewById<AppCompatRadioButton>(R.id.rb_with_gst).isChecked
                val repository = viewModel.repository
                // Loading is posted before the call is queued, so observers see the loading state
                // before the callback delivers the result to the same repository.
                repository.invoiceTemplateState.postValue(ViewState.loading())
                WingmanApp.getApi().getInvoiceTemplate(poId)
                    .enqueue(InvoiceTemplateCallback(repository))
            }
            // Clears every account-summary filter, both on the fragment and on its host activity,
            // and then reloads.
            10 -> {
                val thisRef = target as AccountSummaryFragment
                thisRef.dateFilter = null
                thisRef.projectFilter = null
                // cpFilter lives in the companion object, so clearing it also affects any other
                // AccountSummaryFragment instance and branch 17, which sets it.
                AccountSummaryFragment.cpFilter = null
                val activity = thisRef.requireActivity() as HappinestInvoiceListActivity
                activity.dateFilter = null
                activity.projectFilter = null
                activity.cpFilter = null
                // The indicator is refreshed only after all three activity filters are null, so it
                // reflects the cleared state.
                activity.updateFilterIndicator()
                thisRef.loadSummary()
                (thisRef.findCachedViewById(R.id.filterLYAC) as LinearLayout).setVisibility(View.GONE)
            }
            // Requests the team report, scoped to whichever project and CP are selected. A null
            // selection is passed through as null.
            11 -> {
                val thisRef = target as AccountSummaryFunnelFragment
                val viewModel = thisRef.viewModel
                val selectedProjectId = if (thisRef.selectedProject != null) thisRef.selectedProject!!.id else null
                val selectedCpId = if (AccountSummaryFunnelFragment.selectedCp != null) AccountSummaryFunnelFragment.selectedCp!!.id else null
                viewModel.downloadTeamReport(selectedProjectId, selectedCpId)
            }
            // Starts invoice generation only when at least one row is selected. When the adapter
            // is null, the click does nothing.
            12 -> {
                val thisRef = target as InvoiceListFragment
                if (thisRef.adapter != null) {
                    ArrayList<Any>().clear()
                    val selectedItems = thisRef.adapter?.getSelectedItems()
                    // An empty selection gives a toast, and onGenerateAction is not called.
                    if (selectedItems!!.size == 0) {
                        thisRef.requireContext().showShortToast("Please choose atleast one item")
                    } else {
                        thisRef.onGenerateAction(true)
                    }
                }
            }
            13 -> {
                val thisRef = target as InfoDialog
                thisRef.closeDialog()
            }
            // finishAffinity closes the dashboard and every activity below it in the same task.
            14 -> {
                val thisRef = target as DashboardActivity
                thisRef.finishAffinity()
            }
            // Builds and shows a searchable multi-select dialog for the site's current activities.
            // The selections are written straight into the sheet's selectedActivities list.
            15 -> {
                val thisRef = target as CpDetailsSheet
                val dialogView =
                    LayoutInflater.from(thisRef.requireContext()).inflate(R.layout.dialog_multi_select, null)
                val searchView = dialogView.findViewById<SearchView>(R.id.searchViewPp)
                val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerViewRv)
                val selectAllCheckBox = dialogView.findViewById<CheckBox>(R.id.select_All_CB)
                val selectAllText = dialogView.findViewById<TextView>(R.id.selectall_Tv)
                val title = dialogView.findViewById<TextView>(R.id.Title_bg)
                title.setText("Select Current Activity for Site")
                searchView.queryHint = "Search Current Activity for Site"
                // Both the initial list and every filtered list share the sheet's
                // selectedActivities. A tick therefore survives when the search text changes and
                // the list is rebuilt.
                var adapter = CpDetailsMultiSelectAdapter(thisRef.activityOptions, thisRef.selectedActivities, thisRef)
                recyclerView.layoutManager = LinearLayoutManager(thisRef.requireContext())
                recyclerView.adapter = adapter
                // Each text change builds a new adapter over the matching options. The adapter
                // variable is reassigned so the select-all listener refreshes whichever adapter is
                // on screen.
                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        selectAllCheckBox.visibility = View.GONE
                        selectAllText.visibility = View.GONE
                        return false
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        if (newText != null) {
                            // Matching is a case-insensitive substring test. For example, "vis"
                            // matches "Site Visit".
                            val filteredList = thisRef.activityOptions.filter {
                                it.contains(newText, ignoreCase = true)
                            }
                            adapter = CpDetailsMultiSelectAdapter(ArrayList(filteredList),
                                thisRef.selectedActivities,
                                thisRef)
                            recyclerView.adapter = adapter
                        }
                        // Select-all is shown only while the search box is empty, so it always
                        // acts on the full option list.
                        selectAllCheckBox.visibility = if (newText.isNullOrEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        selectAllText.visibility = if (newText.isNullOrEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        return false
                    }
                })
                // The box starts ticked only when the number of selected items equals the number
                // of options.
                selectAllCheckBox.setChecked(thisRef.selectedActivities.size == thisRef.activityOptions.size)
                // Ticking fills the selection with every option and unticking empties it, whatever
                // was selected before. Then the current adapter redraws.
                selectAllCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        thisRef.selectedActivities.clear()
                        thisRef.selectedActivities.addAll(thisRef.activityOptions)
                    } else {
                        thisRef.selectedActivities.clear()
                    }
                    adapter.notifyDataSetChanged()
                }
                // Ok dismisses through the dialog stored on the sheet. The selection has already
                // been made live in selectedActivities, so Cancel does not roll it back.
                val builder =
                    AlertDialog.Builder(thisRef.requireContext(), R.style.MyDialogTheme2)
                        .setView(dialogView)
                        .setPositiveButton("Ok") { _, _ ->
                            thisRef.activityDialog?.dismiss()
                        }
                        .setNegativeButton("Cancel") { dialog, _ ->
                            dialog.dismiss()
                        }

                // The dialog is stored on the sheet before it is shown, so the Ok handler can
                // reach it through activityDialog.
                thisRef.activityDialog = builder.create()
                thisRef.activityDialog?.show()

                // AlertDialog creates its buttons during show(), so the colours can only be set
                // after show() has run.
                val positiveButton1 = thisRef.activityDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
                positiveButton1?.setTextColor(androidx.core.content.ContextCompat.getColor(thisRef.requireContext(),
                    R.color.button_color))
                val negativeButton1 = thisRef.activityDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)
                negativeButton1?.setTextColor(androidx.core.content.ContextCompat.getColor(thisRef.requireContext(),
                    R.color.button_color))
            }
            // Marks the current status, company type and project in their filter lists, then opens
            // the calendar filter sheet with those lists.
            16 -> {
                val thisRef = target as CpListActivity
                val findstatus = thisRef.selectedStatus
                val statuslist = thisRef.statusFilters
                // Each list has entries whose status equals the current choice set to selected.
                // Entries that were selected earlier are not cleared here.
                if (findstatus != null) {
                    statuslist.forEachIndexed { index, status ->
                        if (status.status == thisRef.selectedStatus!!.status) {
                            statuslist[index].selected = true
                        }
                    }
                }
                val typestatus = thisRef.selectedCompanyType
                val typestatuslist = thisRef.companyTypeFilters
                if (typestatus != null) {
                    typestatuslist.forEachIndexed { index, status ->
                        if (status.status == thisRef.selectedCompanyType!!.status) {
                            typestatuslist[index].selected = true
                        }
                    }
                }
                val project = thisRef.selectedProject
                val projectlist = thisRef.projectFilters
                if (project != null) {
                    projectlist.forEachIndexed { index, status ->
                        if (status.status == thisRef.selectedProject!!.status) {
                            projectlist[index].selected = true
                        }
                    }
                }
                // show() commits the fragment transaction asynchronously, so the companion fields
                // set just below are in place before the sheet's views are created.
                val bottomSheet = CalendarFilterFragment(thisRef)
                bottomSheet.show(thisRef.getSupportFragmentManager(),
                    "CustomBottomSheetDialogFragment")
                CalendarFilterFragment.statusFilters = statuslist
                CalendarFilterFragment.selectedStatus = thisRef.selectedStatus
                CalendarFilterFragment.companyTypes = typestatuslist
                CalendarFilterFragment.selectedCompanyType = thisRef.selectedCompanyType
                CalendarFilterFragment.projectList = projectlist
                CalendarFilterFragment.selectedProject = thisRef.selectedProject
            }
            // Opens the invoice list in account-summary mode, already filtered to the CP shown on
            // this screen.
            17 -> {
                val thisRef = target as CpDetailsFragment
                val activity = thisRef.requireActivity() as CpDetailsActivity
                // The pending count is reset in the shared companion field before navigating.
                CpDetailsActivity.pendingCount = 0
                // The same CP is written into both companion filters. The summary and funnel
                // fragments of the opened screen then start already filtered to this CP; a null
                // cpDetails gives a filter item with null id and name.
                AccountSummaryFragment.cpFilter = ProjectFilterItem(activity.cpDetails?.id,
                    activity.cpDetails?.name,
                    activity.cpDetails?.name,
                    true)
                AccountSummaryFunnelFragment.selectedCp = ProjectFilterItem(activity.cpDetails?.id,
                    activity.cpDetails?.name,
                    activity.cpDetails?.name ?: null,
                    true)
                // The isAccountSummary extra goes with the intent, and the custom transition
                // replaces the default animation for this navigation.
                val intent = Intent(activity, HappinestInvoiceListActivity::class.java)
                intent.putExtra("isAccountSummary", true)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
            }
            // Swaps the title for the search box and moves focus into it.
            18 -> {
                val thisRef = target as MyCpListingAct
                thisRef.findViewById<View>(R.id.searchIV).visibility = View.INVISIBLE
                thisRef.findViewById<View>(R.id.searchCloseIV).visibility = View.VISIBLE
                thisRef.findViewById<View>(R.id.titleLabelTV).visibility = View.GONE
                thisRef.findViewById<View>(R.id.totalSearchET).visibility = View.VISIBLE
                thisRef.findViewById<EditText>(R.id.totalSearchET).requestFocus()
                val editText = thisRef.findViewById<EditText>(R.id.totalSearchET)
                // Opens the soft keyboard for the focused field. Any exception from the input
                // method service is caught and ignored, so the click still leaves the search box
                // visible.
                try {
                    val imm = thisRef.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInputFromWindow(editText.applicationWindowToken,
                        InputMethodManager.SHOW_FORCED,
                        0)
                } catch (e: Exception) {
                }
            }
            // Opens the date picker on today's date. Calendar.MONTH is zero-based, and the value
            // is passed unchanged.
            19 -> {
                val thisRef = target as NotificationsFragment
                val calendar = Calendar.getInstance()
                thisRef.showDatePicker(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                    false)
            }
            // Goes back through the back-press dispatcher, so any registered back callbacks run
            // before the screen closes.
            20 -> {
                val thisRef = target as CollateralDownloadActivity
                thisRef.onBackPressedDispatcher.onBackPressed()
            }
            21 -> {
                val thisRef = target as ProjectListingFilterBottomSheet
                // G runs before the listener receives the filters. The filters are read from
                // ProjectListingFilterBottomSheet's companion fields.
                thisRef.dismiss()
                thisRef.listener.onFiltersApplied(ProjectListingFilterBottomSheet.selectedCityFilters,
                    ProjectListingFilterBottomSheet.selectedStatusFilters,
                    ProjectListingFilterBottomSheet.selectedConfigFilters,
                    ProjectListingFilterBottomSheet.selectedTypeFilters,
                    ProjectListingFilterBottomSheet.budgetMin,
                    ProjectListingFilterBottomSheet.budgetMax)
            }
            // Saves a note for the lead as a COMPLETED site-visit update of type NOTE.
            22 -> {
                val thisRef = target as AddNoteBottomSheet
                // The timestamp is formatted in local time with milliseconds, for example
                // 19:05:07.250 after the T. Locale.US keeps the digits ASCII on every device
                // locale.
                val currentTime: String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",
                    Locale.US).format(System.currentTimeMillis())
                val noteText = (thisRef.getCachedView(R.id.noteEdt) as EditText).getText().toString()
                val request =
                    UpdateSiteVisitRequest(noteText, 0, "COMPLETED", currentTime, "NOTE", null)
                Log.e("ADD_NOTE_BUTTONCLICK", thisRef.arg.toString() + " " + request)

                // The role decides which endpoint is used. Both paths post loading and then
                // deliver the result into the same noteState, so observers are the same either
                // way.
                if (thisRef.requireContext().isSalesManager()) {
                    val viewModel = thisRef.viewModel!!
                    val leadId = thisRef.arg
                    viewModel.noteState.postValue(ViewState.loading())
                    WingmanApp.getApi().updateLeadToSiteVisitSM(leadId, request)
                        .postInto(viewModel.noteState)
                } else {
                    val viewModel = thisRef.viewModel!!
                    val leadId = thisRef.arg
                    viewModel.noteState.postValue(ViewState.loading())
                    WingmanApp.getApi().updateLeadToSiteVisit(leadId, request)
                        .postInto(viewModel.noteState)
                }
            }
            // Builds the site-visit time from the wheel selections, checks that it lies in the
            // future, and then schedules or reschedules.
            23 -> {
                val thisRef = target as DatePickerFragment
                // Each wheel value is looked up by its current index, and the result must be
                // non-null.
                val amPmValue: String? = thisRef.amPmValues?.get(thisRef.amPmIndex)
                thisRef.amPm = amPmValue!!
                val hourValue: String? = thisRef.hourValues?.get(thisRef.hourIndex)
                thisRef.hourText = hourValue!!
                val minuteValue: String? = thisRef.minuteValues?.get(thisRef.minuteIndex)
                thisRef.minuteText = minuteValue!!

                // Turns a 12-hour PM value into 24-hour form by adding 12. For example, "07" with
                // PM becomes "19"; 12 PM stays "12", 12 AM becomes "00", other AM hours are left as picked.
                if (thisRef.amPm == "PM" && thisRef.hourText.toInt() != 12) {
                    thisRef.hourText = (thisRef.hourText.toInt() + 12).toString()
                } else if (thisRef.amPm == "AM" && thisRef.hourText.toInt() == 12) {
                    thisRef.hourText = "00"
                }

                // The time always has zero seconds. For example, 7:30 PM becomes "19:30:00".
                thisRef.timeText = "${thisRef.hourText}:${thisRef.minuteText}:00"

                // Both the date and the time must be non-empty before a timestamp is built.
                // Otherwise the user gets a toast.
                if (!thisRef.dateText.isNullOrEmpty() && !thisRef.timeText.isNullOrEmpty()) {
                    // The timestamp joins the date, a T, the time and ".000Z", and is compared
                    // with the current clock in milliseconds. Only a later instant goes on to the
                    // request.
                    val timeStamp = "${thisRef.dateText}T${thisRef.timeText}.000Z"
                    val date = timeStamp.parseTimestamp()
                    Date()
                    if (date!!.time > System.currentTimeMillis()) {
                        // A missing lead id is sent as 0. The request carries an empty note,
                        // PENDING status and the shared site-visit id.
                        val leadId = DatePickerFragment.leadId ?: 0
                        val currentTime = "${thisRef.dateText}T${thisRef.timeText}.000Z"
                        val status = "PENDING"
                        val request = UpdateSiteVisitRequest("", leadId, status, currentTime, null,
                            DatePickerFragment.siteVisitId)
                        // The shared isReschedule flag picks reschedule or schedule, and the
                        // user's role picks the SM or regular endpoint, giving four possible
                        // calls.
                        if (DatePickerFragment.isReschedule) {
                            if (thisRef.requireContext().isSalesManagerOrEmployee()) {
                                thisRef.siteVisitViewModel()
                                    .rescheduleSiteVisitSM(DatePickerFragment.leadId ?: 0, request)
                            } else {
                                thisRef.siteVisitViewModel()
                                    .rescheduleSiteVisit(DatePickerFragment.leadId ?: 0, request)
                            }
                        } else {
                            if (thisRef.requireContext().isSalesManagerOrEmployee()) {
                                thisRef.siteVisitViewModel()
                                    .scheduleSiteVisitSM(DatePickerFragment.leadId ?: 0, request)
                            } else {
                                thisRef.siteVisitViewModel()
                                    .scheduleSiteVisit(DatePickerFragment.leadId ?: 0, request)
                            }
                        }
                    } else {
                        thisRef.requireContext().showShortToast("Time should be in future")
                    }
                } else {
                    thisRef.requireContext().showShortToast("Please select date and time")
                }
            }
            24 -> {
                val thisRef = target as RegisterActivity
                thisRef.finish()
            }
            // Checks the OTP boxes and verifies the code in one of three ways, chosen by mode.
            25 -> {
                val thisRef = target as OtpVerifyDialogFragment
                // The flag is set before validation, so it is true even when the OTP is rejected.
                thisRef.isVerifyClicked = true
                // The first four boxes are required in every mode, and mode 4 also requires boxes
                // five and six.
                if (thisRef.rootView.findViewById<AppCompatEditText>(R.id.et_otp1).getText().isNullOrEmpty() ||
                    thisRef.rootView.findViewById<AppCompatEditText>(R.id.et_otp2).getText().isNullOrEmpty() ||
                    thisRef.rootView.findViewById<AppCompatEditText>(R.id.et_otp3).getText().isNullOrEmpty() ||
                    thisRef.rootView.findViewById<AppCompatEditText>(R.id.et_otp4).getText().isNullOrEmpty()
                ) {
                    thisRef.requireContext().showShortToast("Please enter valid OTP")
                } else {
                    if (thisRef.mode == 4 && thisRef.rootView.findViewById<AppCompatEditText>(R.id.et_otp5)
                            .getText().isNullOrEmpty()
                    ) {
                        thisRef.requireContext().showShortToast("Please enter valid OTP")
                        return
                    }
                    if (thisRef.mode == 4 && thisRef.rootView.findViewById<AppCompatEditText>(R.id.et_otp6)
                            .getText().isNullOrEmpty()
                    ) {
                        thisRef.requireContext().showShortToast("Please enter valid OTP")
                        return
                    }
                    // Joins the first four boxes in order. For example, boxes 1, 2, 3 and 4 give
                    // "1234".
                    val otp = "${thisRef.rootView.findViewById<AppCompatEditText>(R.id.et_otp1).getText()}" +
                        "${thisRef.rootView.findViewById<AppCompatEditText>(R.id.et_otp2).getText()}" +
                        "${thisRef.rootView.findViewById<AppCompatEditText>(R.id.et_otp3).getText()}" +
                        "${thisRef.rootView.findViewById<AppCompatEditText>(R.id.et_otp4).getText()}"
                    // Mode 3 verifies an agreement OTP, mode 4 verifies a six-digit OTP against
                    // extraId, and every other mode logs in with the four-digit code.
                    if (thisRef.mode == 3) {
                        thisRef.otpViewModel?.let { viewModel ->
                            viewModel.verifyState.postValue(ViewState.loading())
                            WingmanApp.getApi().agreementOtpVerify(otp)
                                .postInto(viewModel.verifyState)
                        }
                    } else if (thisRef.mode == 4) {
                        // Mode 4 appends boxes five and six. For example, "1234" plus 5 and 6
                        // gives "123456".
                        val aadhaarOtp = otp +
                            "${thisRef.rootView.findViewById<AppCompatEditText>(R.id.et_otp5).getText()}" +
                            "${thisRef.rootView.findViewById<AppCompatEditText>(R.id.et_otp6).getText()}"
                        // If otpViewModel is null, no loading state is posted and no request is
                        // sent.
                        thisRef.otpViewModel?.let { viewModel ->
                            val referenceId = thisRef.extraId
                            viewModel.verifyState.postValue(ViewState.loading())
                            WingmanApp.getApi().verifyAadhaarOTP(aadhaarOtp, referenceId)
                                .postInto(viewModel.verifyState)
                        }
                    } else {
                        thisRef.otpViewModel?.loginWithOtp(otp)
                    }
                }
            }
            // Validates the survey form in a fixed order and, on success, sends the create-survey
            // request.
            26 -> {
                val thisRef = target as SurveyFormActivity
                val firstName = thisRef.findViewById<EditText>(R.id.et_company_name).getText().toString()
                val lastName = thisRef.findViewById<EditText>(R.id.lnameET).getText().toString()
                // Trimming handles an empty last name, so the full name is never sent with a
                // trailing space.
                val name = "$firstName $lastName".trim()
                val email = thisRef.findViewById<EditText>(R.id.et_email).getText().toString()
                val mobile = thisRef.findViewById<EditText>(R.id.mobileET).getText().toString()
                val title = thisRef.titleSpinner.selectedItem?.toString() ?: ""
                val countryCode =
                    thisRef.findViewById<CountryCodePicker>(R.id.countryCodeTV_Signup).selectedCountryCodeWithPlus
                val newCC =
                    thisRef.findViewById<CountryCodePicker>(R.id.countryCodeTV_Signup).selectedCountryCode
                // A country code that is not numeric falls back to 91. For example, "44" is sent
                // as 44.
                val cc = newCC.toIntOrNull() ?: 91
                // Names may contain only ASCII letters, so spaces, digits, hyphens and accented
                // letters are all rejected.
                val pattern = Pattern.compile("^[a-zA-Z]+$")
                if ((firstName.startsWith(" ")) || (lastName.startsWith(" "))) {
                    Toast.makeText(thisRef, "First and last name cannot start with space", Toast.LENGTH_SHORT).show()
                } else if (firstName.isEmpty() || lastName.isEmpty()) {
                    Toast.makeText(thisRef, "Please enter first and last name", Toast.LENGTH_SHORT).show()
                } else if (!pattern.matcher(firstName).matches()) {
                    Toast.makeText(thisRef, "First name cannot contain special characters or numbers",
                        Toast.LENGTH_SHORT).show()
                } else if (!pattern.matcher(lastName).matches()) {
                    Toast.makeText(thisRef, "Last name cannot contain special characters or numbers",
                        Toast.LENGTH_SHORT).show()
                } else if (firstName.isEmpty() || lastName.isEmpty()) {
                    Toast.makeText(thisRef, "Please enter first and last name", Toast.LENGTH_SHORT).show()
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email)
                        .matches()
                ) {
                    Toast.makeText(thisRef, "Please enter a valid email address", Toast.LENGTH_SHORT).show()
                } else {
                    // Only +91 numbers are checked for length: they need exactly 10 digits. Any
                    // other country code accepts any non-blank text.
                    if (countryCode == "+91") {
                        if (mobile.length != 10 || !mobile.all { it.isDigit() }) {
                            Toast.makeText(thisRef, "Please enter a valid mobile number", Toast.LENGTH_SHORT).show()
                            return
                        }
                    } else if (mobile.isBlank()) {
                        Toast.makeText(thisRef, "Please enter a valid mobile number", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // The title spinner's item is read as text. A null selection becomes empty and
                    // is rejected here.
                    if (title.isBlank()) {
                        Toast.makeText(thisRef, "Please select a title", Toast.LENGTH_SHORT).show()
                    } else {
                        // The picked project's id; with no project picked, 0 is sent.
                        val flags = thisRef.selectedIndex ?: 0
                        val isSameContact = thisRef.isSameContact

                        val request = PoolSurveyCreateRequest(
                            email,
                            mobile,
                            name,
                            cc,
                            flags,
                            isSameContact,
                            title,
                        )
                        // Loading is posted to generateOtpState, and the create call's result is
                        // delivered into the same LiveData.
                        thisRef.surveyVm.generateOtpState.postValue(ViewState.loading())
                        WingmanApp.getApi().createPoolSurvey(request)
                            .postInto(thisRef.surveyVm.generateOtpState)
                    }
                }
            }
            // Validates the team-member form field by field. A failure shows a toast and moves
            // focus to the field that failed.
            27 -> {
                val thisRef = target as AddTeamMemberActivity
                if (thisRef.findViewById<AppCompatEditText>(R.id.nameET).textString().isBlank()) {
                    thisRef.showToast(thisRef.getString(R.string.enter_the_name))
                    thisRef.findViewById<AppCompatEditText>(R.id.nameET).requestFocus()
                } else if (!thisRef.findViewById<AppCompatEditText>(R.id.nameET).textString()
                        .hasNoSpecialCharacters()
                ) {
                    thisRef.showToast(thisRef.getString(R.string.valid_name))
                    thisRef.findViewById<AppCompatEditText>(R.id.nameET).requestFocus()
                } else if (thisRef.findViewById<AppCompatEditText>(R.id.phoneET).textString().isBlank()) {
                    thisRef.showToast(thisRef.getString(R.string.provide_phone_number))
                    thisRef.findViewById<AppCompatEditText>(R.id.phoneET).setError(null)
                    thisRef.findViewById<AppCompatEditText>(R.id.phoneET).requestFocus()
                } else if (!(thisRef.findViewById<AppCompatEditText>(R.id.phoneET).isValidPhone() &&
                        thisRef.findViewById<AppCompatEditText>(R.id.phoneET).textString().length == 10 &&
                        thisRef.findViewById<AppCompatEditText>(R.id.phoneET).textString().hasNoSpecialCharacters())
                ) {
                    thisRef.showToast(thisRef.getString(R.string.provide_valid_mob_num))
                    thisRef.findViewById<AppCompatEditText>(R.id.phoneET).setError(null)
                    thisRef.findViewById<AppCompatEditText>(R.id.phoneET).requestFocus()
                } else if (thisRef.findViewById<AppCompatEditText>(R.id.emailET).textString().isBlank()) {
                    thisRef.showToast(thisRef.getString(R.string.provide_email))
                    thisRef.findViewById<AppCompatEditText>(R.id.emailET).requestFocus()
                } else if (!(thisRef.findViewById<AppCompatEditText>(R.id.emailET).isValidEmail() &&
                        thisRef.findViewById<AppCompatEditText>(R.id.emailET).textString().hasNoSpecialCharacters())
                ) {
                    thisRef.showToast(thisRef.getString(R.string.provide_valid_email))
                    thisRef.findViewById<AppCompatEditText>(R.id.emailET).requestFocus()
                } else if (thisRef.role.isNullOrEmpty() || thisRef.role == "Select Team Member Role") {
                    thisRef.showToast(thisRef.getString(R.string.provide_role))
                    thisRef.findViewById<AppCompatSpinner>(R.id.spn_role).requestFocus()
                } else {
                    // With no network, an info dialog is shown and no request is made.
                    if (thisRef.isNetworkAvailable()) {
                        // Edit mode updates an existing member, and a null member id is sent as 0.
                        // Otherwise a new member is created.
                        if (thisRef.editMode) {
                            val viewModel = thisRef.viewModel
                            val memberId = thisRef.teamMember?.id ?: 0
                            val item = TMAddInputItem(thisRef.findViewById<AppCompatEditText>(R.id.emailET).textString(),
                                thisRef.findViewById<AppCompatEditText>(R.id.phoneET).textString(),
                                thisRef.findViewById<AppCompatEditText>(R.id.nameET).textString(),
                                thisRef.role)
                            val repository = viewModel.repository
                            repository.teamMemberState.postValue(ViewState.loading())
                            WingmanApp.getApi().updateTeamMemberDetails(memberId, item)
                                .enqueue(UpdateTeamMemberCallback(repository))
                        } else {
                            // Only the add path sends the analytics event, with the chosen role.
                            val params: HashMap<String?, String?> = HashMap<String?, String?>()
                            params["Role"] = thisRef.role
                            WebEngageTracker.trackEventWithData("TeamMemberAdded",
                                params)
                            // For adding, the member is serialised to JSON with Gson and sent as
                            // the request body, with the multipart/form-data media type as shown.
                            val mediaType: MediaType? =
                                "multipart/form-data".toMediaTypeOrNull()
                            val body: RequestBody = RequestBody.create(mediaType, Gson().toJson(
                                TMAddInputItem(thisRef.findViewById<AppCompatEditText>(R.id.emailET).textString(),
                                    thisRef.findViewById<AppCompatEditText>(R.id.phoneET).textString(),
                                    thisRef.findViewById<AppCompatEditText>(R.id.nameET).textString(),
                                    thisRef.role)
                            ))
                            val viewModel = thisRef.viewModel
                            val repository = viewModel.repository
                            // Both paths post loading to the repository's teamMemberState before
                            // queuing. Each callback receives the repository, so results go to the
                            // same state.
                            repository.teamMemberState.postValue(ViewState.loading())
                            WingmanApp.getApi().submitTeamMemberDetails(body)
                                .enqueue(SubmitTeamMemberCallback(repository))
                        }
                    } else {
                        InfoDialog(thisRef).showDialog()
                    }
                }
            }
            // Goes back one tutorial page. On the first page, ViewPager clamps the index -1 to 0,
            // so the page stays where it is.
            28 -> {
                val thisRef = target as TutorialAct
                val dataViewPagerAdapter =
                    thisRef.findViewById<ViewPager>(R.id.viewpager)
                dataViewPagerAdapter.setCurrentItem(dataViewPagerAdapter.currentItem - 1)
            }
            else -> {
                // Passes the selected index, the fixed code 101 and the pending value to the
                // listener, then closes the dialog. The three !! reads mean a null listener, index
                // or pending value throws before the dismiss runs.
                val thisRef = target as ImagePickerChooserDialog
                thisRef.listener!!.onAction(thisRef.selectedIndex!!,
                    101,
                    thisRef.pending!!)
                thisRef.dismiss()
            }
        }
    }
}
