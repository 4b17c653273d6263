package unnamed

import com.google.android.gms.tasks.OnFailureListener

/** SafetyNet attestation could not run; nothing is blocked (as at sign-in). */
class AttestationFailureListener(private val code: Int, private val target: Any) : OnFailureListener {
    override fun onFailure(e: Exception) {
    }
}
