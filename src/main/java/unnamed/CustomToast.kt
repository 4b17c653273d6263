package unnamed

import android.content.Context
import android.widget.Toast

/** A long toast with the form's message; the icon names the kind of message. */
class CustomToast(private val context: Context, private val message: String, private val icon: Int) {
    fun show() {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
