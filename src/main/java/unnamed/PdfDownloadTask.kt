/*
 * Downloads a brochure PDF on a background thread into a folder under the public Downloads
 * directory and shows a loading dialog meanwhile. AsyncTask calls onPreExecute on the UI thread to
 * show the dialog and doInBackground on a worker to fetch and write the file. It then calls
 * onPostExecute on the UI thread, which cancels the dialog and reports the outcome. The two
 * threads share downloadedFile and alreadyExisted, and a null downloadedFile marks failure.
 */
package unnamed

import android.content.Context
import android.os.AsyncTask
import android.os.Environment
import android.os.Handler
import com.beltenor.winnre.larsentoubro.R
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class PdfDownloadTask(
    val context: Context,
    val url: String,
    val position: Int?,
    val listener: DownloadListener2
) : AsyncTask<Void, Void, Void>() {

    companion object {

        const val DEFAULT_STATE = 0
    }

    /**
     * Called only after a new file was written and a position was given.
     */
    interface DownloadListener2 {
        fun onDownloadFinished()
    }

    val fileName: String
    var downloadedFile: File? = null
    var cacheDir: File? = null
    /**
     * True when the target file was already on disk before this download. The file is still
     * overwritten, but no toast or callback follows.
     */
    var alreadyExisted: Boolean = false
    val progressDialog: LoadingDialog = LoadingDialog(context)

    init {
        val oldUrl = context.getString(R.string.old_url)
        val replacedUrl = this.url.replace(oldUrl, "")
        // The old_url prefix is removed, and the segment before the first remaining slash becomes
        // part of the prefix stripped from the full URL to leave the file name. For example, a
        // remainder of 123/ProjectBrochure/a.pdf gives 123. With no slash, indexOf returns -1 and
        // substring throws, so construction fails.
        val slashIndex = replacedUrl.indexOf("/")
        val localTemp = replacedUrl.substring(0, slashIndex)

        this.fileName = this.url.replace(
            "https://storage.example/Document/Project/" + localTemp + "/ProjectBrochure/",
            ""
        )
    }

    override fun doInBackground(vararg voids: Void): Void? {
        val downloadUrl: URL
        var httpConnection: HttpURLConnection? = null

        try {
            // The URL is passed through HttpClient.rebase before connecting.
            downloadUrl = URL(HttpClient.rebase(this.url))

            val connection = downloadUrl.openConnection() as HttpURLConnection
            httpConnection = connection
            connection.requestMethod = "GET"
            connection.connect()
            connection.responseCode

            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                this.cacheDir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(),
                    "pdfdocs/"
                )
            } else {
                showShortToast(
                    this.context, "Oops!! There is no SD Card."
                )
            }
            // When storage is not mounted, cacheDir stays null and this throws, and the catch
            // below records the failure.
            val mediaStorageDir: File = this.cacheDir!!
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdir()
            }

            val path = Environment.getExternalStorageDirectory().absolutePath + "/" + this.fileName
            File(path)
            val internalPath = this.context.filesDir.absolutePath

            File(Environment.getExternalStorageDirectory(), "/" + this.fileName)

            val localFile = File(this.cacheDir, fileName)

            this.downloadedFile = localFile

            if (!downloadedFile!!.exists()) {
                downloadedFile!!.createNewFile()
                this.alreadyExisted = false
            } else {
                this.alreadyExisted = true
            }

            // Bytes are copied in 1024-byte chunks until read returns -1. FileOutputStream
            // truncates an existing file, and use closes both streams even on error.
            FileOutputStream(downloadedFile).use { fos ->
                connection.inputStream.use { inputStream ->
                    val buffer = ByteArray(1024)
                    while (true) {
                        val len1 = inputStream.read(buffer)
                        if (len1 == -1) {
                            break
                        }
                        fos.write(buffer, 0, len1)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, including a failed connection or write, leaves downloadedFile null,
            // so onPostExecute takes the failure branch.
            this.downloadedFile = null
        } finally {
            // The connection is released on both success and failure.
            httpConnection?.disconnect()
        }

        return null
    }

    public override fun onPostExecute(voidRes: Void?) {
        try {
            if (this.downloadedFile != null) {
                this.progressDialog.cancel()
                if (!this.alreadyExisted) {
                    // The success toast and the listener are skipped when position is null or the
                    // file already existed.
                    if (this.position != null) {
                        showShortToast(this.context, "Document Downloaded Successfully")

                        this.listener.onDownloadFinished()
                    }
                }
            } else {
                this.progressDialog.cancel()
                // On failure, SessionRestartTask(0) is posted to run after three seconds on this
                // thread's looper.
                Handler().postDelayed(SessionRestartTask(0), 3000L)
            }
        } catch (e: Exception) {
            this.progressDialog.cancel()
            Handler().postDelayed(SessionRestartTask(0), 3000L)
        }
        super.onPostExecute(voidRes)
    }

    override fun onPreExecute() {
        super.onPreExecute()
        this.progressDialog.show()
    }
}
