package unnamed

import android.view.View
import android.widget.TextView
import com.beltenor.brigade.ui.register.RegisterActivity
import com.beltenor.winnre.larsentoubro.R

/** Runs later on the main thread; code 4 offers "resend OTP" once the first OTP had time to arrive. */
class DelayedAction(private val code: Int, private val target: Any) : Runnable {
    override fun run() {
        when (code) {
            4 -> {
                val activity = target as RegisterActivity
                if (!activity.isFinishing) {
                    activity.findViewById<TextView>(R.id.resendOtpTV).visibility = View.VISIBLE
                }
            }
        }
    }
}
