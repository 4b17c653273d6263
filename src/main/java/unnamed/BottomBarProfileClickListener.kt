/*
 * Handles a click in one of two ways, chosen by the action constructor argument. Action 0 opens
 * ProfileActivity for a result with a bottom-entry animation and logs analytics events, but only
 * when isEmpType is false for the activity. Any other action requires the activity to be an
 * UploadDocumentActivity. In edit mode it checks permissions and then either requests storage
 * access or opens a document chooser. In view mode it opens the profile document link in an
 * external viewer.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.beltenor.brigade.ui.profile.ProfileActivity
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R

class BottomBarProfileClickListener(private val activity: Activity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                if (!isEmpType(activity)) {
                    val intent = Intent(activity, ProfileActivity::class.java)
                    // 211 is the request code the calling activity receives back in its result
                    // callback.
                    activity.startActivityForResult(intent, 211)
                    activity.overridePendingTransition(
                        R.anim.enter_from_bottom,
                        R.anim.fade_out
                    )
                    AnalyticsTracker.logEvent(WingmanApp.getMixPanel(), "Profile", "Profile")
                    WingmanApp.ServiceLocator.analytics().logAnalyticsEvent("Profile")
                }

            }

            else -> {
                // Any action other than 0 must be paired with an UploadDocumentActivity, or this
                // cast throws a ClassCastException.
                val act = activity as UploadDocumentActivity
                if (!act.isView) {
                    // From Android 13 (TIRAMISU) onward, storage is treated as granted, so only
                    // older versions can request READ_EXTERNAL_STORAGE here.
                    val isStorageGranted =
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                            act,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    val pendingItems = ArrayList<String>()
                    if (!isStorageGranted) {
                        pendingItems.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                    val isCameraGranted =
                        ContextCompat.checkSelfPermission(
                            act,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    val selectionList = ArrayList<String>()
                    if (!isCameraGranted) {
                        selectionList.add(Manifest.permission.CAMERA)
                    }
                    // Only the first missing permission is requested. The chooser opens only on a
                    // click where storage access is already granted.
                    if (pendingItems.isNotEmpty()) {
                        act.permissionLauncher.launch(pendingItems.first())
                    } else {
                        // The chooser shows document options and reports picks through a
                        // FileChooserListener bound to the activity. The "FileChooserDialog" tag
                        // lets the fragment manager find it.
                        val docFragment = DocumentChooserDialog()
                        docFragment.showDocumentOption = true
                        docFragment.listener = FileChooserListener(act)
                        docFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                        docFragment.show(act.supportFragmentManager, "FileChooserDialog")
                    }
                } else {
                    // A null or empty link does nothing. Otherwise the system picks an app to
                    // handle the ACTION_VIEW URI.
                    if (!act.profileDocument.link.isNullOrEmpty()) {
                        act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(act.profileDocument.link)))
                    }

                }
            }
        }

    }
}
