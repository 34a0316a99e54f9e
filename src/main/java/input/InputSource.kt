package input

import D.t0_2
import Y.s1_2

/**
 * Keeps the current input type in snapshot state.
 */
class InputSource(
    type: Int,
    onRequestChange: Any?
) : InputTypeProvider {
    val inputTypeState = t0_2.o(InputType(type), s1_2.a)

    /**
     * Unwraps the InputType held in state back to its raw Int.
     */
    override fun currentInputType(): Int = (inputTypeState.value as InputType).value
}
