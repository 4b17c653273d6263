package unnamed

/** Ids typed or picked in the booking filters, as numbers (null when not a number). */
object StringParser {
    @JvmStatic
    fun parse(value: String): Int? = value.trim().toIntOrNull()
}
