package app.common.text

/**
 * The text with each ASCII digit 0-9 replaced by its Persian digit (۰-۹); other characters stay.
 */
fun String.toPersianDigits(): String {
    val out = StringBuilder(length)
    for (c in this) {
        out.append(if (c in '0'..'9') '۰' + (c - '0') else c)
    }
    return out.toString()
}
