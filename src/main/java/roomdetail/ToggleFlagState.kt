/*
 * Each call flips the held Compose state, so two calls restore its value.
 */
package roomdetail

import androidx.compose.runtime.MutableState

/**Inverts the flag state*/
internal class ToggleFlagState(
    private val flagState: MutableState<Boolean>
    ): (Boolean) -> Unit{
    override fun invoke(value: Boolean) {
        flagState.value = !flagState.value
    }
}
