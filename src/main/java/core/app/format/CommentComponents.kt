package core.app.format

import app.di.FormatUtils

/** Written (it stands nowhere): the price sheet's number formats, in the app's localized digits. */
object CommentComponents {
    @JvmStatic
    fun formatPersons(persons: Int): String = FormatUtils.formatLocalized(persons)

    @JvmStatic
    fun formatPrice(price: Long): String = FormatUtils.localizeDigits(FormatUtils.formatGrouped(price.toDouble()))
}
