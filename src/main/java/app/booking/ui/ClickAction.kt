/*
 * Packs a kind code and an untyped payload into a no-argument callback whose invocation casts the
 * payload according to the kind.
 */
package app.booking.ui

import app.datepicker2.DatePickerState
import app.calendar.selection.RangeCalendarSelection
import androidx.compose.runtime.MutableState

class ClickAction(
    val kind: Int,
    val payload: Any,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (payload as () -> Unit).invoke()
            1 -> (payload as K0.o0_2).b = null
            else -> {
                // Any kind other than 0 or 1 ends here, so the payload must then be a MutableState
                // holding a DatePickerState.
                val stateHolder = payload as MutableState<DatePickerState>
                val prev = stateHolder.value
                stateHolder.value = prev.copy(
                    selection = RangeCalendarSelection.empty()
                )
            }
        }
    }
}
