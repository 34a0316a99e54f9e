/*
 * Rebuilds the temperature option list in the shared state so that only the option with the given
 * id is checked. An id that matches no option clears every check.
 */
package app.profile.name

import androidx.compose.runtime.MutableState
import app.venue.PoolInfo

class SelectSecondPoolTypeHandler(private val poolInfoState: MutableState<PoolInfo>) : (Long) -> Unit {
    override fun invoke(id: Long) {
        poolInfoState.value = poolInfoState.value.copy(
            temperature = poolInfoState.value.temperature.copy(second =
                poolInfoState.value.temperature.second.map {
                    it.copy(isChecked = id == it.id)
                })
        )
    }
}
