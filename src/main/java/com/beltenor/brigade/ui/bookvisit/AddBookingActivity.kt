/*
 * Shows a form that registers a lead, either as a new customer or as a site visit with a date and
 * time. When started with a "From" extra of "Edit", it instead shows an existing booking locked
 * except for its comment, so that booking can be updated. onCreate builds the registration options
 * from config flags, wires the pickers, autocomplete fields and submit button, registers the
 * view-model observers and then starts the data fetches. On submit, isValid runs first, then
 * updateLeads, createLeadData or createLeadDataForCP builds a request for BookVisitViewModel, and
 * the observers carry the flow on until the screen finishes. The chosen date, time, status and the
 * two calendars are shared fields: listeners write them and the submit paths read them.
 */
package com.beltenor.brigade.ui.bookvisit

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.beltenor.brigade.data.models.BookingContentRequest
import com.beltenor.brigade.data.models.BookingListContent
import com.beltenor.brigade.data.models.CommonCPDataForSM
import com.beltenor.brigade.data.models.ProjectContentForSearch
import com.beltenor.winnre.larsentoubro.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import unnamed.ActivityManager
import unnamed.BaseActivity2
import unnamed.BookingSpinnerAdapter
import unnamed.BookVisitViewModel
import unnamed.ConsumableStateObserver
import unnamed.Constants
import unnamed.CpNamesAdapter
import unnamed.CustomToast
import unnamed.DateSetListener
import androidx.core.graphics.drawable.DrawableCompat
import unnamed.LoadingDialog
import unnamed.PhoneFormatter
import unnamed.ProfileObserver
import unnamed.ProjectPickerViewModel
import unnamed.SmInfoViewModel
import unnamed.StateDispatcher
import unnamed.StatusSelectedListener
import unnamed.StatusSpinnerAdapter
import unnamed.ViewStateObserver
import unnamed.ViewStateObserver3
import unnamed.ViewStateObserver5
import unnamed.WebEngageTracker
import unnamed.UserPrefs
import unnamed.getLangText
import unnamed.getThemedString
import unnamed.setupToolbar
import unnamed.disableTextSelection
import unnamed.setLowercaseFilter
import unnamed.toTitleCase
import unnamed.reformatDate
import unnamed.formatTime
import unnamed.parseTimestamp
import unnamed.isSalesManagerOrEmployee

/**
 * Form state lives in plain fields. Listeners and pickers write the selected values and positions,
 * and the submit methods read those fields together with the current text of the views.
 */
class AddBookingActivity : BaseActivity2() {
    /** Views the shared observers and click handlers look up on this screen. */
    fun findCachedViewById(id: Int): android.view.View? = findViewById(id)

    /**
     * Request codes that tie the contact-picker result and the contacts-permission result back to
     * this screen. onActivityResult and onRequestPermissionsResult act only on these codes and
     * ignore any other.
     */
    val contactPickRequestCode = 101
    val contactPermissionRequestCode = 102
    lateinit var viewModel: BookVisitViewModel
    /**
     * Loading dialog built by the factory lambda with this activity. viewModelInstance reads it
     * through value, and the create paths and observers call showLoading and hideLoading on it.
     */
    val viewModelLazy = UserPrefs.createDefaultLazy { LoadingDialog(this) }
    val viewModelInstance get() = viewModelLazy.value
    /**
     * Time sent with the request. In edit mode it is "HH:mm:ss" from the booking, and after a
     * time-picker choice it is "HH:mm" (hour 9 and minute 5 give "09:05"). The create paths send
     * an empty value as null.
     */
    var selectedTime: String = ""
    /**
     * Date sent with the request. Edit mode stores it as "yyyy-MM-dd" while the date field shows
     * "dd-MM-yyyy". The create paths send an empty value as null.
     */
    var selectedDate: String = ""
    /**
     * Hour and minute the time picker opens on. onCreate seeds them from the booking time or from
     * the current time, and every time-picker choice overwrites them.
     */
    var selectedHour: Int = 0
    /**
     * Status labels in fixed positions 0 to 3, with position 0 as the prompt. The status listener
     * maps a position straight back to its label and upper-cases it, so position 2 gives
     * "PENDING".
     */
    val statusOptions = ArrayList<String>()
    /**
     * Alias over projectSearchList, so getProjectId always searches whichever list the project
     * observers loaded last.
     */
    val projectList get() = projectSearchList
    /**
     * Replaced and sorted by name in the cpListState observer. getChannelPartnerId matches the
     * typed partner text against it.
     */
    val channelPartnerList = arrayListOf<CommonCPDataForSM>()
    /**
     * Date the date picker opens on. Edit mode moves it to the booking's date; otherwise it keeps
     * the moment this activity object was created.
     */
    private val pickerCalendar = Calendar.getInstance()
    var selectedMinute: Int = 0
    var selectedProjectId: Int = 0
    var selectedRegisterPosition: Int = 0
    var selectedStatusPosition: Int = 0
    var selectedStatus: String = ""
    var selectedChannelPartnerPosition: Int = 0
    /**
     * Shared calendar that seeds the time picker. Edit mode moves it to the booking time.
     * showTimeDialog adds two hours to it each time it takes the not-in-the-future path, so
     * repeated openings keep moving it further ahead.
     */
    private val currentTimeCalendar = Calendar.getInstance()
    lateinit var commonViewModel: SmInfoViewModel

    lateinit var projectListViewModel: ProjectPickerViewModel
    private val projectSearchList = ArrayList<ProjectContentForSearch>()
    /**
     * Returns the id, as text, of the partner whose name exactly equals the search field text,
     * with case and spaces counted. Empty text or no exact match gives null, and with duplicate
     * names the first one in sorted order wins. Example: the field holds "Partner A" and the list
     * has "Partner A" with id 42, so the result is "42".
     */
    fun getChannelPartnerId(): String? {
        if (findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_CP_RL).text.toString()
                .isNotEmpty()
        ) {
            for (i in channelPartnerList.indices) {
                if (channelPartnerList[i].name == findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_CP_RL).text.toString()) {
                    return channelPartnerList[i].id.toString()
                }
            }
        }
        return null
    }

    /**
     * Same exact-text lookup as getChannelPartnerId, run over the loaded project names. The result
     * is null when the field is empty or its text no longer equals any loaded name.
     */
    fun getProjectId(): String? {
        if (findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).text.toString()
                .isNotEmpty()
        ) {
            for (i in projectList.indices) {
                if (projectList[i].projectName ==
                    findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).text.toString()
                ) {
                    return projectList[i].id.toString()
                }
            }
        }
        return null
    }

    @JvmField var contentView: View? = null
    private val projectNames = ArrayList<String>()

    private var spinnerAdapter: ArrayAdapter<String>? = null
    var projectNamesArrayAdapter: ArrayAdapter<String>? = null
    /**
     * Holds whichever dropdown adapter was built last, the partner one or the project one, because
     * each list observer overwrites it.
     */
    var listAdapter: CpNamesAdapter? = null
    /**
     * Booking read from the "Data" extra in edit mode, and null when creating. updateLeads writes
     * the edited values back into this object before sending it.
     */
    var bookingContent: BookingListContent? = null
    /**
     * Set in onCreate from the "From" extra. The submit click handler and the bookingListState
     * observer branch on it.
     */
    var isEditMode: Boolean = false
    /**
     * Assigned in onCreate after the mode branch and before the date click handlers are wired.
     * showDatePicker reads it, so the picker must not open before onCreate has run.
     */
    lateinit var dateSetListener: DatePickerDialog.OnDateSetListener


    /**
     * Builds the screen in a set order: colors, registration options, view models, then edit-mode
     * prefill or an empty create form, then listeners and state observers, and the data fetches
     * last. The observers are registered before fetchCpList, fetchProjects or fetchDefaultProjects
     * is called, so the results have a receiver.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_add_booking)
        setupToolbar(
            this,  "Register Lead"
        )
        // The toolbar and the submit button take their colors from themed strings parsed as color
        // text. Color.parseColor throws IllegalArgumentException if the returned text is not a
        // valid color.
        findViewById<View>(R.id.toolbar).setBackgroundColor(
            Color.parseColor(
                getThemedString(
                    this,
                    222
                )
            )
        )

        val bookVisitBtn = findViewById<Button>(R.id.bookVisitBtn)

        DrawableCompat.setTint(bookVisitBtn.background, Color.parseColor(
            getThemedString(
                this,
                111
            )
        ))
        // Each editable field gets disableTextSelection before any text is put into it.
        val nameET = findViewById<EditText>(R.id.nameET)
        nameET.disableTextSelection()
        val emailET = findViewById<EditText>(R.id.emailET)
        emailET.disableTextSelection()
        val numberET = findViewById<EditText>(R.id.numberET)
        numberET.disableTextSelection()
        val etTime = findViewById<EditText>(R.id.timeET)
        etTime.disableTextSelection()
        val etDate = findViewById<EditText>(R.id.dateET)
        etDate.disableTextSelection()
        val etComment = findViewById<AppCompatEditText>(R.id.et_comment)
        etComment.disableTextSelection()

        WebEngageTracker.trackEvent("RegisterLeadsFormViewed")
        // Registration options come from two config flags in a fixed order, "New Customer" and
        // then "Site Visit". The edit-mode selection below relies on that order.
        val regSpinnerOptions = ArrayList<String>()
        if (UserPrefs.getConfig(this)?.jsonConfig?.newCustomerEnabled == true) {
            regSpinnerOptions.add("New Customer")
        }
        if (UserPrefs.getConfig(this)?.jsonConfig?.siteVisitEnabled == true) {
            regSpinnerOptions.add("Site Visit")
        }
        // With one option or none there is nothing to choose, so the arrow drawable is removed.
        // For example, only siteVisitEnabled gives ["Site Visit"] and no arrow.
        if (regSpinnerOptions.size <= 1) {
            findViewById<AppCompatTextView>(R.id.tv_spinner_register).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        } else {
            findViewById<AppCompatTextView>(R.id.tv_spinner_register).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_down_arrow_day_night_gray18,
                0
            )
        }

        // Local adapter for the registration spinner. The spinner's listener later copies the
        // selected label into tv_spinner_register, which is the view the user taps.
        var spinnerAdapter = BookingSpinnerAdapter(this, regSpinnerOptions)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<Spinner>(R.id.spinnerRegister).adapter = spinnerAdapter

        if (isEditMode) {
            // Update position after the adapter is set
            val position = projectNames.indexOfFirst { it == bookingContent?.projectName }
            if (position != -1) {
                findViewById<Spinner>(R.id.spinnerRegister).setSelection(position)
            }
        }
        // The view models come from this activity's ViewModelProvider, so they keep their state
        // across configuration changes.
        viewModel = ViewModelProvider(this).get(BookVisitViewModel::class.java)
        commonViewModel = ViewModelProvider(this).get(SmInfoViewModel::class.java)
        projectListViewModel = ViewModelProvider(this).get(ProjectPickerViewModel::class.java)

        // Only the label reflects the email flag here. isValid reads the same flag when it checks
        // for an empty email.
        if (UserPrefs.getConfig(this)?.jsonConfig?.isEmailRequired == true) {
            findViewById<TextView>(R.id.emailLabel)
                .setText("Email *")
        } else {
            findViewById<TextView>(R.id.emailLabel)
                .setText("Email")
        }
        findViewById<EditText>(R.id.emailET).setLowercaseFilter()
        // Position matters: the status spinner and its listener map positions directly onto these
        // four entries.
        statusOptions.clear()
        statusOptions.add(0, "Select Status")
        statusOptions.add(1, "Completed")
        statusOptions.add(2, "Pending")
        statusOptions.add(3, "Cancelled")
        // Edit mode fills the fields from the booking and locks them, leaving only the comment
        // editable. Each field reads the first activity when the booking has any, and otherwise
        // the lead or the booking itself.
        if (intent.getStringExtra("From") == "Edit") {
            isEditMode = true
            // Index 1 is "Site Visit" when "New Customer" sits at index 0, and with only "Site
            // Visit" present index 0 is used. The same selection is set again below, just before
            // the spinner is locked.
            findViewById<Spinner>(R.id.spinnerRegister).setSelection(if (UserPrefs.getConfig(this)?.jsonConfig?.newCustomerEnabled == true) 1 else 0)
            val bookVisitBtn = findViewById<Button>(R.id.bookVisitBtn)
            bookVisitBtn.text = "Update"
            // The cast throws if "Data" is missing or holds another type, so edit mode depends on
            // the caller passing this extra.
            bookingContent = intent.getSerializableExtra("Data") as BookingListContent
            selectedStatus = bookingContent?.status ?: ""
            // The status adapter exists only in edit mode. In create mode the status views are
            // hidden further down.
            statusAdapter = StatusSpinnerAdapter(this, statusOptions)
            statusAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            findViewById<Spinner>(R.id.spinnerStatus).adapter = statusAdapter
            // The booking status is title-cased to match a label. For example, a status that
            // title-cases to "Completed" selects position 1.
            findViewById<Spinner>(R.id.spinnerStatus).setSelection(
                statusAdapter?.getPosition(selectedStatus.toTitleCase())
                    ?: 0
            )
            findViewById<Spinner>(R.id.spinnerRegister).setSelection(if (UserPrefs.getConfig(this)?.jsonConfig?.newCustomerEnabled == true) 1 else 0)
            // The registration type cannot be changed while editing.
            findViewById<Spinner>(R.id.spinnerRegister).isEnabled = false
            findViewById<Spinner>(R.id.spinnerRegister).isClickable = false
            findViewById<AppCompatTextView>(R.id.tv_spinner_register).isEnabled = false
            // Name, email and number are filled and then locked. The comment below is the only
            // text field left editable.
            findViewById<EditText>(R.id.nameET).apply {
                if (bookingContent?.activities.isNullOrEmpty()) {
                    setText(bookingContent?.lead?.name)
                } else {
                    setText(bookingContent!!.activities!![INITIAL_VALUE]!!.name ?: "")
                }
                isEnabled = false
                setFocusableInTouchMode(false)
            }
            findViewById<EditText>(R.id.emailET).apply {
                if (bookingContent?.activities.isNullOrEmpty()) {
                    setText(bookingContent?.lead?.email ?: "")
                } else {
                    setText(bookingContent!!.activities!![INITIAL_VALUE]!!.email ?: "")
                }
                isEnabled = false
                setFocusableInTouchMode(false)
            }
            findViewById<EditText>(R.id.numberET).apply {
                if (bookingContent?.activities.isNullOrEmpty()) {
                    setText(bookingContent?.lead?.mobileNumber ?: "")
                } else {
                    setText(bookingContent!!.activities!![INITIAL_VALUE]!!.mobileNumber ?: "")
                }
                isEnabled = false
                setFocusableInTouchMode(false)
            }
            findViewById<AppCompatEditText>(R.id.et_comment).apply {
                if (bookingContent?.activities.isNullOrEmpty()) {
                    setText(bookingContent?.comment ?: "")
                } else {
                    setText(bookingContent!!.activities!![INITIAL_VALUE]!!.comment ?: "")
                }
                isEnabled = true
                setFocusableInTouchMode(true)
            }
            // Project text is set before the red-text watcher further down is added, so the
            // prefilled name keeps its normal color.
            findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).apply {
                if (bookingContent?.activities.isNullOrEmpty()) {
                    setText(bookingContent?.projectName ?: "")
                } else {
                    setText(bookingContent!!.activities!![INITIAL_VALUE]!!.projectName ?: "")
                }
                isEnabled = false
                setFocusableInTouchMode(false)
            }
            // The partner field is filled only when the booking has no activities. With
            // activities, it keeps whatever text the layout starts with.
            findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_CP_RL).apply {
                if (bookingContent?.activities.isNullOrEmpty()) {
                    setText(bookingContent?.cpName ?: "")
                }
                isEnabled = false
                setFocusableInTouchMode(false)
            }
            // The stored time is kept as "HH:mm:ss" (24-hour). isDateChanged compares against a value
            // reformatted the same way to detect an edit.
            if (bookingContent?.activities.isNullOrEmpty()) {
                selectedTime = ""
            } else {
                selectedTime = bookingContent!!.activities!![INITIAL_VALUE]!!.timestamp?.reformatDate(
                    "HH:mm:ss",
                ) ?: ""
            }
            // The booking time is parsed with the "hh:mm a" pattern, so the Date holds only a time
            // of day, and only its hour and minute are read below. A parse failure leaves date
            // null, and the calendar then falls back to now.
            val time24hformat = SimpleDateFormat("hh:mm")
            val time12hformat = SimpleDateFormat("hh:mm a")
            var date: Date? = null

            try {
                if (bookingContent?.activities.isNullOrEmpty()) {
                    date =
                        time12hformat.parse(
                            bookingContent?.lead?.createdOn?.reformatDate("hh:mm a") ?: ""
                        )
                } else {
                    date = time12hformat.parse(
                        bookingContent!!.activities!![INITIAL_VALUE]!!.timestamp?.reformatDate("hh:mm a") ?: ""
                    )
                    // The time field shows the value through formatTime, while selectedTime keeps
                    // the "HH:mm:ss" form set above.
                    findViewById<EditText>(R.id.timeET).setText(
                        bookingContent!!.activities!![INITIAL_VALUE]!!.timestamp?.formatTime() ?: ""
                    )
                }

            } catch (e: ParseException) {
                null
            }

            // cal is currentTimeCalendar itself, so this moves the shared calendar to the
            // booking's time, or to now when there is none. The hour and minute read next seed the
            // time picker.
            val cal: Calendar = currentTimeCalendar
            cal.setTime(date ?: Date())

            // HOUR_OF_DAY runs from 0 to 23, which matches the 24-hour time picker opened later.
            selectedHour = cal.get(Calendar.HOUR_OF_DAY)
            selectedMinute = cal.get(Calendar.MINUTE)
            // Without activities, selectedDate stays empty and the date field stays blank, so the
            // user has to pick a date.
            if (bookingContent?.activities.isNullOrEmpty()) {
                selectedDate = ""
            } else {
                selectedDate =
                    bookingContent!!.activities!![INITIAL_VALUE]!!.timestamp?.reformatDate("yyyy-MM-dd")
                        ?: ""
                findViewById<EditText>(R.id.dateET).setText(
                    bookingContent!!.activities!![INITIAL_VALUE]!!.timestamp?.reformatDate("dd-MM-yyyy") ?: ""
                )
            }
            val sdf2 = SimpleDateFormat("yyyy-mm-dd", Locale.US)

            try {
                sdf2.parse(selectedDate ?: "")
            } catch (e: ParseException) {
                null
            }
            // The date picker opens on the booking's date instead of today, or on today when
            // there is none.
            pickerCalendar.time = if (bookingContent?.activities.isNullOrEmpty()) {
                bookingContent?.lead?.createdOn?.parseTimestamp() ?: Date()
            } else {
                bookingContent!!.activities!![INITIAL_VALUE]!!.timestamp?.parseTimestamp() ?: Date()
            }
            val year = pickerCalendar.get(Calendar.YEAR)
            val month = pickerCalendar.get(Calendar.WEEK_OF_YEAR)
            val day = pickerCalendar.get(Calendar.DAY_OF_MONTH)
            findViewById<Spinner>(R.id.spinnerStatus).onItemSelectedListener =
                StatusSelectedListener(this)
            // Status is shown in edit mode but cannot be changed.
            findViewById<Spinner>(R.id.spinnerStatus).isEnabled = false

            // Picking from contacts is hidden while editing, because name and number are locked.
            findViewById<AppCompatImageView>(R.id.iv_get_contacts).visibility =
                View.GONE

        } else {
            // Create mode hides the status views, starts every field empty and editable, and seeds
            // the time picker from the current time.
            isEditMode = false
            findViewById<Spinner>(R.id.spinnerStatus).visibility = View.GONE
            findViewById<TextView>(R.id.statusLabel).visibility = View.GONE
            findViewById<View>(R.id.statusView).visibility = View.GONE
            // Non-edit mode, standard logic for registration
            val bookVisitBtn = findViewById<Button>(R.id.bookVisitBtn)
            bookVisitBtn.text = "Register"
            findViewById<EditText>(R.id.nameET).apply {
                setText("")
                isEnabled = true
                setFocusableInTouchMode(true)
            }
            findViewById<EditText>(R.id.emailET).apply {
                setText("")
                isEnabled = true
                setFocusableInTouchMode(true)
            }
            findViewById<EditText>(R.id.numberET).apply {
                setText("")
                isEnabled = true
                setFocusableInTouchMode(true)
            }
            findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).apply {
                setText("")
                isEnabled = true
                setFocusableInTouchMode(true)
            }
            // Touching either autocomplete field opens its full dropdown at once. Returning false
            // lets normal touch handling still place focus and the cursor.
            findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).setOnTouchListener { v, event ->
                findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).setFocusableInTouchMode(
                    true
                )
                findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).showDropDown()
                false // Return false to allow default touch behavior
            }
            findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_CP_RL).setOnTouchListener { v, event ->
                findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_CP_RL).setFocusableInTouchMode(
                    true
                )
                findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_CP_RL).showDropDown()
                false // Return false to allow default touch behavior
            }
            // The hour and minute come from the moment this activity object was created.
            selectedHour = currentTimeCalendar.get(Calendar.HOUR_OF_DAY)
            selectedMinute = currentTimeCalendar.get(Calendar.MINUTE)
            currentTimeCalendar.get(Calendar.MILLISECOND)
        }
        // Created after both branches so the date picker works in either mode.
        dateSetListener = DateSetListener(this)
        findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).apply {

            // Picking a project stores its id, looked up by dropdown position in
            // projectSearchList, and restores the normal text color.
            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    selectedProjectId = projectSearchList[position].id ?: 0
                    findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).setTextColor(
                        getColor(R.color.day_nigh_text_color)
                    )
                }

                // 0 means no project is chosen.
                override fun onNothingSelected(parent: AdapterView<*>) {
                    selectedProjectId = 0
                }
            })

        }
        // Any change to the project text turns it red. Only the item-selected listener above sets
        // the color back.
        findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // Not needed
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Not needed
                }

                override fun afterTextChanged(s: Editable?) {
                    findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).setTextColor(
                        getColor(R.color.red)
                    )
                }
            })


        // Stores the chosen label upper-cased together with its position. For example, "Cancelled"
        // at position 3 gives "CANCELLED" and 3. onNothingSelected clears the status, and the
        // create paths then send it as null.
        findViewById<Spinner>(R.id.spinnerStatus).apply {
            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    selectedStatus = statusOptions[position].uppercase()
                    selectedStatusPosition = position
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                    selectedStatus = ""


                }
            })
        }
        // Tapping the text view opens the spinner's dropdown, and the spinner's listener writes
        // the choice back into the same text view.
        findViewById<AppCompatTextView>(R.id.tv_spinner_register).let {
            it.setOnClickListener {
                findViewById<Spinner>(R.id.spinnerRegister).performClick() // This will open the spinner dropdown
            }
        }
        findViewById<Spinner>(R.id.spinnerRegister).let {
            it.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // The date and time sections appear only for "Site Visit" and are hidden for
                    // "New Customer". For "New Customer" the create paths also set date and time
                    // to null.
                    selectedRegisterPosition = position
                    findViewById<AppCompatTextView>(R.id.tv_spinner_register).setText(
                        findViewById<Spinner>(R.id.spinnerRegister).selectedItem.toString()
                    )
                    if (findViewById<Spinner>(R.id.spinnerRegister).selectedItem.toString() == "New Customer") {
                        findViewById<ConstraintLayout>(R.id.cl_time).visibility =
                            View.GONE
                        findViewById<ConstraintLayout>(R.id.cl_date).visibility =
                            View.GONE
                    } else if (findViewById<Spinner>(R.id.spinnerRegister).selectedItem.toString() == "Site Visit") {
                        findViewById<ConstraintLayout>(R.id.cl_time).visibility =
                            View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.cl_date).visibility =
                            View.VISIBLE
                    }

            }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            })
        }
        // Only the position is stored here. getChannelPartnerId finds the partner id by name at
        // submit time.
        findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_CP_RL).apply {
            setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    selectedChannelPartnerPosition = position
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            })
        }

        // The text fields and their icons open the same pickers.
        findViewById<EditText>(R.id.timeET).setOnClickListener { showTimeDialog() }
        findViewById<ImageView>(R.id.timeIv).setOnClickListener { showTimeDialog() }
        findViewById<EditText>(R.id.dateET).setOnClickListener { showDatePicker() }
        findViewById<ImageView>(R.id.dateIv).setOnClickListener { showDatePicker() }
        // Routing: every user goes to updateLeads when editing. When creating, sales managers or
        // employees go to createLeadDataForCP and all other users to createLeadData.
        findViewById<Button>(R.id.bookVisitBtn).setOnClickListener {

            // isValid runs here and again inside the create methods. When it fails, a toast names
            // the first problem and nothing is sent.
            if (isValid()) {
                if (isSalesManagerOrEmployee(this)) {
                    if (isEditMode) {
                        updateLeads()
                    } else if (!isEditMode) {
                        createLeadDataForCP()
                    }

                } else {
                    if (isEditMode) {
                        updateLeads()
                    } else if (!isEditMode) {
                        createLeadData()
                    }
                }
            }
        }
        // If READ_CONTACTS is already granted, the picker opens at once. Otherwise both contact
        // permissions are requested, and onRequestPermissionsResult opens the picker when the
        // first one, READ_CONTACTS, is granted.
        findViewById<AppCompatImageView>(R.id.iv_get_contacts).setOnClickListener {
            // Check if permission is granted for reading contacts
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                launchContacts()
            } else {
                // If permission is not granted, request it
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS),
                    contactPermissionRequestCode
                )
            }
        }



        // These observers chain the flow. bookingState success passes the lead to
        // updateBookingListContent, bookingListState success starts create, and submitState
        // success ends the screen.
        viewModel.bookingState.observe(this, ConsumableStateObserver(onLoading = {

        }) {
            CustomToast(this, "Registering lead...", R.drawable.ic_wheatsapp)
            // createLead must already be set, because the !! throws otherwise. The create methods
            // assign it before any request starts.
            viewModel.updateBookingListContent(this@AddBookingActivity, viewModel.createLead!!)
        })
        // On success, the notification flag decides how the screen ends: either a non-cancelable
        // dialog for 5000 ms before finishing, or an immediate finish with a thank-you toast. Both
        // ways give the activity held by ActivityManager RESULT_OK.
        viewModel.submitState.observe(this, ConsumableStateObserver(onLoading = {
            viewModelInstance?.showLoading()
        }) {
            viewModelInstance?.hideLoading()
            if (UserPrefs.getConfig(this)?.jsonConfig?.isWhatsappNotificationEnabled == true) {
                findViewById<AppCompatTextView>(R.id.tv_spinner_register)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_close_black_18_dp_day_night_gray,
                        0
                    )
                // setCancelable(false) stops back presses from closing the dialog before the
                // delayed finish runs.
                val loadingDialog = Dialog(this@AddBookingActivity)
                loadingDialog.setContentView(R.layout.register_screen_loading_dialog)
                loadingDialog.setCancelable(false)

                loadingDialog.show()
                Handler().postDelayed({

                    // Dismiss the dialog
                    loadingDialog.dismiss()
                    viewModelInstance?.hideLoading()
                    finish()
                    ActivityManager.getActivityReference()?.setResult(Activity.RESULT_OK)

                }, 5000)
            }else{
                finish()
                Toast.makeText(
                    this@AddBookingActivity,
                    "Thank you!",
                    Toast.LENGTH_LONG
                ).show()
                ActivityManager.getActivityReference()?.setResult(Activity.RESULT_OK)

            }
        })
        viewModel.bookingListState.observe(this, ConsumableStateObserver(onLoading = {
        }) {
            // Only the create flow continues from here. After 500 ms, create is called with "AUTH"
            // for sales managers or employees and with "NO_AUTH" for everyone else.
            if (!isEditMode) {
                Handler().postDelayed({
                    if (isSalesManagerOrEmployee(this)) {
                        viewModel.create(viewModel.createLead!!, "AUTH")
                    } else {
                        viewModel.create(viewModel.createLead!!, "NO_AUTH")
                    }

                },
                    500
                )

            }
        })
        // While the partner list is loading, fetchBookingDetails is also started. On success the
        // list is replaced, sorted by name and shown in the partner field, which offers
        // suggestions from the first typed character (threshold 1).
        commonViewModel.cpListState.observe(this, ConsumableStateObserver(onLoading = {
            viewModel.fetchBookingDetails()


        }) {
            viewModelInstance.hideLoading()
            if (channelPartnerList.isNotEmpty()) {
                channelPartnerList.clear()
            }
            channelPartnerList.addAll(it)
            channelPartnerList.sortBy { it.name }
            findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_CP_RL).apply {
                // Mapping each name to a one-item list and flattening gives the same names in the
                // same sorted order as channelPartnerList.
                val listAdapters = channelPartnerList.map { listOf(it.name) }.flatten()
                listAdapter = CpNamesAdapter(
                    this@AddBookingActivity,
                    R.layout.custom_dropdown_item, listAdapters
                )
                setAdapter(listAdapter)
                setThreshold(1)
            }


        })
        // Both project states are handled the same way: replace the list, sort it by name, then
        // rebuild the dropdown. Sorting before the adapter is built keeps the unfiltered dropdown
        // positions aligned with projectSearchList.
        projectListViewModel.projectsState.observe(this, ConsumableStateObserver(onLoading = {

        }) {


            projectSearchList.clear()
            projectSearchList.addAll(it)
            projectSearchList.sortBy { it.projectName }
            findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).apply {
                val listAdapters = projectSearchList.map { listOf(it.projectName) }.flatten()
                listAdapter = CpNamesAdapter(
                    this@AddBookingActivity,
                    R.layout.custom_dropdown_item, listAdapters
                )
                setAdapter(listAdapter)
                setThreshold(1)

            }
        })
        // Filtered results replace the full list, so afterwards getProjectId only finds names that
        // are in the filtered result.
        projectListViewModel.projectFilterState.observe(this, ConsumableStateObserver(onLoading = {

        }) {


            projectSearchList.clear()
            projectSearchList.addAll(it)
            projectSearchList.sortBy { it.projectName }
            findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).apply {
                val listAdapters = projectSearchList.map { listOf(it.projectName) }.flatten()
                listAdapter = CpNamesAdapter(
                    this@AddBookingActivity,
                    R.layout.custom_dropdown_item, listAdapters
                )
                setAdapter(listAdapter)
                setThreshold(1)

            }
        })
        // Sales managers or employees see the partner section and get the partner list and the
        // full project list. All other users get only the default projects.
        if (isSalesManagerOrEmployee(this)) {
            findViewById<ConstraintLayout>(R.id.cl_channel_partner).visibility = View.VISIBLE
            commonViewModel.fetchCpList()
            projectListViewModel.fetchProjects()
        } else {
            findViewById<ConstraintLayout>(R.id.cl_channel_partner).visibility = View.GONE
            projectListViewModel.fetchDefaultProjects()
        }
    }


    companion object {
        /**
         * Index of the activity that every edit-mode read uses, so those reads always take the
         * first entry of activities.
         */
        const val INITIAL_VALUE = 0
    }

    /**
     * Opens the system contact picker, whose result arrives in onActivityResult under
     * contactPickRequestCode.
     */
    private fun launchContacts() {
        startActivityForResult(
            Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
            contactPickRequestCode
        )
    }

    /**
     * Fills name and number from the picked contact. Only contacts whose HAS_PHONE_NUMBER is 1 are
     * used. Each phone row overwrites both fields, so the last number returned wins. A cancelled
     * pick changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == contactPickRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The !! throws if a successful result carries no data URI, and again if the query
                // returns no cursor.
                val contactData = data?.data!!
                val cursor = contentResolver.query(contactData, null, null, null, null)!!
                if (cursor.moveToFirst()) {
                    val name =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                    val hasPhoneNumber =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))

                    // Integer.valueOf throws NumberFormatException if the column text is null or
                    // not a number.
                    if (Integer.valueOf(hasPhoneNumber) == 1) {
                        val phones = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            arrayOf(id),
                            null
                        )
                        phones!!.apply {
                            while (moveToNext()) {
                                val phone =
                                    getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                findViewById<EditText>(R.id.nameET).setText(name)
                                // Only digits are kept before normalising. For example, "(555)
                                // 010-9999" becomes "5550109999".
                                var s = ""
                                phone.forEach {
                                    if (it.isDigit()) s += it
                                }
                                val phoneNumber = PhoneFormatter.normalize(s)
                                findViewById<EditText>(R.id.numberET).setText(phoneNumber)


                            }

                        }

                    }
                }
            }
        }
    }

    /**
     * Used for every user in edit mode. Copies the form into the booking's site-visit fields, puts
     * the booking id into both id fields, and sends the whole object with updateVisitLeads.
     * bookingContent must be set, which only edit mode does, because the !! throws otherwise. The
     * partner id is null when the locked partner field holds no exactly matching name.
     */
    private fun updateLeads() {
        Toast.makeText(
            this@AddBookingActivity,
            getLangText(this, R.string.validations),
            Toast.LENGTH_LONG
        )
            .show()
        bookingContent?.siteVisitId = bookingContent?.id.toString()
        bookingContent?.siteVisitIdMongo = bookingContent?.id.toString()
        bookingContent?.siteVisitName = findViewById<EditText>(R.id.nameET).text.toString()
        bookingContent?.siteVisitEmail = findViewById<EditText>(R.id.emailET).text.toString()
        bookingContent?.siteVisitNumber = findViewById<EditText>(R.id.numberET).text.toString()
        bookingContent?.siteVisitNotes = findViewById<EditText>(R.id.et_comment).text.toString()
        bookingContent?.siteVisitTime = selectedTime
        bookingContent?.siteVisitDate = selectedDate
        bookingContent?.siteVisitStatus = selectedStatus
        bookingContent?.cpId = getChannelPartnerId()
        viewModel.updateVisitLeads(this, bookingContent!!)
    }

    /**
     * Reached from the click handler when creating as a user who is not a sales manager or
     * employee. Empty date, time and status become null, and "New Customer" forces date and time
     * to null as well.
     */
    private fun createLeadData() {
        var time = if (selectedTime == "") null else selectedTime
        var date = if (selectedDate == "") null else selectedDate
        var status = if (selectedStatus == "") null else selectedStatus

        if (isValid()) {

            if (findViewById<Spinner>(R.id.spinnerRegister).selectedItem.toString() == "New Customer") {
                time = null
                date = null
            }

            // This branch needs a matched partner and tags the lead "ADMIN_ASSIGNED". Without a
            // partner it shows a toast and does not assign createLead.
            if (isSalesManagerOrEmployee(this)) {
                if (getChannelPartnerId() != null) {
                    viewModel.createLead = BookingContentRequest(
                        name = findViewById<EditText>(R.id.nameET).text.toString(),
                        email = findViewById<EditText>(R.id.emailET).text.toString(),
                        mobileNumber = findViewById<EditText>(R.id.numberET).text.toString(),
                        projectId = getProjectId().toString(),
                        projectName = findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).text.toString(),
                        cpId = getChannelPartnerId().toString(),
                        comment = findViewById<AppCompatEditText>(R.id.et_comment).text.toString(),
                        date = (date),
                        time = time,
                        quantity = 1,
                        status = status,
                        leadAssignType = "ADMIN_ASSIGNED",
                        preApprovedLoan = Constants.buttonNotAppearingLogic("0")
                    )
                } else {
                    CustomToast(
                        this,
                        "Please select channel partner",
                        R.drawable.ic_wheatsapp
                    ).show()
                }
            } else {
                // The request is built without a leadAssignType.
                viewModel.createLead = BookingContentRequest(
                    name = findViewById<EditText>(R.id.nameET).text.toString(),
                    email = findViewById<EditText>(R.id.emailET).text.toString(),
                    mobileNumber = findViewById<EditText>(R.id.numberET).text.toString(),
                    projectId = getProjectId().toString(),
                    projectName = findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).text.toString(),
                    cpId = getChannelPartnerId().toString(),
                    comment = findViewById<AppCompatEditText>(R.id.et_comment).text.toString(),
                    date = (date),
                    time = time,
                    quantity = 1,
                    status = status,
                    preApprovedLoan = Constants.buttonNotAppearingLogic("0")

                )
            }


            // The number must hold exactly 10 digits once every other character is dropped. For
            // example, "98-7654-3210" passes, while "+91 9876543210", which has 12 digits, fails.
            var s = ""
            findViewById<EditText>(R.id.numberET).text.toString().forEach {
                if (it.isDigit()) s += it
            }
            if (s.length != 10) {
                Toast.makeText(
                    this@AddBookingActivity,
                    getLangText(this, R.string.valid_number),
                    Toast.LENGTH_LONG
                )
                    .show()
            } else {
                // A site visit also needs both the time and date fields filled, checked in that
                // order, before anything is sent.
                if (findViewById<Spinner>(R.id.spinnerRegister).selectedItem.toString() == "Site Visit") {
                    if (findViewById<EditText>(R.id.timeET).text.isEmpty()) {
                        Toast.makeText(
                            this@AddBookingActivity,
                            getLangText(this, R.string.valid_time),
                            Toast.LENGTH_LONG
                        )
                            .show()
                    } else if (findViewById<EditText>(R.id.dateET).text.isEmpty()) {
                        Toast.makeText(
                            this@AddBookingActivity,
                            getLangText(this, R.string.valid_date),
                            Toast.LENGTH_LONG
                        )
                            .show()
                    } else {
                        // The loading dialog shows first, and createVisit runs 500 ms later on the
                        // main looper.
                        viewModelInstance.showLoading()
                        Handler().postDelayed({
                            viewModel.createVisit(viewModel.createLead!!)
                        }, 500)
                    }
                } else {
                    viewModelInstance.showLoading()
                    Handler().postDelayed({
                        viewModel.createVisit(viewModel.createLead!!)
                    }, 500)
                }
            }
        }


    }

    /**
     * Same flow as createLeadData, but no partner is required (with none chosen cpId is empty), and
     * no leadAssignType is sent.
     */
    private fun createLeadDataForCP() {
        // Reached from the click handler for sales managers or employees when creating. After the
        // request is built, the same number, time and date checks as in createLeadData decide
        // whether createVisit runs.
        var time = if (selectedTime == "") null else selectedTime
        var date = if (selectedDate == "") null else selectedDate
        var status = if (selectedStatus == "") null else selectedStatus
        if (isValid()) {

            if (findViewById<Spinner>(R.id.spinnerRegister).selectedItem.toString() == "New Customer") {
                time = null
                date = null
            }
            viewModel.createLead = BookingContentRequest(
                name = findViewById<EditText>(R.id.nameET).text.toString(),
                email = findViewById<EditText>(R.id.emailET).text.toString(),
                mobileNumber = findViewById<EditText>(R.id.numberET).text.toString(),
                projectId = getProjectId().toString(),
                projectName = findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).text.toString(),
                cpId = getChannelPartnerId() ?: "",
                comment = findViewById<AppCompatEditText>(R.id.et_comment).text.toString(),
                date = date,
                time = time,
                quantity = 1,
                status = status,
                preApprovedLoan = Constants.buttonNotAppearingLogic("0")
            )

            var s = ""
            findViewById<EditText>(R.id.numberET).text.toString().forEach {
                if (it.isDigit()) s += it
            }
            if (s.length != 10) {
                Toast.makeText(
                    this@AddBookingActivity,
                    getLangText(this, R.string.valid_number),
                    Toast.LENGTH_LONG
                )
                    .show()
            } else {
                if (findViewById<Spinner>(R.id.spinnerRegister).selectedItem.toString() == "Site Visit") {
                    if (findViewById<EditText>(R.id.timeET).text.isEmpty()) {
                        Toast.makeText(
                            this@AddBookingActivity,
                            getLangText(this, R.string.valid_time),
                            Toast.LENGTH_LONG
                        )
                            .show()
                    } else if (findViewById<EditText>(R.id.dateET).text.isEmpty()) {
                        Toast.makeText(
                            this@AddBookingActivity,
                            getLangText(this, R.string.valid_date),
                            Toast.LENGTH_LONG
                        )
                            .show()
                    } else {
                        viewModelInstance.showLoading()
                        Handler().postDelayed({
                            viewModel.createVisit(viewModel.createLead!!)
                        }, 500)
                    }
                } else {
                    viewModelInstance.showLoading()
                    Handler().postDelayed({
                        viewModel.createVisit(viewModel.createLead!!)
                    }, 500)
                }
            }
        }


    }

    /**
     * Opens on pickerCalendar's day and passes the choice to dateSetListener.
     */
    fun showDatePicker() {
        val year = pickerCalendar.get(Calendar.YEAR)
        val month = pickerCalendar.get(Calendar.MONTH)
        val day = pickerCalendar.get(Calendar.DAY_OF_MONTH)
        DatePickerDialog(this, R.style.datepicker, dateSetListener, year, month, day).apply {
            // Setting minDate one second before now keeps today selectable and blocks earlier
            // days.
            datePicker.minDate = System.currentTimeMillis() - 1000;
        }.show()

    }

    /**
     * Opens a 24-hour time picker seeded from selectedHour and selectedMinute. When the chosen
     * date and time do not form a future moment, the seed moves to the shared calendar plus two
     * hours. For example, with the activity created at 14:35 and nothing picked yet,
     * currentTimeCalendar becomes 16:35:00.000 and the picker opens at 16:35.
     */
    private fun showTimeDialog() {


        try {
            var hour: Int = selectedHour
            var minute: Int = selectedMinute
            val listener = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute1 ->
                val h = if (hourOfDay < 10) "0$hourOfDay" else "$hourOfDay"
                val m = if (minute1 < 10) "0$minute1" else "$minute1"

                val time = "$h:$m"
                val time24hformat = SimpleDateFormat("HH:mm ")
                val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm ")
                // isDateChanged is called with the values from before this pick, so it reports
                // whether the stored date and time differ from the booking's. In create mode it is
                // true once both are set.
                val selectedDateForParsing = isDateChanged(selectedDate, selectedTime)
                var dateTime: Date
                if (selectedDateForParsing) {
                    try {
                        dateTime = dateTimeFormat.parse("$selectedDate $time")
                        // A time earlier than now only shows a toast. The pick is still stored
                        // below.
                        if (dateTime.before(Date())) {
                            Toast.makeText(
                                this,
                                getLangText(this, R.string.valid_time),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (pe: ParseException) {
                        try {
                            dateTime = time24hformat.parse("$time")
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    try {
                        dateTime = time24hformat.parse(time)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                // These are written whatever the parse results were, so the next opening starts
                // from this pick.
                selectedHour = hourOfDay
                selectedMinute = minute1
                try {
                    selectedTime = time
                    findViewById<EditText>(R.id.timeET).text =
                        Editable.Factory.getInstance().newEditable(
                            selectedTime.formatTime()
                        )
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val dialog : TimePickerDialog
            // Below API 24 (N) the app's datepicker style is used, and from N onward the Holo
            // light dialog theme. Both paths seed the time the same way.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                 dialog = TimePickerDialog(
                    this, R.style.datepicker, listener, hour, minute, true
                )
                // When parseTimestamp gives null, for example because no date is picked yet,
                // isFutureDate returns false and the seed is moved.
                if (isFutureDate(
                        "$selectedDate $selectedTime").not()
                    ) {

                    // Seconds and milliseconds are cleared before two hours are added. Adding to
                    // HOUR_OF_DAY rolls past midnight into the next day, so 23:10 becomes 01:10.
                    currentTimeCalendar.set(Calendar.SECOND, 0)
                    currentTimeCalendar.set(Calendar.MILLISECOND, 0)
                    currentTimeCalendar.add(Calendar.HOUR_OF_DAY, 2)

                    minute = currentTimeCalendar.get(Calendar.MINUTE)
                    hour = currentTimeCalendar.get(Calendar.HOUR_OF_DAY)

                }
                    // updateTime applies the possibly moved seed to a dialog that was built with
                    // the original one.
                    dialog.updateTime(hour, minute)


            } else {
                dialog = TimePickerDialog(
                    this, android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                    listener, hour, minute, true
                )
                if (
                    isFutureDate(
                        "$selectedDate $selectedTime"
                    ).not()
                ) {
                    currentTimeCalendar.set(Calendar.SECOND, 0)
                    currentTimeCalendar.set(Calendar.MILLISECOND, 0)
                    currentTimeCalendar.add(Calendar.HOUR_OF_DAY, 2);

                    minute = currentTimeCalendar.get(Calendar.MINUTE)
                    hour = currentTimeCalendar.get(Calendar.HOUR_OF_DAY);

                }
                    dialog.updateTime(hour, minute)



            }


            // getButton can return null, so both button tints use safe calls.
            @SuppressLint("PrivateResource") val nbutton = dialog.getButton(
                DialogInterface.BUTTON_NEGATIVE
            )
            nbutton?.setTextColor(ContextCompat.getColor(this, com.beltenor.winnre.larsentoubro.R.color.appBgSecondary))
            @SuppressLint("PrivateResource") val pbutton = dialog.getButton(
                DialogInterface.BUTTON_POSITIVE
            )
            pbutton?.setTextColor(ContextCompat.getColor(this, com.beltenor.winnre.larsentoubro.R.color.appBgSecondary))
            dialog.show()
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException while building or showing the dialog is swallowed, and
            // no picker appears.
            null
        }
    }



    /**
     * Returns true when the picked date or time differs from the stored one. The stored one is the
     * first activity's timestamp, or the lead's creation time when there are no activities. If
     * either argument is empty, the result is false. With no booking, as in create mode, the
     * stored values are empty, so any non-empty pair counts as changed.
     */
    private fun isDateChanged(selectedDate: String, selectedTime: String): Boolean {
        if (selectedDate.isEmpty() || selectedTime.isEmpty()) {
            return false
        }

        if (bookingContent?.activities.isNullOrEmpty()) {
            val leadsDate =
                bookingContent?.lead?.createdOn?.reformatDate("yyyy-mm-dd") ?: ""
            val leadsTime = bookingContent?.lead?.createdOn?.reformatDate("HH:mm:ss") ?: ""
            return !(selectedDate == leadsDate && selectedTime == leadsTime)

        } else {
            val siteVisitDate =
                bookingContent!!.activities!![INITIAL_VALUE]!!.timestamp?.reformatDate("yyyy-mm-dd")
                    ?: ""
            val siteVisitTime =
                bookingContent!!.activities!![INITIAL_VALUE]!!.timestamp?.reformatDate("HH:mm:ss")
                    ?: ""
            return !(selectedDate == siteVisitDate && selectedTime == siteVisitTime)
        }
    }

    /**
     * Checks the fields in a fixed order and shows a toast only for the first failure: comment,
     * name, phone, email when config requires it, email format when one is entered, project, then
     * registration choice. For example, with both comment and name empty, only the comment message
     * shows. Passing every check returns true.
     */
    private fun isValid(): Boolean {
        if (findViewById<AppCompatEditText>(R.id.et_comment).text.isNullOrEmpty()) {
            Toast.makeText(
                this@AddBookingActivity,
                getLangText(this, R.string.provide_comment),
                Toast.LENGTH_LONG
            )
                .show()
        } else if (findViewById<EditText>(R.id.nameET).text.isEmpty()) {
            Toast.makeText(
                this@AddBookingActivity,
                getLangText(this, R.string.valid_name),
                Toast.LENGTH_LONG
            )
                .show()
        } else if (findViewById<EditText>(R.id.numberET).text.isEmpty()) {
            Toast.makeText(
                this@AddBookingActivity,
                getLangText(this, R.string.valid_phone),
                Toast.LENGTH_LONG
            ).show()
        } else if (findViewById<EditText>(R.id.emailET).text.isEmpty() && UserPrefs.getConfig(this)?.jsonConfig?.isEmailRequired == true) {
            Toast.makeText(
                this@AddBookingActivity,
                getLangText(this, R.string.valid_email),
                Toast.LENGTH_LONG
            ).show()
        } else if (!findViewById<EditText>(R.id.emailET).text.isEmpty() && !android.util.Patterns.EMAIL_ADDRESS.matcher(
                findViewById<EditText>(R.id.emailET).text.toString()
            ).matches()
        ) {
            // Reached when an email is entered but fails Patterns.EMAIL_ADDRESS, even when email
            // is optional.
            Toast.makeText(
                this@AddBookingActivity,
                getLangText(this, R.string.valid_email),
                Toast.LENGTH_LONG
            ).show()
        } else if (findViewById<AppCompatAutoCompleteTextView>(R.id.actv_project_rl).text.isNullOrEmpty()) {
            Toast.makeText(
                this@AddBookingActivity,
                getLangText(this, R.string.valid_project),
                Toast.LENGTH_LONG
            ).show()
        } else if (findViewById<Spinner>(R.id.spinnerRegister).selectedItem.toString()
                .isNullOrEmpty()
        ) {
            Toast.makeText(
                this@AddBookingActivity,
                getLangText(this, R.string.valid_reg),
                Toast.LENGTH_LONG
            ).show()
        }
        else if (isSalesManagerOrEmployee(this)) {

            return true

        } else {
            return true
        }
        // Reached only after one of the toasts above has been shown.
        return false
    }

    /**
     * The toolbar's up arrow goes through onBackPressed, so it gets the same slide animation as
     * the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed();
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * overridePendingTransition is called after super, so the slide animation applies to the
     * closing transition that super starts.
     */
    override fun onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)
    }

    /**
     * Only grantResults[0], the READ_CONTACTS answer, decides the outcome. On grant the contact
     * picker opens directly; otherwise a toast says contacts cannot be read.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == contactPermissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(
                    Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI
                )
                startActivityForResult(
                    intent,
                    contactPickRequestCode
                )
            } else {
                Toast.makeText(
                    this,
                    "Permission Canceled, Now your application cannot access CONTACTS.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Set only in edit mode, and null when creating.
     */
    private var statusAdapter: StatusSpinnerAdapter? = null

    /**
     * Strictly later than now, so a time equal to now counts as past. Text that doesn't parse
     * (no date picked yet) counts as past too.
     */
    fun isFutureDate(dateString: String): Boolean {
        val date = dateString.parseTimestamp() ?: return false
        val today = Date()
        return date.time > today.time
    }

}
