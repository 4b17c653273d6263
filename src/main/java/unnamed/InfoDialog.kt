package unnamed

import android.app.AlertDialog
import android.content.Context
import android.view.View
import com.beltenor.winnre.larsentoubro.R

/** A message with an icon and one button; the button runs the given listener. */
class InfoDialog(icon: Int, context: Context, desc: String, btn: String) : AlertDialog(context) {
    init {
        setIcon(icon)
        setMessage(desc)
        setCancelable(false)
        setButton(BUTTON_POSITIVE, btn) { _, _ -> }
    }

    /** The no-internet notice. */
    constructor(context: Context) : this(R.drawable.ic_exclamation_white, context, context.getString(R.string.no_internet_connection), "Dismiss")

    fun showDialog() = show()

    fun showWithListener(listener: View.OnClickListener) {
        show()
        getButton(BUTTON_POSITIVE).setOnClickListener(listener)
    }

    fun closeDialog() = dismiss()
}
