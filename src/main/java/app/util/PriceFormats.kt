package app.util

import app.common.result.UInt

/** A price's amount in whole units, as the grouped number formatters take it. */
fun UInt.formatDouble(): Int = value
