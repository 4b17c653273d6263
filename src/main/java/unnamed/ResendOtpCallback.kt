package unnamed

import com.beltenor.brigade.data.models.LoginResponse

/** Posts an OTP resend to loginState (SignDocumentViewModel's resendOtpState). */
class ResendOtpCallback(states: ResponseStates) : PostStateCallback<LoginResponse>(states.loginState)
