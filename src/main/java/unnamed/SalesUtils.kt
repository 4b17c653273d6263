@file:JvmName("SalesUtilsKt")

package unnamed

import android.content.Context
import android.widget.EditText
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Text of a string resource, for the lead form's messages. */
fun getLangText(context: Context, resId: Int): String = context.getString(resId)

fun EditText.setLowercaseFilter() = setLowercaseFilter(this)

fun String.toTitleCase(): String = toTitleCase(this)

/**
 * A visit time as "hh:mm a": the time picker's "HH:mm" (the lead form's time field), or a stored
 * ISO timestamp.
 */
fun String.formatTime(): String =
    if (matches(Regex("\\d{1,2}:\\d{2}"))) SimpleDateFormat("hh:mm a", Locale.US).format(SimpleDateFormat("HH:mm", Locale.US).parse(this)!!)
    else formatTime(this)

fun String.parseTimestamp(): Date? = parseTimestamp(this)

/** A short toast with message, as the shared observers report errors and results. */
fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/** The field's text without surrounding spaces. */
fun EditText.textString(): String = text.toString().trim()

fun Double?.formatRupeesOrNA(): String = formatRupeesOrNA(this)

fun String.hasNoSpecialCharacters(): Boolean = hasNoSpecialCharacters(this)

fun EditText.isValidPhone(): Boolean = isValidPhone(this)
