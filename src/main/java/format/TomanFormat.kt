package format

import app.di.FormatUtils

/** An amount in toman, grouped (as FormatUtils.formatToman writes it): the invoice rows' amounts. */
fun Double.formatToman(): String = FormatUtils.formatToman(this)
