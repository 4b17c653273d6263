/*
 * Wraps the inflated document-type sheet and looks up its confirm button, state field, GST option
 * and radio group once, when it is built.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.beltenor.winnre.larsentoubro.R

/** Views of the document-type sheet (select_doc_fragment.xml). */
class SelectDocFragmentBinding private constructor(@JvmField val root: View) {
    @JvmField val confirmBtn: Button = root.findViewById(R.id.confirmBtn)
    @JvmField val etState: AppCompatAutoCompleteTextView = root.findViewById(R.id.et_state)
    /**
     * The same view object as etState, reachable under a second name.
     */
    @JvmField val autoCompleteTextView: AppCompatAutoCompleteTextView = etState
    @JvmField val gstBtn: RadioButton = root.findViewById(R.id.gstBtn)
    @JvmField val radioGrp: RadioGroup = root.findViewById(R.id.radioGrp)

    companion object {
        // When attachToParent is true, LayoutInflater returns parent itself, so root is then the
        // parent and the lookups search all of it.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SelectDocFragmentBinding =
            SelectDocFragmentBinding(inflater.inflate(R.layout.select_doc_fragment, parent, attachToParent))
    }
}
