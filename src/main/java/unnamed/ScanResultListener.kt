package unnamed

import android.app.Activity
import android.content.Intent
import com.budiyev.android.codescanner.DecodeCallback
import com.beltenor.brigade.ui.scanner.ScannerActivity
import com.google.zxing.Result

/** A decoded QR code goes back to the screen that opened the scanner as the "qrCode" extra. */
class ScanResultListener(private val code: Int, private val activity: ScannerActivity) : DecodeCallback {
    override fun onDecoded(result: Result) {
        activity.runOnUiThread {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("qrCode", result.text))
            activity.finish()
        }
    }
}
