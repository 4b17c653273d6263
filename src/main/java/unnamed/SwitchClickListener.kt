/*
 * One click listener picks its behaviour from caseId and casts target and payload to the types
 * that case expects, so a mismatched pair throws ClassCastException only when the view is clicked.
 * The cases open a business link, keep single selection in a customer list, toggle status filters,
 * share an item, start invoice file picking with permission checks, pass an employee id on, save a
 * cropped image, switch a project filter tab and select a calendar day. Any id that no branch
 * matches, including 5, falls into the calendar branch. All state lives on the adapters, fragments
 * and activities passed in, not on the listener.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.CalendarView
import com.beltenor.brigade.data.models.StatusFilterItem
import com.beltenor.brigade.data.models.businessList
import com.beltenor.brigade.data.models.employeeList
import com.beltenor.brigade.ui.profile.CropImageActivity
import com.beltenor.winnre.larsentoubro.R
import com.yalantis.ucrop.view.GestureCropImageView
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * caseId selects the branch. target and payload carry the objects that branch acts on, and their
 * order differs from case to case.
 */
class SwitchClickListener(val caseId: Int, val target: Any, val payload: Any): View.OnClickListener {
    override fun onClick(v: View) {
        when(caseId){

            0 ->{
                val adapter = target as BusinessAdapter
                val data = payload as businessList
                // busUrl is force-unwrapped, so a null link throws here.
                openUrl(adapter.context, data.busUrl!!)

            }
            // Keeps at most one customer row selected. Tapping the selected row sets
            // selectedPosition to NO_POSITION. Tapping any other row redraws the old row and then
            // the new one: with row 2 selected, tapping row 5 redraws 2, sets selectedPosition to
            // 5 and redraws 5.
            1 ->{
                val adapter = payload as CustomerAdapter
                val holder = target as CustomerAdapter.CustomerViewHolder

                val selectedPosition = adapter.selectedPosition
                if (holder.adapterPosition == selectedPosition) {
                    // If the clicked item is already selected, deselect it
                    adapter.selectedPosition = (RecyclerView.NO_POSITION)
                    adapter.notifyItemChanged(holder.getAdapterPosition())
                } else {
                    // Notify the previously selected item to update its state
                    adapter.notifyItemChanged(selectedPosition)

                    // Set the new selected position and update its state
                    adapter.selectedPosition = (holder.getAdapterPosition())
                    adapter.notifyItemChanged(holder.getAdapterPosition())
                }
            }
            // Toggles a status filter entry and keeps one entry checked whenever the list is
            // non-empty. Unchecking the last checked entry rechecks the first entry and reports it
            // to the listener. Checking an entry unchecks the others by status, clears the first
            // entry and reports the tapped one.
            2 ->{
                val item = target as StatusFilterItem
                val adapter = payload as StatusFilterAdapter3
                val isChecked = item.selected
                val rvType = adapter.title
                val listener = adapter.listener
                val data = adapter.content

                if (isChecked) {
                    item.selected = false
                    if (data.count { it.selected } == 0) {
                        if (data.isNotEmpty()) {
                            // If no item is left selected, select the first one
                            data[0].selected = true
                            adapter.selectedStatus  = data[0].status.toString()
                            listener.onStatusSelected(rvType, data[0])
                        }
                    }

                } else {

                    adapter.selectedStatus = item.status.toString()
                    // Entries that share the tapped status stay checked, so duplicates of a status
                    // are selected together.
                    data.forEach { it.selected = it.status == adapter.selectedStatus }
                    // Runs before item.selected is set, so tapping the first entry itself still
                    // leaves it checked.
                    data[0].selected = false
                    item.selected = true
                    listener.onStatusSelected(rvType, item)
                }
                // Redraws the whole list because several entries may have changed.
                adapter.notifyDataSetChanged()

            }
            3 ->{


                val adapter = target as ShareAdapter
                val holder = payload as ShareAdapter.ShareHolder
                // adapterPosition is NO_POSITION (-1) when the holder is detached, which makes
                // items.get throw. The catch turns that, and any listener failure, into a toast.
                try {
                    adapter.listener.onActionClicked(adapter.items.get(holder.adapterPosition),"share")
                }catch (e:Exception){
                    adapter.context.showShortToast("Please select a file to share")
                }


            }
            // Records the tapped invoice page and checks permissions before a file is chosen. On
            // TIRAMISU and above the storage check counts as granted. Below it, a missing
            // READ_EXTERNAL_STORAGE is queued in pendingFiles.
            4 ->{
                val adapter = target as InvoicePagerAdapter
                val holder = payload as Ref.ObjectRef<*>

                adapter.activity.hideKeyboard()
                adapter.currentView = holder.element as View

                // The storage result is kept in isUploading, which the next line reads.
                adapter.activity.isUploading = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(adapter.activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                if (!adapter.activity.isUploading!!) adapter.activity.pendingFiles.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                adapter.activity.isDownloading = ContextCompat.checkSelfPermission(adapter.activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                // A missing camera permission shows up in recentFiles by itself.

                if (adapter.activity.pendingFiles.isNotEmpty()) {
                    adapter.activity.permissionLauncher.launch(adapter.activity.pendingFiles.toTypedArray())
                } else {

                    val listener = GenerateInvoiceImagePicker(adapter.activity)
                    val documentDialog = DocumentChooserDialog()
                    documentDialog.showDocumentOption=true
                    documentDialog.listener = listener
                    documentDialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                    documentDialog.show(adapter.activity.supportFragmentManager, "FileChooserDialog")
                }
                // Whenever imagePath is non-empty, the stored image is shown on signedPOIMG of the
                // tapped page after the request or dialog has been started.
                if(adapter.imagePath!=""){

                    (holder.element as View).findViewById<ImageView>(R.id.signedPOIMG).let { loadImage(it, adapter.imagePath) }
                    (holder.element as View).findViewById<ImageView>(R.id.signedPOIMG).visibility = View.VISIBLE
                }


            }

            6 ->{
                val adapter = target as EmployeeListAdapter
                val data = payload as employeeList
                // Only the employee's cpId is handed to the listener.
                adapter.listener.onItemClick(data.cpId)
            }

            7 ->{
                // Reads the crop view's current bitmap and saves it through CropSaveTask on the
                // shared background executor. If there is no bitmap, or reading it throws, the
                // activity ends with RESULT_CANCELED.
                val cropImageView = target as GestureCropImageView
                val activity = payload as CropImageActivity
                try {
                    val b = cropImageView.viewBitmap
                    if (b != null) {
                        // The save runs off the click thread, and this branch leaves the activity
                        // open.
                        BackgroundExecutor.getInstance().executor.execute(CropSaveTask(0x05,activity,b))
                    }
                    else activity.apply{
                        setResult(Activity.RESULT_CANCELED);
                        finish()
                    }
                } catch (e: Exception) {
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish()
                }
            }
            8 ->{
                // Switches the filter sheet to its status tab. It hides the search, date and
                // percent panels and shows the filter list. It highlights statusCL, resets the
                // other four tabs and their labels, and then installs the adapter carried by the
                // payload.
                val fragment = target as ProjectListingFilterBottomSheet
                val holder = payload as FilterAdapter<*>

                fragment.requireView().findViewById<SearchView>(R.id.searchET).visibility = View.GONE
                // Setting isIconified to true also collapses the search view while it is hidden.
                fragment.requireView().findViewById<SearchView>(R.id.searchET).isIconified = true
                fragment.requireView().findViewById<RecyclerView>(R.id.filterRef).visibility = View.VISIBLE
                fragment.requireView().findViewById<ConstraintLayout>(R.id.dateLY).visibility = View.GONE
                fragment.requireView().findViewById<ConstraintLayout>(R.id.percentLY).visibility = View.GONE

                fragment.requireView().findViewById<ConstraintLayout>(R.id.statusCL).setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.toolbar_color))
                fragment.requireView().findViewById<ConstraintLayout>(R.id.cityCL).setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.day_night_background))
                fragment.requireView().findViewById<ConstraintLayout>(R.id.configCL).setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.day_night_background))
                fragment.requireView().findViewById<ConstraintLayout>(R.id.typeCL).setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.day_night_background))
                fragment.requireView().findViewById<ConstraintLayout>(R.id.budgetCL).setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.day_night_background))
                fragment.requireView().findViewById<TextView>(R.id.statusBtn).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.day_nigh_text_color))
                fragment.requireView().findViewById<TextView>(R.id.cityBtn).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.day_nigh_text_color))
                fragment.requireView().findViewById<TextView>(R.id.configBtn).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.day_nigh_text_color))
                fragment.requireView().findViewById<TextView>(R.id.typeBtn).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.day_nigh_text_color))
                fragment.requireView().findViewById<TextView>(R.id.budgetBtn).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.day_nigh_text_color))

                // holder.value must be both a RecyclerView adapter and a ConstraintFilterAdapter.
                // Right after it is attached, it is filtered with an empty constraint.
                fragment.requireView().findViewById<RecyclerView>(R.id.filterRef).adapter = holder.value as RecyclerView.Adapter<*>
                (holder.value as ConstraintFilterAdapter).filter.filter("")
            }
            else ->{
                // Handles a tap on a calendar day. If the tapped day is the first visible day, the
                // calendar scrolls to it. If it is the last visible day, the calendar scrolls to
                // four days before it, so tapping the 14th scrolls to the 10th.
                val datePickerFragment = target as ScheduleVisitBottomSheet
                val dayViewHolder = payload as ScheduleVisitBottomSheet.DayViewHolder

                val currentWeekStart = datePickerFragment.requireView().findViewById<CalendarView>(R.id.datePicker).findFirstVisibleDay()
                val currentWeekEnd = datePickerFragment.requireView().findViewById<CalendarView>(R.id.datePicker).findLastVisibleDay()
                // Scroll when the tapped day is at an edge of the visible range
                if (currentWeekStart == dayViewHolder.day) {
                    datePickerFragment.requireView().findViewById<CalendarView>(R.id.datePicker).scrollToDate(
                        dayViewHolder.day.date
                    )

                } else if (currentWeekEnd == dayViewHolder.day) {
                    datePickerFragment.requireView().findViewById<CalendarView>(R.id.datePicker).scrollToDate(
                        dayViewHolder.day.date.minusDays(4)
                    )

                }


                // Tapping the day that is already selected does nothing more. Otherwise the new
                // date is stored and formatted, and both the new and the previous day are redrawn
                // so only one cell looks selected. On the first pick previousSelectedDate is null,
                // so only the new day is redrawn.
                if (datePickerFragment.selectedDate != dayViewHolder.day.date) {
                    val previousSelectedDate = datePickerFragment.selectedDate
                    datePickerFragment.selectedDate = dayViewHolder.day.date
                    // Locale.US keeps the digits of the yyyy-MM-dd string ASCII whatever the
                    // device locale is.
                    val sdf = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
                    datePickerFragment.selectedDateString = datePickerFragment.selectedDate.format(sdf)
                    // Refresh the newly and the previously selected days
                    datePickerFragment.requireView().findViewById<CalendarView>(R.id.datePicker).notifyDateChanged(
                        dayViewHolder.day.date
                    )
                    if (previousSelectedDate != null) {
                        val previousDate = previousSelectedDate
                        datePickerFragment.requireView().findViewById<CalendarView>(R.id.datePicker).notifyDateChanged(
                            previousDate
                        )
                    }

                }

            }

        }
    }
}
