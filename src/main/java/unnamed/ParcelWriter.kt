package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.IOException

/** File helpers of the upload screens. */
object ParcelWriter {
    /**
     * Copies a picked document (a content Uri) into the app's cache under its display name and
     * returns that file's path; null when the Uri cannot be read.
     */
    @JvmStatic
    fun getFilePath(context: Context, uri: Uri): String? {
        var name = "upload_${System.currentTimeMillis()}"
        return try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) name = File(it.getString(0)).name
            }
            val target = File(context.cacheDir, name)
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            target.absolutePath
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }
}
