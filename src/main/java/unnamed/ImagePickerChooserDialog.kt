/*
 * Shows a non-cancelable sheet with camera, gallery and close controls and reports which one was
 * tapped to a CustomerActionListener. The opener sets listener and selectedIndex on the instance
 * before showing it. Every control routes through actions, which calls onAction with the row index
 * (0 when unset), 0 and the choice string, then dismisses.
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

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.beltenor.winnre.larsentoubro.R

class ImagePickerChooserDialog() : DialogFragment() {
    @JvmField var listener: CustomerActionListener? = null
    private lateinit var rootView: View
    /**
     * This is sent back as the first onAction value, or as NO_VALUE when it is null. For example,
     * selectedIndex 3 with a gallery tap gives onAction(3, 0, "gallery").
     */
    @JvmField var selectedIndex: Int? = null
    private val viewCache = mutableMapOf<Any, Any>()
    @JvmField var pending: Any? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the sheet, so the close icon is the only way
        // out without choosing, and it still reports "back".
        isCancelable = false
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dialog_image_picker_chooser, container, false)
        // making dialog background transparent
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.setAttributes(WindowManager.LayoutParams())
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        rootView.findViewById<ConstraintLayout>(R.id.cl_camera).setOnClickListener {
            actions()
        }
        rootView.findViewById<ConstraintLayout>(R.id.cl_gallary).setOnClickListener {
            actions("gallery")
        }

        rootView.findViewById<AppCompatImageView>(R.id.iv_close_DIPC).setOnClickListener {
            actions("back")
        }
        return rootView
    }

    /**
     * Hands the choice ("camera" when none is given, "gallery" or "back") to the listener with
     * the row it was opened for, then closes.
     */
    private fun actions(choice: String = "camera") {
        // Here the listener runs before dismiss is requested, which is the reverse of
        // ConfirmationDialog's order.
        listener?.onAction(selectedIndex ?: NO_VALUE, NO_VALUE, choice)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object{
        const val NO_VALUE = 0
    }

}
