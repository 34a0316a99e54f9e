package app.booking.verification.di

import androidx.fragment.app.Fragment
import app.booking.verification.VerificationFragment
import ir.cyvimex.booking.BookingFlowFragment

/**
 * The verification sheet's module: the booking flow whose view model the sheet shows, a parent of
 * the sheet or the screen beside it in the fragment manager that shows it (OpenDialogAction).
 */
class VerificationModule(private val fragment: VerificationFragment) {
    fun bookingFlowFragment(): BookingFlowFragment =
        generateSequence<Fragment>(fragment) { it.parentFragment }.filterIsInstance<BookingFlowFragment>().firstOrNull()
            ?: fragment.parentFragmentManager.fragments.filterIsInstance<BookingFlowFragment>().firstOrNull()
            ?: throw IllegalStateException("couldn't find BookingFlowFragment for $fragment")
}
