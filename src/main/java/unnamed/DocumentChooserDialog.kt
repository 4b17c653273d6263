/*
 * A non-cancelable dialog fragment offering camera, gallery and an optional document row,
 * forwarding each tap to a listener. showDocumentOption is read only while the view is built, so
 * it and listener have to be set before the dialog is shown. The dialog never dismisses itself on
 * a choice; only the close icon or the listener's own code closes it.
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

class DocumentChooserDialog : DialogFragment() {
    lateinit var rootView: View
    /**
     * Changing this after the view exists has no effect until the view is recreated.
     */
    var showDocumentOption: Boolean = false
    /**
     * While this is null, the safe calls below make every row tap do nothing.
     */
    var listener : ChooserListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches no longer dismiss the dialog, leaving the close icon as
        // its only built-in exit.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dialog_file_choose, container, false)
        // dialog is null when the fragment is embedded rather than shown as a dialog, and the
        // window setup is then skipped.
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Replaces the window's layout parameters with a fresh default set.
            dialog?.window?.attributes = WindowManager.LayoutParams()
            // requestFeature has to run before the window's content is set, which DialogFragment
            // does after onCreateView returns.
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        if (showDocumentOption) {
            rootView.findViewById<ConstraintLayout>(R.id.cl_chooser_document).visibility = View.VISIBLE
            rootView.findViewById<View>(R.id.view_dialog_chooser_line3).visibility = View.VISIBLE
        } else {
            rootView.findViewById<ConstraintLayout>(R.id.cl_chooser_document).visibility = View.GONE
            // The document row is GONE and takes no space, while the divider is INVISIBLE and
            // keeps its space.
            rootView.findViewById<View>(R.id.view_dialog_chooser_line3).visibility = View.INVISIBLE
        }
        rootView.findViewById<ConstraintLayout>(R.id.cl_chooser_camera).setOnClickListener {
            listener?.onCameraClicked()
        }
        rootView.findViewById<ConstraintLayout>(R.id.cl_chooser_gallery).setOnClickListener {
            listener?.onGalleryClicked()
        }
        // The listener is attached even when the row is hidden; a GONE view receives no taps.
        rootView.findViewById<ConstraintLayout>(R.id.cl_chooser_document).setOnClickListener {
            listener?.onDocumentClicked()
        }
        rootView.findViewById<AppCompatImageView>(R.id.iv_dialog_chooser_close).setOnClickListener {
            dismiss()
        }
        return rootView
    }



    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        const val DEFAULT_ARG = 0
    }

    /**
     * Callbacks for the three rows, one per tap, with no data passed.
     */
    interface ChooserListener
    {
        fun onCameraClicked()
        fun onGalleryClicked()
        fun onDocumentClicked()
    }
}
