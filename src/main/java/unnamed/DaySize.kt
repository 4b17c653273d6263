package unnamed

/** Width and height in pixels of one calendar day cell. */
data class DaySize(val width: Int, val height: Int)
