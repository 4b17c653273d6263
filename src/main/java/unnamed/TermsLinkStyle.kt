package unnamed

import android.graphics.Typeface
import android.text.style.StyleSpan

/** Bold text for the sign-up form's terms and privacy links. */
object TermsLinkStyle : StyleSpan(Typeface.BOLD)
