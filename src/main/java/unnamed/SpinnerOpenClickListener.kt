package unnamed

import android.view.View
import android.widget.Spinner
import com.beltenor.brigade.ui.sign_up.SignUpActivity
import com.beltenor.winnre.larsentoubro.R

/** Opens a sign-up drop-down from the row around it; code 0 is the residential status. */
class SpinnerOpenClickListener(private val code: Int, private val activity: SignUpActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (code) {
            0 -> activity.findViewById<Spinner>(R.id.spn_residential_status).performClick()
        }
    }
}
