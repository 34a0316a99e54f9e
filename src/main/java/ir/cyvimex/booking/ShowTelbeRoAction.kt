package ir.cyvimex.booking

import app.telbero.TelbeRoFragment

class ShowTelbeRoAction(
    private val fragment: BookingFlowFragment
) : () -> Unit {
    override fun invoke() {
        // Every call creates a new picker in the parent fragment manager under this tag.
        TelbeRoFragment().show(fragment.parentFragmentManager, "TelbeRo")
    }
}
