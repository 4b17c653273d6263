package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.beltenor.winnre.larsentoubro.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet shown before an invoice is raised when the documents check fails: the server's message
 * with a way to upload the GST certificate or the missing documents, or the
 * GST declaration the user confirms instead (isSuccess).
 */
class BtmDocUploadFragment() : BottomSheetDialogFragment() {

    lateinit var listener: Listener

    constructor(listener: Listener) : this() {
        this.listener = listener
    }

    /** A sheet the framework recreates takes its listener back: the invoice list it was shown on, or else the activity. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!::listener.isInitialized) (parentFragment as? Listener ?: context as? Listener)?.let { listener = it }
    }

    interface Listener {
        fun onDocumentOptionSelected(isGstAvailable: Boolean)
        fun onConfirm(confirm: Boolean)
    }

    companion object {
        @JvmField var message: String? = null
        @JvmField var isSuccess = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.btm_invoice_doc_check, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.docMessageTV).text = message
        val declaration = if (isSuccess) View.VISIBLE else View.GONE
        val documents = if (isSuccess) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.declarationCB).visibility = declaration
        view.findViewById<View>(R.id.declarationConfirmBtn).visibility = declaration
        view.findViewById<View>(R.id.gstUploadBtn).visibility = documents
        view.findViewById<View>(R.id.docUploadBtn).visibility = documents
        view.findViewById<View>(R.id.declarationConfirmBtn).setOnClickListener {
            if (view.findViewById<CheckBox>(R.id.declarationCB).isChecked) {
                listener.onConfirm(true)
                dismiss()
            }
        }
        view.findViewById<View>(R.id.gstUploadBtn).setOnClickListener {
            listener.onDocumentOptionSelected(true)
            dismiss()
        }
        view.findViewById<View>(R.id.docUploadBtn).setOnClickListener {
            listener.onDocumentOptionSelected(false)
            dismiss()
        }
    }
}
