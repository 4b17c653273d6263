@file:JvmName("SalesUtilsKt")

package unnamed

import android.content.Context
import android.widget.EditText
import java.util.Date

/** Text of a string resource, for the lead form's messages. */
fun getLangText(context: Context, resId: Int): String = context.getString(resId)

fun EditText.setLowercaseFilter() = setLowercaseFilter(this)

fun String.toTitleCase(): String = toTitleCase(this)

fun String.formatTime(): String = formatTime(this)

fun String.parseTimestamp(): Date? = parseTimestamp(this)
