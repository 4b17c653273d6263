package unnamed

import android.widget.RadioButton
import android.widget.RadioGroup

/** The document type picked on the document-type sheet is the checked button's label. */
class RadioGroupCheckedListener(private val fragment: DocumentTypeFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        fragment.documentType = group.findViewById<RadioButton>(checkedId)?.text?.toString().orEmpty()
    }
}
