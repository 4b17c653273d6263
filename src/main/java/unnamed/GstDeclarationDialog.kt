/*
 * Shows a non-cancelable dialog with a title, message, button label and optional close icon. The
 * caller fills these through Factory.create before showing it, and onCreateView copies them into
 * the layout. The OK button reports to the callback and then dismisses, while the close icon only
 * dismisses.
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
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.beltenor.winnre.larsentoubro.R

class GstDeclarationDialog : DialogFragment() {
    private lateinit var rootView: View
    var callback: CustomerActionListener? = null
    var title: String = ""
    var message: String = ""
    var buttonText: String = ""
    var showCloseIcon: Boolean = true

    companion object Factory {
        private const val DEFAULT_VALUE = 0
        /**
         * Sets the public fields on a new instance; they must be set before the view is created,
         * since onCreateView reads them only once.
         */
        fun create(
            title: String, message: String, buttonText: String,
            showCloseIcon: Boolean, callback: CustomerActionListener
        ): GstDeclarationDialog {
            val instance = GstDeclarationDialog()
            instance.title = title
            instance.message = message
            instance.buttonText = buttonText
            instance.callback = callback
            instance.showCloseIcon = showCloseIcon
            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close it, so only the two buttons dismiss it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.dialog_gst_decleration, container, false)


        // A transparent background lets the layout's own shape show, a fresh LayoutParams replaces
        // the window's attributes, and no title bar is drawn.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = WindowManager.LayoutParams()
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        // Each !! expects the view to exist in dialog_gst_decleration.
        rootView.findViewById<AppCompatTextView>(R.id.tv_dialog_title)!!.text = title
        rootView.findViewById<AppCompatTextView>(R.id.tv_dialog_message)!!.text = message
        rootView.findViewById<AppCompatButton>(R.id.btn_dialog_ok)!!.text = buttonText
        // GONE also removes the icon's space from the layout.
        rootView.findViewById<AppCompatImageView>(R.id.iv_dialog_close)!!.visibility =
            if (showCloseIcon) View.VISIBLE else View.GONE
        rootView.findViewById<AppCompatButton>(R.id.btn_dialog_ok).setOnClickListener {
            // The position is always 0, the action 1 (OK) and the label fixed. With a null
            // callback the dialog just dismisses.
            callback?.onAction(
                DEFAULT_VALUE, 1, "Dialog Ok Button"
            )
            dismiss()

        }
        rootView.findViewById<AppCompatImageView>(R.id.iv_dialog_close).setOnClickListener {
            dismiss()
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
