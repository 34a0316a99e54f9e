package ir.cyvimex.booking

import K0.U1_2
import Ue.b0_2

/**
 * Calls [onComplete] when the sheet [state] is not visible.
 */
class BookingStateCollector(
    private val state: b0_2,
    private val onComplete: U1_2?
) {
    operator fun invoke() {
        // onComplete fires only when state.i() returns false; a null onComplete makes this a
        // no-op.
        if (!state.i()) {
            onComplete?.b()
        }
    }
}
