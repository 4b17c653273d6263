package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import android.graphics.Color
import java.text.SimpleDateFormat
import java.util.Locale
import com.google.android.material.snackbar.Snackbar

/** Helpers of the document screens. */

/** Whole-text comparison, optionally ignoring case. */
fun String.equalsText(other: String, ignoreCase: Boolean): Boolean = equals(other, ignoreCase)

/** Substring test, optionally ignoring case. */
fun String.containsText(other: String, ignoreCase: Boolean): Boolean = contains(other, ignoreCase)

/** A document type as a title: "GST_DECLARATION" reads "Gst Declaration"; no type gives "". */
fun String?.toTypeLabel(): String =
    this?.split('_', ' ')?.filter { it.isNotEmpty() }
        ?.joinToString(" ") { it.lowercase().replaceFirstChar(Char::uppercase) }.orEmpty()

/** A titled message at the bottom of the screen, green for success and red otherwise. */
fun showSnackbar(activity: Activity, title: String, message: String, icon: Int, isSuccess: Boolean) {
    val snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "$title: $message", Snackbar.LENGTH_LONG)
    snackbar.view.setBackgroundColor(Color.parseColor(if (isSuccess) "#2E7D32" else "#C62828"))
    snackbar.show()
}

/** Initials of a name for an avatar: "Asha Rao" gives "AR"; other text keeps its first two characters. */
fun String?.toNameFormat(): String {
    val words = this?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }.orEmpty()
    return if (words.size >= 2) "${words[0][0]}${words[1][0]}".uppercase() else words.firstOrNull()?.take(2)?.uppercase().orEmpty()
}

/** A document type as shown in form labels: short codes stay capitals ("PAN"), others read as titles. */
fun String?.toDisplayName(): String {
    val code = this?.uppercase().orEmpty()
    return if (code in setOf("PAN", "GST", "TDS", "RERA", "CIN", "MSME")) code else toTypeLabel()
}

/** A "dd MMM yyyy" date as the server takes it ("yyyy-MM-dd"); text that is no such date is kept. */
fun String.toRequestDateFormat(): String = try {
    val date = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).parse(this)
    if (date == null) this else SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)
} catch (e: java.text.ParseException) {
    this
}

/** The MIME type of a local file, from its extension. */
fun Context.getMimeType(path: String): String? =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path))

/** The MIME type of a picked file: the resolver's for content URIs, else from the extension. */
fun Context.getMimeType(uri: Uri): String? = contentResolver.getType(uri) ?: getMimeType(uri.toString())
