package app.cityselect

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.housing.ui.ResultFilterState

/**
 * A [Function0] adapter that produces a snapshot state object derived from a [MutableState] holder.
 *
 * When invoked, it returns a new mutable state initialised with the `filter` property of the
 * current [ResultFilterState] value in the held [MutableState].
 *
 * @param filterState The [MutableState] of [ResultFilterState] from which the `filter` value is read.
 */
class CurrentStateLambda(
    private val filterState: MutableState<ResultFilterState>
) : Function0<Any?> {

    /**
     * Produces the derived snapshot state.
     *
     * @return A mutable state wrapping the `filter` of the held [ResultFilterState].
     */
    override fun invoke(): Any? {
        // Obtain the current ResultFilterState from the held MutableState.
        val value = filterState.value
        // Each call creates a new, independent state seeded with the current filter. Later changes
        // to filterState don't reach it, and writes to it don't flow back.
        val state = mutableStateOf(value.filter)

        return state
    }

}
