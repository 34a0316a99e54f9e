package numeric

import app.common.result.UInt

/** The unsigned value as a Double: 0xFFFFFFFF gives 4294967295.0, not -1.0. */
fun UInt.asDouble(): Double = (value.toLong() and 0xFFFFFFFFL).toDouble()
