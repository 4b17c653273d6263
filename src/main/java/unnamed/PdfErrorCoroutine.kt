/*
 * Shows a short toast telling the user the PDF could not be extracted.
 */
package unnamed

import com.beltenor.brigade.ui.project_detail.happinest_collaterals.CollateralDownloadActivity

internal fun CollateralDownloadActivity.showPdfError() {
	showShortToast(applicationContext, "Unable to extract pdf file. Please download the file")
}
