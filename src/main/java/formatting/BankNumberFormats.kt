package formatting

/** An IBAN in groups of four, as it is printed: "IR12 0000 0000 ...". */
fun String.formatIban(): String = replace(" ", "").chunked(4).joinToString(" ")

/** A card number in groups of four joined by dashes: "6037-9911-2233-4455". */
fun String.groupWithDashes(): String = replace("-", "").replace(" ", "").chunked(4).joinToString("-")
