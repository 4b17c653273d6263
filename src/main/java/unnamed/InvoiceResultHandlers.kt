package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.beltenor.brigade.ui.happinest_bank.generate_invoice.GenerateInvoiceActivity
import com.beltenor.brigade.ui.happinest_bank.sign_invoice.SignInvoiceActivity
import com.beltenor.winnre.larsentoubro.R
import com.github.barteksc.pdfviewer.PDFView
import java.io.File
import java.net.URL

// Activity results of the invoice screens (generate and sign). code names the screen's request.

/** Camera permissions: once all are granted the capture the user asked for starts. */
class PermissionResultHandler(private val code: Int, private val target: Any) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        val activity = target as Activity
        if (result.containsValue(false)) {
            showShortToast(activity, "Permission denied")
            return
        }
        when (code) {
            7 -> GenerateInvoiceImagePicker(target as GenerateInvoiceActivity).onCameraClicked()
            11 -> SignInvoiceImagePicker(target as SignInvoiceActivity).onCameraClicked()
        }
    }
}

/** Storage permission of the invoice form; a refusal is shown. */
class StoragePermissionHandler(private val code: Int, private val target: Any) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result.containsValue(false)) showShortToast(target as Activity, "Permission denied")
    }
}

/** Permissions of the sign screen's pickers; a refusal is shown. */
class MultiPermissionResultHandler(private val code: Int, private val target: Any) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result.containsValue(false)) showShortToast(target as Activity, "Permission denied")
    }
}

/** With storage granted, the invoice document the sign screen shows is downloaded. */
class DownloadPermissionHandler(private val code: Int, private val target: Any) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        val activity = target as SignInvoiceActivity
        if (result.containsValue(false)) {
            showShortToast(activity, "Permission denied")
        } else if (activity.docUrl.isNotEmpty()) {
            downloadFile(activity, activity.docUrl, "Download Invoice")
        }
    }
}

/** A document picked for the invoice is copied into the app's cache and becomes the selected file. */
class ImageImportResultHandler(private val code: Int, private val target: Any) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val activity = target as GenerateInvoiceActivity
        val uri = result.data?.data
        if (result.resultCode != Activity.RESULT_OK || uri == null) return
        val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "invoice_document"
        val file = File(activity.cacheDir, name)
        activity.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return showShortToast(activity, "Unable to import document")
        activity.setSelectedFile(file.path)
    }
}

/** The cropped image path becomes the invoice form's selected file. */
class CropResultHandler(private val code: Int, private val target: Any) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val activity = target as GenerateInvoiceActivity
        if (result.resultCode != Activity.RESULT_OK) return
        result.data?.getStringExtra("FINAL_IMAGE_PATH")?.let { activity.setSelectedFile(it) }
    }
}

/** Fetches the invoice PDF off the main thread and shows it in the sign screen's PDF view. */
class SignInvoicePdfRetriever(private val activity: SignInvoiceActivity, private val url: String) {
    init {
        Thread {
            val bytes = try {
                URL(url).openStream().use { it.readBytes() }
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post {
                activity.fileHelper.dismiss()
                if (bytes == null) {
                    showShortToast(activity, "Unable to load the invoice")
                } else {
                    activity.findViewById<PDFView>(R.id.pdf_layout).fromBytes(bytes).load()
                }
            }
        }.start()
    }
}
