package ir.cyvimex.booking

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.ui2.SwipeableState

/**
 * Calls [onComplete] when the sheet [state] is not visible.
 */
class BookingStateCollector(
    private val state: SwipeableState,
    private val onComplete: SoftwareKeyboardController?
) {
    operator fun invoke() {
        // onComplete fires only when state.isVisible() returns false; a null onComplete makes this a
        // no-op.
        if (!state.isVisible()) {
            onComplete?.hide()
        }
    }
}
