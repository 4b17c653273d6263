package unnamed

import android.view.View
import android.widget.RadioButton
import com.beltenor.brigade.ui.business_dev.BusinessDevAct
import com.beltenor.winnre.larsentoubro.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A status radio of the land proposal filter: checks it, hides the sheet and reloads with that status. */
open class BusinessStatusRadioListener(
    private val sheetView: View,
    private val dialog: BottomSheetDialog,
    private val activity: BusinessDevAct,
    private val radioId: Int,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheetView.findViewById<RadioButton>(radioId).isChecked = true
        dialog.hide()
        activity.filterMode = mode
        activity.loadBusinesses(activity.getViewModel())
    }
}

/** Pending proposals (status 0). */
class PendingRadioClickListener(sheetView: View, dialog: BottomSheetDialog, activity: BusinessDevAct) :
    BusinessStatusRadioListener(sheetView, dialog, activity, R.id.radioPending, 0)

/** Rejected proposals (status 2). */
class RejectedRadioClickListener(sheetView: View, dialog: BottomSheetDialog, activity: BusinessDevAct) :
    BusinessStatusRadioListener(sheetView, dialog, activity, R.id.radioRejected, 2)
