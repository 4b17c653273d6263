package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beltenor.brigade.data.models.SurveyRequest
import com.beltenor.brigade.ui.agreement.AccountAgreementActivity
import com.beltenor.winnre.larsentoubro.R

/** Clicks inside bottom sheets; kind picks the sheet, owner and payload are what that sheet hands over. */
class BottomSheetClickListener(private val kind: Int, private val owner: Any?, private val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Agreement sheet, "sign by Aadhaar": the sheet closes and the e-sign request starts as the agree button does.
            0 -> {
                (payload as BottomSheetDialog).dismiss()
                (owner as AccountAgreementActivity).findViewById<View>(R.id.btn_agree).performClick()
            }
            // Project filter sheet, "clear": no project is chosen any more.
            6 -> {
                ProjectFilterSheet.selectedProject = null
                ProjectFilterSheet.projectList.forEach { it.selected = false }
                (owner as ProjectFilterSheet).findCachedView(R.id.selectProjectIndicator).visibility = View.GONE
                (payload as FilterAdapter<*>).value.let { it as ProjectFilterAdapter2 }.notifyDataSetChanged()
            }
            // A survey row: the survey status screen's own row action (details, or a new OTP).
            14 -> (payload as SurveyAdapter).onItemClick.invoke(owner as SurveyRequest)
        }
    }
}
