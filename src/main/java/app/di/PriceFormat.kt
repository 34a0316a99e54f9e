package app.di

/**
 * The amount a price holds: its 32 bits read as an unsigned number (a Price prints as unsigned).
 */
fun toPriceAmount(value: Int): Long = value.toLong() and 0xFFFFFFFFL

/**
 * The amount with its thousands grouped, as prices are shown.
 */
fun formatPrice(amount: Number): String = FormatUtils.formatGrouped(amount.toDouble())
