package unnamed

import android.content.Context
import com.beltenor.winnre.larsentoubro.R

/** Clears what the tamper checks left in the preferences. */
object TamperChecks {
    @JvmStatic
    fun clear(context: Context) {
        context.getSharedPreferences(context.getString(R.string.user_data), Context.MODE_PRIVATE)
            .edit().remove("tamper_state").apply()
    }
}
