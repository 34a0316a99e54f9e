package app.init

/**
 * Dates as the booking summary prints them: the parts joined in order, with no separator of its
 * own (the caller passes "/" between year, month and day).
 */
object DateFormatting {
    fun formatDate(vararg parts: String): String = parts.joinToString("")
}
