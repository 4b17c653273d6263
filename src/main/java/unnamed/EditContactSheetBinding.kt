/*
 * Wraps the inflated edit-contact sheet and looks up its email, mobile and update views once, at
 * construction. The private constructor leaves inflate as the only way to build it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.beltenor.winnre.larsentoubro.R

/** Views of the lead's edit-contact sheet (btm_edit_contact.xml). */
class EditContactSheetBinding private constructor(@JvmField val root: View) {
    /**
     * A missing id makes construction throw, because these fields are non-null.
     */
    @JvmField val etEmailTxt: AppCompatEditText = root.findViewById(R.id.et_email_txt)
    @JvmField val etMobileTxt: AppCompatEditText = root.findViewById(R.id.et_mobile_txt)
    @JvmField val btnUpdate: AppCompatButton = root.findViewById(R.id.btn_update_contact)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EditContactSheetBinding =
            EditContactSheetBinding(inflater.inflate(R.layout.btm_edit_contact, parent, attachToParent))
    }
}
