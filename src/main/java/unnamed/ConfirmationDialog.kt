/*
 * Shows a non-cancelable yes/no prompt with a caller-supplied message and reports the answer
 * through a CustomerActionListener. The caller builds it with newInstance, which stores the
 * message and listener on the instance. onCreateView then inflates the layout, makes the window
 * transparent and titleless, writes the message and wires both buttons. Each button dismisses
 * first and then calls onAction with 0 as the first value: yes sends 1 and "click", and no sends 0
 * and "dismiss".
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment

import com.beltenor.winnre.larsentoubro.R

class ConfirmationDialog: DialogFragment() {

    /**
     * When this is null, the buttons only close the dialog and report nothing.
     */
    var listener: CustomerActionListener? = null
    private lateinit var rootView: View
    /**
     * This is read once in onCreateView, so it must be set before the dialog is shown; later
     * changes do not reach the visible text.
     */
    var message: String=""
    private val viewCache = mutableMapOf<Any, Any>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, so only the two buttons can end
        // it.
        isCancelable = false
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dialog_common_confirmation_dialog, container, false)
        // making dialog background transparent
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.setAttributes(WindowManager.LayoutParams())
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        rootView.findViewById<AppCompatTextView>(R.id.tv_common_confirm_message).text = message
        rootView.findViewById<AppCompatTextView>(R.id.tv_common_confirm_yes).setOnClickListener {
            dismiss()
            listener?.onAction(0, 1, "click")
        }
        rootView.findViewById<AppCompatTextView>(R.id.tv_common_confirm_no ).setOnClickListener {
            dismiss()
            listener?.onAction(0, 0, "dismiss")
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * setStyle only takes effect if it is called before the fragment creates its dialog, so call
     * this before showing.
     */
    fun setThemeRes(theme: Int) = setStyle(STYLE_NORMAL, theme)

    companion object{
        const val NO_VALUE = 0

        /** A confirmation asking [message]; this layout has no title line, so [title] is not shown. */
        fun newInstance(message: String, listener: CustomerActionListener, title: String) =
            ConfirmationDialog().also { it.message = message; it.listener = listener }
    }

}

/** The yes/no confirmation as the upload and update prompts name it. */
typealias CommonConfirmationDialog = ConfirmationDialog
