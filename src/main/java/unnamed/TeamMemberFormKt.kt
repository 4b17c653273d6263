package unnamed

import android.app.Activity
import android.content.Context
import android.widget.TextView
import android.widget.Toast
import com.beltenor.winnre.larsentoubro.R

// The signed-in channel partner's details that the add team member request carries, read from
// the saved login.

fun Context.getToken(): String? = UserPrefs.getApiToken(this)

fun Context.getUserId(): String = UserPrefs.getCpId(this).toString()

fun Context.getBrokerId(): String = UserPrefs.getCpId(this).toString()

fun Context.getChannelId(): String = UserPrefs.getCpId(this).toString()

fun Context.getTlId(): String = UserPrefs.getCpId(this).toString()

fun Context.getBrokerName(): String? = UserPrefs.getName(this)

fun Context.getDcName(): String? = UserPrefs.getName(this)

fun Context.getBrokerMobile(): String? = UserPrefs.getCpPhone(this)

fun Context.getFirstName(): String = UserPrefs.getName(this).orEmpty().substringBefore(" ")

fun Context.getLastName(): String = UserPrefs.getName(this).orEmpty().substringAfter(" ", "")

fun Context.getOrgId(): String = UserPrefs.getCpType(this).toString()

fun Context.isChannelPartner(): Boolean = isChannelPartner(this)

/** The text, or default when it is null or empty. */
fun CharSequence?.ifNotNullAndNotEmpty(default: String): String = if (isNullOrEmpty()) default else toString()

/** The number with all but its last four digits hidden. */
fun String.mask(): String = if (length <= 4) this else "X".repeat(length - 4) + takeLast(4)

/** The last ten digits, dropping a leading country code. */
fun String.normalizePhoneNumber(): String = filter { it.isDigit() }.takeLast(10)

fun String.parsePhoneNumber(): Long? = normalizePhoneNumber().toLongOrNull()

/** Shows the text of the screen's toast view (tllTvToast) as a toast. */
fun Activity.showToast() {
    Toast.makeText(this, findViewById<TextView>(R.id.tllTvToast)?.text, Toast.LENGTH_SHORT).show()
}
