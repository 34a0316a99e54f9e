package ir.cyvimex.booking

import app.telbero.PassengerPickerFragment

class ShowPassengerPickerAction(
    private val fragment: BookingFlowFragment
) : () -> Unit {
    override fun invoke() {
        // Every call creates a new picker under this tag. In the child fragment manager the
        // booking fragment (a PassengerPickerCallback) is its parent and gets the passenger picked.
        PassengerPickerFragment().show(fragment.childFragmentManager, "TelbeRo")
    }
}
