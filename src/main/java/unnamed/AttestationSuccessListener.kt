package unnamed

import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.OnSuccessListener

/** SafetyNet attestation finished; the result is not acted on (as at sign-in). */
class AttestationSuccessListener(private val code: Int, private val target: Any) :
    OnSuccessListener<SafetyNetApi.AttestationResponse> {
    override fun onSuccess(result: SafetyNetApi.AttestationResponse) {
    }
}
