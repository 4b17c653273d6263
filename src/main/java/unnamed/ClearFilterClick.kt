package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Apply and close buttons of the filter sheets; kind picks the sheet target is. 4 closes the land
 * proposal filter; 15, 18 and 23 hand the invoicing, project and meetings filter choices to the
 * sheet's listener and close the sheet.
 */
class ClearFilterClick(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            4 -> (target as BottomSheetDialog).dismiss()
            15 -> (target as FilterBottomSheet).let { sheet ->
                sheet.listener?.onFilterApplied(FilterBottomSheet.selectedProject, FilterBottomSheet.selectedCp, FilterBottomSheet.selectedDate)
                sheet.dismiss()
            }
            18 -> (target as ProjectFilterSheet).let { sheet ->
                sheet.listener.onProjectSelected(ProjectFilterSheet.selectedProject)
                sheet.dismiss()
            }
            23 -> (target as FilterSheet).let { sheet ->
                sheet.callback.onFiltersApplied(
                    FilterSheet.selectedStatus, FilterSheet.fromDate, FilterSheet.toDate,
                    FilterSheet.selectedProject, FilterSheet.selectedSmProject
                )
                sheet.dismiss()
            }
        }
    }
}
