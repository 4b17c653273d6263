package unnamed

import android.content.Context

/** App-wide holder created once on the home screen when device checks are on. */
class CryptoUtil(val context: Context) {
    companion object {
        var instance: CryptoUtil? = null
    }
}
