/*
 * Loads a fetched PDF stream into the activity's PDF view, or shows a toast when the stream is
 * null or loading throws.
 */
package unnamed

import com.beltenor.brigade.ui.project_detail.happinest_collaterals.CollateralDownloadActivity
import java.io.InputStream

internal suspend fun CollateralDownloadActivity.extractPdf(inputStream: InputStream?) {

	// Runs before either branch, so the dialog closes on success and on failure alike.
	progressDialog?.dismiss()

	if (inputStream != null) {
		try {
			binding.pdfLayout.fromStream(inputStream).load()
		} catch (e: Exception) {
			e.printStackTrace()
			showShortToast(
				applicationContext,
				"Unable to extract pdf file. Please download the file"
			)
		}
	} else {
		showShortToast(applicationContext, "Unable to extract pdf file. Please download the file")
	}

}
