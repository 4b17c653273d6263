@file:JvmName("DispatcherUtilsKt")

package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.beltenor.winnre.larsentoubro.R

/** The view with this id in the activity's layout, as the shared dispatchers look views up. */
fun Activity.findCachedViewById(id: Int): View? = findViewById(id)

/** The view with this id in the fragment's view, as the shared dispatchers look views up. */
fun Fragment.findCachedViewById(id: Int): View? = view?.findViewById(id)

/** A message to the user, as the shared dispatchers report errors and results. */
fun Context.showMessage(message: String?) = Toast.makeText(this, message ?: "", Toast.LENGTH_LONG).show()

/** Keeps the billing address the profile screen shows (key "address" in the user's prefs). */
fun saveAddress(context: Context, address: String) =
    context.getSharedPreferences(context.getString(R.string.user_data), Context.MODE_PRIVATE)
        .edit().putString("address", address).apply()

/** Whether the user is a channel partner (or lead CP), as the funnel summary asks. */
fun Fragment.isCpRole(): Boolean =
    UserPrefs.getEligibleRoles(requireContext()).let { it.isNullOrEmpty() || "CHANNEL_PARTNER" in it || "LEAD_CP" in it }

/** Whether the user is anything but a channel partner. */
fun Fragment.isnCPRole(): Boolean = !isCpRole()

/** Whether the user leads a channel-partner firm (role LEAD_CP). */
fun isCpManager(context: Context): Boolean = UserPrefs.getEligibleRoles(context)?.contains("LEAD_CP") == true

/** This build is the channel-partner app. */
fun isCPApp(): Boolean = true

/** An amount sent as text, shown as a grouped number ("N/A" when it is no number). */
fun convertNumber(value: String?): String =
    value?.toDoubleOrNull()?.let { java.text.DecimalFormat("##,##,###.##", java.text.DecimalFormatSymbols(java.util.Locale.US)).format(it) } ?: "N/A"

/** An amount sent as text, as a number (0 when it is no number). */
fun processClick(value: String): Double = value.toDoubleOrNull() ?: 0.0

/** An amount sent as text, shown as a grouped number. */
fun totaltoDecimalRadix(value: String): String = convertNumber(value)

/** This text with word coloured (and bold when asked), where it occurs. */
fun String.highlight(word: String, color: Int, bold: Boolean): CharSequence {
    val text = android.text.SpannableString(this)
    val start = indexOf(word)
    if (start < 0) return text
    text.setSpan(android.text.style.ForegroundColorSpan(color), start, start + word.length, 0)
    if (bold) text.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, start + word.length, 0)
    return text
}

/** This colour mixed towards black by fraction. */
fun Int.darken(fraction: Float): Int = androidx.core.graphics.ColorUtils.blendARGB(this, android.graphics.Color.BLACK, fraction)
