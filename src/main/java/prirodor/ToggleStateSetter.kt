/*
 * Flips the shared flag on each call, whatever value is passed in as checked.
 */
package prirodor

import androidx.compose.runtime.MutableState

internal class ToggleStateSetter(
    private val flag: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        flag.value = flag.value.not()
    }
}
