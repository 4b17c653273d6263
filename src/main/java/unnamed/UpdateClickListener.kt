package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/** The "Update" button of the new-version prompt: opens the app's store page. */
class UpdateClickListener(private val code: Int, private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        )
    }
}
