package com.beltenor.brigade.ui.happinest_bank.invoice_upload

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import unnamed.showShortToast
import java.io.File
import java.io.IOException

/**
 * Lets the user pick a PDF and returns a copy of it in the app's cache as the "path" extra (a file
 * Uri), as the invoice upload form expects.
 */
class PdfPickerActivity : AppCompatActivity() {

    /**
     * uri is null when the user leaves the picker without choosing; either way the screen finishes
     * after setting its result.
     */
    private val pickPdf = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            val copy = copyToCache(uri)
            if (copy == null) {
                showShortToast(this, "Unable to read the file")
                setResult(Activity.RESULT_CANCELED)
            } else {
                setResult(Activity.RESULT_OK, Intent().putExtra("path", Uri.fromFile(copy)))
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launches only on first creation, so a recreated screen does not open a second picker;
        // the registered callback still receives the pick.
        if (savedInstanceState == null) pickPdf.launch("application/pdf")
    }

    private fun copyToCache(uri: Uri): File? {
        // Keeps the text after the last '/': a segment "docs/bill" gives "bill", saved as
        // "bill.pdf"; a missing or blank segment gives "invoice.pdf". A file of the same name in
        // the cache is overwritten.
        val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "invoice.pdf"
        // The check ignores case, so "Bill.PDF" is kept as it is.
        val file = File(cacheDir, if (name.endsWith(".pdf", true)) name else "$name.pdf")
        return try {
            // A null stream or a read or permission failure yields null, which the caller reports
            // as unreadable.
            val input = contentResolver.openInputStream(uri) ?: return null
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }
}
