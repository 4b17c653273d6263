/*
 * Each function forwards its context to the matching UserPrefs call, so screens can read the saved
 * config, employee flag, Cp fields and type, or clear the saved state, without naming the object.
 */
package unnamed

import android.content.Context
import com.beltenor.brigade.data.models.ConfigResponse

// The UserPrefs readers as top-level functions, for the screens that import them by name.

fun getConfig(context: Context): ConfigResponse? = UserPrefs.getConfig(context)

/**
 * On the JVM this extension and getConfig(context) would both compile to a static
 * getConfig(Context), so the extension gets another name to avoid the clash.
 */
@JvmName("getConfigOf")
fun Context.getConfig(): ConfigResponse? = UserPrefs.getConfig(this)

fun isEmpType(context: Context): Boolean = UserPrefs.isEmpType(context)

fun getCpFirstName(context: Context): String? = UserPrefs.getCpFirstName(context)

fun getCpPhone(context: Context): String? = UserPrefs.getCpPhone(context)

fun getReraNumber(context: Context): String = UserPrefs.getReraNumber(context)

fun Context.getCpType(): Int = UserPrefs.getCpType(this)

fun clearState(context: Context) = UserPrefs.clearState(context)
