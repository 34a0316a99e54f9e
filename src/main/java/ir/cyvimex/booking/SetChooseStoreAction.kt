package ir.cyvimex.booking

import androidx.compose.runtime.MutableState
import feedback.BookingStep

class SetChooseStoreAction(private val state: MutableState<BookingStep>) : () -> Unit {
    /**
     * Each call moves the booking flow to the store-choosing step.
     */
    override fun invoke() {
        state.value = BookingStep.ChooseStore
    }
}
