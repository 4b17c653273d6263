/*
 * Fetches a PDF over HTTP and passes the stream, or null on a non-200 status or an I/O error, to
 * extractPdf on the main thread. Any other exception falls through to showPdfError on the main
 * thread instead.
 */
package unnamed

import com.beltenor.brigade.ui.project_detail.happinest_collaterals.CollateralDownloadActivity
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Opens [url] and hands the PDF stream to the main thread; any failure shows an error there. */
internal suspend fun CollateralDownloadActivity.retrievePdf(url: String) {

	try {
		val inputStream = try {
			val httpClient = URL(url).openConnection() as HttpURLConnection
			// Any status but 200, such as 404, becomes null, which extractPdf turns into a toast.
			if (httpClient.responseCode == HttpURLConnection.HTTP_OK) {
				BufferedInputStream(httpClient.inputStream)
			} else {
				null
			}
		} catch (e: IOException) {
			e.printStackTrace()
			null
		}

		withContext(Dispatchers.Main) {
			extractPdf(inputStream)
		}

	} catch (e: Exception) {
		e.printStackTrace()

		withContext(Dispatchers.Main) {
			showPdfError()
		}
	}

}
