package unnamed

/** Helpers of the document screens. */

/** Whole-text comparison, optionally ignoring case. */
fun String.equalsText(other: String, ignoreCase: Boolean): Boolean = equals(other, ignoreCase)

/** Substring test, optionally ignoring case. */
fun String.containsText(other: String, ignoreCase: Boolean): Boolean = contains(other, ignoreCase)
