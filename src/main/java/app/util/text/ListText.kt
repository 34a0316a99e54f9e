package app.util.text

/**
 * A comma-separated list ("tehran,shiraz") as its items, blanks dropped.
 */
fun String.splitList(): List<String> = split(',').map { it.trim() }.filter { it.isNotEmpty() }
