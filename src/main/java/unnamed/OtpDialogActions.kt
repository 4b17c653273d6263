package unnamed

// What the OTP dialog reports to its host. Hosts read action 1 as "code verified" and 2 as "not
// verified", whatever stage of registration the code was for.
const val HAPPYNEST_PRE_REGISTRATION_OTP_SUCCESS_ACTION = 1
const val HAPPYNEST_POST_REGISTRATION_OTP_SUCCESS_ACTION = 1
const val HAPPYNEST_PRE_POST_REGISTRATION_OTP_SUCCESS_ACTION = 1
const val HAPPYNEST_OTP_CLOSE_ACTION = 2

/** The OTP dialog's mode after registration (the sign-up's e-mail code), whose success stores the token. */
const val POST_REGISTRATION_OTP_MODE = 1
