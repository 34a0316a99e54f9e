package input

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * Keeps the current input type in snapshot state.
 */
class InputSource(
    type: Int,
    onRequestChange: Any?
) : InputTypeProvider {
    val inputTypeState = mutableStateOf(InputType(type), structuralEqualityPolicy())

    /**
     * Unwraps the InputType held in state back to its raw Int.
     */
    override fun currentInputType(): Int = inputTypeState.value.value
}
