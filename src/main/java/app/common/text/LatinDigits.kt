package app.common.text

/**
 * The text with each Persian (۰-۹) and Arabic-Indic (٠-٩) digit replaced by its ASCII digit;
 * other characters stay.
 */
fun String.toLatinDigits(): String {
    val out = StringBuilder(length)
    for (c in this) {
        out.append(
            when (c) {
                in '۰'..'۹' -> '0' + (c - '۰')
                in '٠'..'٩' -> '0' + (c - '٠')
                else -> c
            }
        )
    }
    return out.toString()
}
