package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState

/** An observer that hands the data of each successful state to block. */
fun <T> viewStateObserver(block: (T) -> Unit): Observer<ViewState<T>> = Observer { state ->
    val data = state?.data
    if (state?.status == Status.SUCCESS && data != null) block(data)
}

/** An observer that hands every state, loading and errors included, to block. */
fun <T> stateObserver(block: (ViewState<T>) -> Unit): Observer<ViewState<T>> = Observer { state ->
    if (state != null) block(state)
}

/** Shows the child view id when visible is true, hides it otherwise. */
fun View.updateVisibility(id: Int, visible: Boolean) {
    findViewById<View>(id)?.visibility = if (visible) View.VISIBLE else View.GONE
}

/** A count or amount: whole numbers without decimals, others with two. */
fun TextView.amt(value: Number?) {
    val number = value?.toDouble() ?: 0.0
    text = if (number % 1.0 == 0.0) number.toLong().toString() else String.format("%.2f", number)
}

fun Context.isSalesManager(): Boolean = isSalesManager(this)

/** Whether files may be written to shared storage (always, from Android 10 on). */
fun Context.hasStoragePermission(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

/** A local copy of the picked document at uri (see ParcelWriter.getFilePath); empty when unreadable. */
fun Context.filePath(uri: Uri): String = ParcelWriter.getFilePath(this, uri).orEmpty()

/** The picked document at uri as a local file path (see ParcelWriter.getFilePath); empty when unreadable. */
fun getRealPathFromUri(context: Context, uri: Uri): String = ParcelWriter.getFilePath(context, uri).orEmpty()

/** Whether permission is granted to this app (PackageManager.PERMISSION_GRANTED or _DENIED). */
fun checkPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)

/** The last two characters, e.g. the "25" of a year "2025". */
fun String.lastTwoChars(): String = takeLast(2)

/** A one-line search box whose keyboard shows a search key, with text selection menus off. */
fun setupSearchInput(editText: EditText) {
    editText.disableTextSelection()
    editText.isSingleLine = true
    editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
}
