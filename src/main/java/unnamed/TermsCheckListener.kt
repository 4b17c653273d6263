package unnamed

import android.widget.Button
import android.widget.CompoundButton
import com.beltenor.brigade.ui.register.RegisterActivity
import com.beltenor.winnre.larsentoubro.R

/** The OTP can be verified only while the terms box is ticked. */
class TermsCheckListener(private val activity: RegisterActivity, private val code: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val verify = activity.findViewById<Button>(R.id.otpVerifyBtn)
        verify.isEnabled = isChecked
        verify.alpha = if (isChecked) 1f else 0.5f
    }
}
