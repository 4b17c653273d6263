package unnamed

import android.graphics.Typeface
import android.text.style.StyleSpan

/** Bold text for the links of the terms line. */
object LinkStyleSpan : StyleSpan(Typeface.BOLD)
