/*
 * Routes an action on an invoice row of the leads list fragment by action type: type 1 asks to
 * confirm deletion, type 3 shows a fixed notice that the signature is awaiting verification, and
 * any other type either opens the credit note or starts an upload. The upload path stores the
 * invoice id on the fragment, checks storage and camera permissions, then either launches the
 * fragment's permission launcher or shows a document chooser wired to CameraPickerCallbacks.
 * DeleteConfirmation carries the invoice into the dialog and calls the view model only when the
 * dialog reports type 1.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.beltenor.brigade.data.models.InvoiceList
import com.beltenor.brigade.ui.about_us.WebViewActivity
import com.beltenor.winnre.larsentoubro.R

class InvoiceActionListener (val fragment: LeadsListFragment) : CustomerActionListener {
    override fun onAction(position: Int, type: Int, data: Any) {
        // An unchecked cast, so a payload that is not an InvoiceList throws ClassCastException
        // before any branch runs.
        val invoice = data as InvoiceList
        when (type) {
            1 -> {
                CommonConfirmationDialog.newInstance(
                    message = "Do you want to delete this invoice\n#${invoice.invoiceNumber}",
                    listener = DeleteConfirmation(invoice, fragment),
                    title = "Delete Invoice"
                ).apply { setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme) }
                    .show(fragment.childFragmentManager, "CommonConfirmationDialog")
            }

            3 -> {
                GstDeclarationDialog.create(
                    LocalizationUtils.localize("Invoice"),
                    "Your invoice is already signed. The invoice status will be updated as soon as the signature is verified. Please check again in an hour.",
                    "Ok",
                    false,
                    CustomerActionListener { _, _, _ -> }
                ).apply { setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme) }
                    .show(fragment.childFragmentManager, "InvoiceDialog")
            }

            else -> {
                // A present credit note goes to the web view; a null or empty one goes to the
                // upload path.
                if (invoice.creditNote.isNullOrEmpty()) {
                    // The id is kept on the fragment because the permission launcher and
                    // CameraPickerCallbacks only receive the fragment, not the invoice.
                    fragment.pendingItemId = invoice.id
                    // From API 33 (TIRAMISU) up the storage check is skipped and the flag is true;
                    // below it, the flag reflects whether READ_EXTERNAL_STORAGE is granted.
                    fragment.pendingPermissionFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                            ContextCompat.checkSelfPermission(
                                fragment.requireContext(),
                                "android.permission.READ_EXTERNAL_STORAGE"
                            ) == PackageManager.PERMISSION_GRANTED
                    if (!fragment.pendingPermissionFlag)
                        fragment.permissionRequests.add("android.permission.READ_EXTERNAL_STORAGE")
                    fragment.isPermissionGranted =
                        ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    if (!fragment.isPermissionGranted)
                        fragment.permissionsCamera.add(Manifest.permission.CAMERA)
                    // When this list has entries, the permission prompt is shown and the chooser
                    // is not opened here.
                    if (fragment.permissionRequests.isNotEmpty()) {
                        fragment.permissionLauncher.launch(fragment.permissionRequests.toTypedArray())
                    } else {
                        val listener = CameraPickerCallbacks(fragment)
                        val dialog = DocumentChooserDialog().apply {
                            showDocumentOption = true
                            this.listener = listener
                            setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
                        }
                        dialog.show(fragment.childFragmentManager, "FileChooserDialog")
                    }
                } else {
                    // The branch already ensures a non-empty credit note, so orEmpty only
                    // satisfies the nullable type.
                    WebViewActivity.Launcher.launch(
                        fragment.requireActivity(), invoice.creditNote.orEmpty(), "Credit Note", "creditNote", 0
                    )
                }
            }
        }
    }

    class DeleteConfirmation(private val invoice: InvoiceList, private val fragment: LeadsListFragment):
        CustomerActionListener {
        override fun onAction(position: Int, type: Int, data: Any) {
            // Any other type reported by the dialog leaves the invoice untouched.
            if (type == 1) {
                val invoiceId = invoice.id
                // With a null view model the delete call is skipped without any message.
                fragment.brokerageDetailViewModel?.deleteInvoice(invoiceId)
            }
        }
    }
}
