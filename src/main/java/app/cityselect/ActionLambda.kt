package app.cityselect

import androidx.compose.runtime.MutableState
import scrollstate.ScrollPositionState

/**
 * A function value whose behavior is selected by the constructor argument.
 *
 * When invoked:
 * - If the variant is `0`, it returns whether the offset of the stored [ScrollPositionState] is greater than zero.
 * - If the variant is `1`, it invokes the stored [Function0] and returns `Unit`.
 * - Otherwise, it toggles the boolean state held in the stored [MutableState] instance and returns `Unit`.
 *
 * @param bVal The selector identifying the desired variant.
 * @param target The wrapped value whose runtime type must match the selected variant:
 * **0** → [ScrollPositionState], **1** → Function0<Any?>, **other** → MutableState<Boolean>.
 */
class ActionLambda(
    private val bVal: Int,
    private val target: Any
) : Function0<Any?> {

    /**
     * Invokes the operation configured at construction time.
     *
     * @return [Boolean] for variant `0`, `Unit` otherwise.
     */
    override fun invoke(): Any? {
        // The target is cast unchecked to the variant's expected type. A mismatched pair fails
        // with ClassCastException on invoke, not at construction.
        return when (bVal) {
            0 -> {
                val s = target as ScrollPositionState
                s.offset.intValue() > 0
            }

            1 -> {
                val fn = target as () -> Any?
                fn()
                // The callback's own result is discarded, so this variant always yields Unit.
                Unit
            }

            else -> {
                val state = target as MutableState<Boolean>
                // This reads and writes in two steps. Each call flips the flag, so two calls
                // restore the original value.
                state.value = !state.value
                Unit
            }
        }
    }

}
