package app.format

import java.text.NumberFormat

/**
 * Writes [value] as the default locale writes numbers (its digits and grouping).
 */
fun formatNumber(value: Number): String = NumberFormat.getInstance().format(value)
