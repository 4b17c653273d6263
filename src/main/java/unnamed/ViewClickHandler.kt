package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.beltenor.brigade.data.models.Location
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity
import com.beltenor.brigade.ui.meetings.MeetingDetailActivity
import com.beltenor.winnre.larsentoubro.R

/** Click handler shared by several screens: code picks the screen that target is and the action. */
class ViewClickHandler(private val code: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (code) {
            1 -> { // Lead list: clear every filter and reload from the first page
                val activity = target as BookaVisitActivity
                activity.filterConstraints.forEach { it.isSelected = false }
                activity.dataHolder?.notifyDataSetChanged()
                activity.selectedFilters = ""
                activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_project).setText("")
                activity.findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_CP).setText("")
                activity.loadBookings(0, false)
            }

            19 -> { // Meeting detail: the main button does what the meeting's status allows
                val activity = target as MeetingDetailActivity
                when (MeetingDetailActivity.meetingStatus) {
                    "Scheduled" -> activity.meetingViewModel.checkinMeeting(
                        activity.meetingId, false,
                        Location(activity.latitude ?: "0.0", activity.longitude ?: "0.0")
                    )
                    "Started" -> {
                        CpDetailsSheet(activity).show(activity.supportFragmentManager, "ButtonCheckOutFragmentNew")
                        CpDetailsSheet.defaultFlag = activity.meetingId
                        CpDetailsSheet.selectedCpId = activity.meetingUserId
                    }
                    "Cancelled" -> {
                        ScheduleVisitBottomSheet(activity).show(activity.supportFragmentManager, "MeetingRecheduleFragment")
                        ScheduleVisitBottomSheet.cachedIndex = activity.meetingId
                    }
                }
            }

            18 -> { // Schedule sheet: back one month (not before the current one)
                val sheet = target as ScheduleVisitBottomSheet
                if (sheet.monthOffset > 0) sheet.monthOffset -= 1
                val month = sheet.currentMonth.plusMonths(sheet.monthOffset.toLong())
                val calendar = sheet.requireView().findViewById<com.kizitonwose.calendarview.CalendarView>(R.id.datePicker)
                calendar.setup(month, month, java.time.DayOfWeek.SUNDAY)
                calendar.findFirstVisibleDay()?.let { calendar.notifyDateChanged(it.date) }
            }

            else -> {}
        }
    }
}
