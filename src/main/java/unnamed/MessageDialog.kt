package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.beltenor.winnre.larsentoubro.R

/** A title, a message and OK/Cancel texts; callers fill the views and wire the buttons. */
class MessageDialog(context: Context) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.message_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Shows [title] and [message]; OK closes the dialog and there is no Cancel. */
    fun show(title: String, message: String) {
        findViewById<TextView>(R.id.titleTV).text = title
        findViewById<TextView>(R.id.descTV).text = message
        findViewById<View>(R.id.cancelTV).visibility = View.GONE
        findViewById<View>(R.id.okTV).setOnClickListener { dismiss() }
        show()
    }
}
