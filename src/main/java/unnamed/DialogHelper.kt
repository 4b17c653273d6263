package unnamed

import android.app.AlertDialog
import android.content.Context
import com.beltenor.winnre.larsentoubro.R

/** Tells the user there is no internet connection; OK closes it. */
class DialogHelper(context: Context) : AlertDialog(context) {
    init {
        setMessage(context.getString(R.string.no_internet))
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
    }
}
