package app.common

/**
 * The Persian digits ۰ to ۹, indexed by their value, so DIGITS[7] is ۷.
 */
object LocalizedDigits {
    @JvmField
    val DIGITS = charArrayOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')
}
