package unnamed

/** Contact numbers as the lead form takes them: the last ten digits, dropping a country code. */
object PhoneFormatter {
    @JvmStatic
    fun normalize(digits: String): String = if (digits.length > 10) digits.takeLast(10) else digits
}
