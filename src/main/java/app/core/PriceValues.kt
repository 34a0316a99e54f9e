package app.core

import app.common.result.UInt

/** A price (whole units) as a Parcel holds it. */
fun UInt.toDouble(): Double = value.toDouble()
