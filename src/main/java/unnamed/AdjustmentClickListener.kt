package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/** "Go to home" on the documents-done sheet: closes the sheet and opens home as a fresh task. */
class AdjustmentClickListener(
    private val code: Int,
    private val dialog: BottomSheetDialog,
    private val activity: Activity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        activity.startActivity(BottomBarHelper.createHomeIntent(activity).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        activity.finishAffinity()
    }
}
