/*
 * Handles taps on the account agreement screen, taking one action or the other depending on
 * caseId. With caseId 0 it inflates a bottom sheet and keeps its view on the activity. It shows
 * the Aadhaar button and its "or" separator only when the loaded config enables Aadhaar signing,
 * tints both buttons and wires each to another listener. Any other caseId checks storage and
 * camera permissions and records the results in activity fields. It then either launches the
 * activity's permission launcher or opens a document chooser that reports to FileChooserCallback.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beltenor.brigade.ui.agreement.AccountAgreementActivity
import com.beltenor.winnre.larsentoubro.R

/**
 * caseId is fixed at construction, so one instance always takes the same branch. Both branches
 * read and write state on the activity rather than in this object.
 */
class AccountAgreementClickListener(val activity: AccountAgreementActivity, val caseId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // 0 shows the signing options sheet; any other value starts picking a signed copy
        when (caseId) {
            0 -> {
                val sheetDialog = BottomSheetDialog(activity)
                // The inflated view is stored on the activity, where other code holding the
                // activity can reach it; each tap replaces it with a fresh inflation.
                activity.bottomSheetDialogView = activity.layoutInflater.inflate(R.layout.bottom_sheet_agreement, null)
                val config = ConfigLoader.getConfig(activity)
                // A missing config or jsonConfig falls to the else branch, so the Aadhaar option
                // stays hidden unless the flag is present and true.
                if (config != null && config.jsonConfig != null && config.jsonConfig!!.aadhaarSigningAgreement) {
                    activity.bottomSheetDialogView.findViewById<AppCompatButton>(R.id.btn_sign_by_aadhaar).visibility = View.VISIBLE
                    activity.bottomSheetDialogView.findViewById<AppCompatTextView>(R.id.tv_or).visibility = View.VISIBLE
                } else {
                    activity.bottomSheetDialogView.findViewById<AppCompatButton>(R.id.btn_sign_by_aadhaar).visibility = View.GONE
                    activity.bottomSheetDialogView.findViewById<AppCompatTextView>(R.id.tv_or).visibility = View.GONE
                }
                // Both buttons get the same themed string parsed as a colour. Color.parseColor
                // throws IllegalArgumentException on an invalid colour string, and that would
                // happen before the sheet is shown.
                androidx.core.graphics.drawable.DrawableCompat.setTint(
                    activity.bottomSheetDialogView.findViewById<AppCompatButton>(R.id.btn_sign_by_aadhaar).background,
                    Color.parseColor(activity.getThemedString(111))
                )
                androidx.core.graphics.drawable.DrawableCompat.setTint(
                    activity.bottomSheetDialogView.findViewById<AppCompatButton>(R.id.btn_upload_signed_copy).background,
                    Color.parseColor(activity.getThemedString(111))
                )
                activity.bottomSheetDialogView.findViewById<AppCompatButton>(R.id.btn_sign_by_aadhaar)
                    .setOnClickListener(BottomSheetClickListener(0, activity, sheetDialog))
                // The upload button gets a new instance with caseId 1, which lands in the else
                // branch below, so choosing it runs the permission check and the file chooser.
                activity.bottomSheetDialogView.findViewById<AppCompatButton>(R.id.btn_upload_signed_copy)
                    .setOnClickListener(AccountAgreementClickListener(activity, 1))
                sheetDialog.setCancelable(true)
                sheetDialog.setContentView(activity.bottomSheetDialogView)
                sheetDialog.show()
            }
            else -> {
                // From Android 13 (TIRAMISU) on, storage read access counts as granted without a
                // check; below that, the flag is true only if READ_EXTERNAL_STORAGE is held.
                activity.hasPendingRequest =
                    Build.VERSION.SDK_INT >=
                            Build.VERSION_CODES.TIRAMISU || ThemeColors.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

                if (!activity.hasPendingRequest) activity.cachedItems.add(Manifest.permission.READ_EXTERNAL_STORAGE)

                activity.isDownloading =
                    ThemeColors.checkPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                // A missing camera permission goes into selectionList, not cachedItems, so it does
                // not by itself cause the launch below.
                if (!activity.isDownloading) activity.selectionList.add(Manifest.permission.CAMERA)

                // Only the contents of cachedItems decide the path: any entry launches the
                // permission request, and the chooser opens only when the list is empty.
                if (activity.cachedItems.isNotEmpty())
                    activity.permissionLauncher.launch(activity.cachedItems.toTypedArray())
                else {
                    val fileChooserListener = FileChooserCallback(activity);

                    // The chooser is shown through the activity's fragment manager under the tag
                    // FileChooserDialog, with document picking enabled.
                    DocumentChooserDialog().apply {
                        showDocumentOption = true
                        listener = fileChooserListener
                        setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                        show(this@AccountAgreementClickListener.activity.supportFragmentManager, "FileChooserDialog")
                    }
                }
            }
        }
    }
}
