/*
 * Downloads a PDF from a URL and shows it in the activity's PDFView. The connection is opened in
 * the caller's coroutine context, so the caller must be off the main thread. The function then
 * switches to Dispatchers.Main to dismiss the progress dialog and either load the stream or show a
 * toast. A non-200 response, an IOException or any other exception all end in the same toast.
 */
package unnamed

import com.github.barteksc.pdfviewer.PDFView
import com.beltenor.brigade.ui.about_us.WebViewActivity
import com.beltenor.winnre.larsentoubro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

suspend fun retrievePdf(activity: WebViewActivity, url: String) {
    try {
        val input: BufferedInputStream? = try {
            (URL(url).openConnection() as HttpURLConnection).run {
                // Any other status, such as 404, yields null and falls through to the toast.
                if (responseCode == 200)
                    BufferedInputStream(inputStream)
                else
                    null
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

        withContext(Dispatchers.Main) {
            activity.progressDialog?.dismiss()
            if (input != null) {
                try{
                    // The open stream goes to the viewer, which reads it during load(). Failures
                    // thrown while setting up the load are caught just below.
                    activity.findViewById<PDFView>(R.id.pdfLY).fromStream(input).load()
                }catch (e: Exception) {
                    e.printStackTrace()
                    showShortToast(
                        activity.applicationContext,
                        "Unable to extract pdf file. Please download the file"
                    )
                }
            } else {
                showShortToast(
                    activity.applicationContext,
                    "Unable to extract pdf file. Please download the file"
                )
            }
        }

    } catch (e: Exception) {
        // Catches failures the inner IOException handler does not, such as a ClassCastException
        // when the URL does not open an HttpURLConnection.
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            showShortToast(
                activity.applicationContext,
                "Unable to extract pdf file. Please download the file"
            )
        }
    }

}
