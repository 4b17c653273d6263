package unnamed

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener

/** Logs that a Play services task started (code 12: SMS user consent listening). */
class ApiSuccessListener(private val code: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        Log.d("ApiSuccessListener", "task $code started")
    }
}
