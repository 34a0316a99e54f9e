package app.booking.factor

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The factor screen's arguments (the graph's s25_host_factor): the booking's id or a
 * transaction's id; -1 when not given.
 */
data class FactorFragmentArgs(
    val bookingId: Long = -1L,
    val transactionId: Long = -1L,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FactorFragmentArgs {
            bundle.classLoader = FactorFragmentArgs::class.java.classLoader
            return FactorFragmentArgs(
                bookingId = bundle.getLong("bookingId", -1L),
                transactionId = bundle.getLong("transactionId", -1L),
            )
        }
    }
}
