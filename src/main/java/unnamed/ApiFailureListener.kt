package unnamed

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** Logs a Play services task that could not start (code 11: SMS user consent listening). */
class ApiFailureListener(private val code: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("ApiFailureListener", "task $code failed", e)
    }
}
