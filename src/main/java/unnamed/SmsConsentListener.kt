package unnamed

import android.content.Intent
import com.beltenor.brigade.ui.register.RegisterActivity
import com.beltenor.brigade.utils.SmsReceiverPK

/** Shows Play services' consent prompt for an arriving OTP SMS; its result fills the OTP boxes. */
class SmsConsentListener(private val activity: RegisterActivity) : SmsReceiverPK.ConsentListener {
    override fun onConsentRequired(consentIntent: Intent?) {
        consentIntent ?: return
        @Suppress("DEPRECATION")
        activity.startActivityForResult(consentIntent, activity.SMS_REQUEST_CODE)
    }

    override fun onTimeout() {
    }
}
