/*
 * Lets the user pick a day in a CalendarView and a time in three NumberPickers, keeping the day as
 * yyyy-MM-dd in dateText and each picker's position in an index field. The lead or visit being
 * scheduled comes from the companion's static fields, which a caller sets before showing the
 * sheet. All four requests of SiteVisitViewModel feed visitState, whose observer shows the loading
 * dialog, shows a toast on error, or reloads customers and closes the sheet on success.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.NumberPicker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.UpdateSiteVisitRequest
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.contentBooking
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Schedules (or reschedules) a customer's site visit: a day and a time are picked, and the
 * confirm button (ActionClickListener7 23) sends them; the screen reloads its customers after.
 */
class DatePickerFragment() : BottomSheetDialogFragment() {

    lateinit var listener: ScheduleVisitListener

    constructor(listener: ScheduleVisitListener) : this() {
        this.listener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener given to the constructor wins, and the host context is only the fallback. A
        // fragment re-created by the system comes back through the no-argument constructor, so the
        // host must then implement ScheduleVisitListener, because calling reloadCustomers on an
        // unset lateinit listener throws.
        if (!::listener.isInitialized && context is ScheduleVisitListener) listener = context
    }

    interface ScheduleVisitListener {
        fun reloadCustomers()
    }

    /** Site visit requests of the sheet: a new visit or a moved one, the SM's or the CP's own. */
    class SiteVisitViewModel : ViewModel() {
        val visitState = MutableLiveData<ViewState<contentBooking>>()
        private val api get() = WingmanApp.getApi()

        fun scheduleSiteVisit(leadId: Int, request: UpdateSiteVisitRequest) = api.updateLeadToSiteVisit(leadId, request).postInto(visitState)

        fun scheduleSiteVisitSM(leadId: Int, request: UpdateSiteVisitRequest) = api.updateLeadToSiteVisitSM(leadId, request).postInto(visitState)

        /**
         * Moves an existing visit. The companion's siteVisitId is used when it is set, and leadId
         * only when it is null: with siteVisitId 42 and leadId 7, the call goes to 42.
         */
        fun rescheduleSiteVisit(leadId: Int, request: UpdateSiteVisitRequest) =
            api.updateSiteVisit(siteVisitId ?: leadId, request).postInto(visitState)

        fun rescheduleSiteVisitSM(leadId: Int, request: UpdateSiteVisitRequest) =
            api.updateSiteVisitSM(siteVisitId ?: leadId, request).postInto(visitState)
    }

    companion object {
        /**
         * Companion fields are shared by every instance and outlive a dismissed sheet, so values
         * from an earlier visit stay until they are overwritten.
         */
        @JvmField var leadId: Int? = null
        @JvmField var siteVisitId: Int? = null
        @JvmField var isReschedule = false
        @JvmField var isScheduleEnabled = false

        /** The customer (enquiry) whose visit is scheduled. */
        var scheduleCustomerId: Int?
            get() = leadId
            set(value) { leadId = value }
    }

    /**
     * Hour labels run from "01" to "12", because "%02d" pads 1 to "01". A picker index maps into
     * these lists, so hourIndex 0 means "01" and minuteIndex 2 means "30".
     */
    var hourValues: List<String>? = (1..12).map { "%02d".format(it) }
    var minuteValues: List<String>? = listOf("00", "15", "30", "45")
    var amPmValues: List<String>? = listOf("AM", "PM")
    var hourIndex = 0
    var minuteIndex = 0
    var amPmIndex = 0
    /** The value NumberPickerListener and ValueChangeListener last took from a picker. */
    @JvmField var selectedValue = 0
    var hourText = ""
    var minuteText = ""
    var amPm = ""
    var timeText = ""
    /** The picked day as yyyy-MM-dd; null until a day is picked. */
    var dateText: String? = null
    private lateinit var viewModel: SiteVisitViewModel
    var loadingDialog: LoadingDialog? = null
    /** Months paged past the current one in the calendar (never below 0). */
    var selectedMonth = 0
    val currentMonth: java.time.YearMonth = java.time.YearMonth.now()

    fun siteVisitViewModel(): SiteVisitViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.btm_schedule_visit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[SiteVisitViewModel::class.java]
        loadingDialog = LoadingDialog(requireContext())
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar = view.findViewById<CalendarView>(R.id.visitCalendar)
        calendar.minDate = System.currentTimeMillis()
        // Starts dateText on the calendar's shown day, so a confirm without tapping a day still
        // has a date.
        dateText = format.format(calendar.date)
        // CalendarView's month is 0-based like Calendar.set, so it passes straight through (month
        // 0 is January). The format drops the current time of day that Calendar.getInstance
        // carries.
        calendar.setOnDateChangeListener { _, year, month, day ->
            dateText = format.format(Calendar.getInstance().apply { set(year, month, day) }.time)
        }
        bindPicker(view.findViewById(R.id.visitHourNP), hourValues.orEmpty()) { hourIndex = it }
        bindPicker(view.findViewById(R.id.visitMinuteNP), minuteValues.orEmpty()) { minuteIndex = it }
        bindPicker(view.findViewById(R.id.visitAmPmNP), amPmValues.orEmpty()) { amPmIndex = it }
        view.findViewById<View>(R.id.visitConfirmBtn).setOnClickListener(ActionClickListener7(this, 23))
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed and
        // observers don't pile up if the view is created again.
        viewModel.visitState.observe(viewLifecycleOwner) { state ->
            when (state.status) {
                Status.LOADING -> loadingDialog?.show()
                Status.ERROR -> {
                    loadingDialog?.dismiss()
                    state.message?.let { showToast(requireContext(), it) }
                }
                Status.SUCCESS -> {
                    loadingDialog?.dismiss()
                    listener.reloadCustomers()
                    dismiss()
                }
            }
        }
    }

    private fun bindPicker(picker: NumberPicker, values: List<String>, onPick: (Int) -> Unit) {
        picker.minValue = 0
        // The range 0 to size - 1 is set before displayedValues, whose length must cover it: 12
        // hours give 0 to 11.
        picker.maxValue = values.size - 1
        picker.displayedValues = values.toTypedArray()
        picker.setOnValueChangedListener { _, _, index -> onPick(index) }
    }
}
