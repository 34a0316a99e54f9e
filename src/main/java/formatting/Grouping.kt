package formatting

import java.text.NumberFormat
import java.util.Locale

/** The number with its thousands grouped (1,250,000). */
fun Int.formatWithGrouping(): String = NumberFormat.getIntegerInstance(Locale.US).format(this)
