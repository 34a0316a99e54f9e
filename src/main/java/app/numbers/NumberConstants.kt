/*
 * Shared BigInteger and BigDecimal zero and one constants, two of them created lazily without
 * locking.
 */
package app.numbers

import java.math.BigDecimal
import java.math.BigInteger

object NumberConstants {
    val zeroLazy = lazy(LazyThreadSafetyMode.NONE) { BigInteger.ZERO }

    fun getZeroBigInteger(): BigInteger = zeroLazy.value

    val oneLazy = lazy(LazyThreadSafetyMode.NONE) { BigInteger.ONE }

    val zeroDecimal = BigDecimal.ZERO
}
