package numbers

/** A number as an input field shows it: a whole value without its ".0", any other as it is. */
fun formatDouble(value: Double): String =
    if (value % 1.0 == 0.0 && !value.isInfinite()) value.toLong().toString() else value.toString()
