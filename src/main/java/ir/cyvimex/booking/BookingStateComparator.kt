/*
 * Treats two booking states as equal when their passengers are equal, ignoring every other field.
 */
package ir.cyvimex.booking

object BookingStateComparator : (BookingFlowUiState, BookingFlowUiState) -> Boolean {
    override fun invoke(old: BookingFlowUiState, new: BookingFlowUiState): Boolean {
        return old.passengers == new.passengers
    }
}
