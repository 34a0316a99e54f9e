/*
 * Shows a new verification dialog on the fragment's parent fragment manager, with no tag.
 */
package ir.cyvimex.booking

import app.booking.verification.VerificationFragment

class OpenDialogAction(private val fragment: BookingFlowFragment) : () -> Unit {
    override fun invoke() {
        VerificationFragment().show(fragment.parentFragmentManager, null)
    }
}
