package ir.cyvimex.booking

import androidx.navigation.fragment.findNavController

class NavigateUpAction(private val fragment: BookingFlowFragment) : () -> Unit {
    override fun invoke() {
        // The Boolean from navigateUp, false when nothing can be popped, is ignored here.
        fragment.findNavController().navigateUp()
    }
}
