package unnamed

import android.content.Context
import com.beltenor.winnre.larsentoubro.R

/** Reads the demo-mode flag of the user_data preferences. */
class PrefsHelper(private val context: Context) {
    fun isDemo(): Boolean =
        context.getSharedPreferences(context.getString(R.string.user_data), Context.MODE_PRIVATE)
            .getBoolean("isDemo", false)
}
