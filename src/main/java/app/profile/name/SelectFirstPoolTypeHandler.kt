/*
 * Sets isChecked only on the type option whose id equals the given id and clears all the others.
 * An unmatched id leaves no option checked.
 */
package app.profile.name

import androidx.compose.runtime.MutableState
import app.venue.PoolInfo

class SelectFirstPoolTypeHandler(val poolInfoState: MutableState<PoolInfo>) : (Long) -> Unit {
    override fun invoke(id: Long) {
        poolInfoState.value = poolInfoState.value.copy(
            type = poolInfoState.value.type.copy(second =
                poolInfoState.value.type.second.map {
                    it.copy(isChecked = id == it.id)
                })
        )
    }
}
