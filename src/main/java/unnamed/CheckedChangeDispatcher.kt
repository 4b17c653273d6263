package unnamed

import android.widget.Button
import android.widget.CompoundButton
import com.beltenor.brigade.ui.sign_up.SignUpActivity
import com.beltenor.winnre.larsentoubro.R

/** The sign-up form's consent box: the register button is enabled only while the box is ticked. */
class CheckedChangeDispatcher(private val activity: SignUpActivity, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.findViewById<Button>(R.id.regisetrBtn).isEnabled = isChecked
    }
}
