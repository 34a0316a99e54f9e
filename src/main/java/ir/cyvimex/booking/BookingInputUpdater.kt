/*
 * Text-change callback that writes each new code into the shared input state, which
 * BookingSearchAction reads on click.
 */
package ir.cyvimex.booking

import androidx.compose.runtime.MutableState

internal class BookingInputUpdater(
    private val inputState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(code: String) {
        inputState.value = code
    }
}
