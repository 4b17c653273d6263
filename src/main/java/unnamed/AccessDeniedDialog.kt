package unnamed

import android.app.AlertDialog
import android.content.Context
import android.view.View

/**
 * A title and message with an OK button. With a positive listener set, OK dismisses and runs it,
 * and a Cancel button only dismisses.
 */
class AccessDeniedDialog @JvmOverloads constructor(
    context: Context,
    title: String? = null,
    message: String? = null,
) : AlertDialog(context) {

    private var positiveListener: View.OnClickListener? = null

    init {
        title?.let { setTitle(it) }
        message?.let { setMessage(it) }
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ -> }
        setOnShowListener {
            getButton(BUTTON_POSITIVE).setOnClickListener { view ->
                dismiss()
                positiveListener?.onClick(view)
            }
        }
    }

    fun setPositiveListener(listener: View.OnClickListener) {
        positiveListener = listener
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> }
    }

    fun setPositiveClickListener(listener: View.OnClickListener) = setPositiveListener(listener)

    /** Runs the positive listener, as a tap on OK does after dismissing. */
    fun runPositiveListener(view: View?) = positiveListener?.onClick(view)

    fun show(title: String, message: String) {
        setTitle(title)
        setMessage(message)
        show()
    }

    fun showMessage(title: String, message: String) = show(title, message)
}
