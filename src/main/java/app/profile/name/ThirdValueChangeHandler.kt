/*
 * Replaces the shared PoolInfo with a copy whose width is the newly edited text.
 */
package app.profile.name

import androidx.compose.runtime.MutableState
import app.venue.PoolInfo

class ThirdValueChangeHandler(private val poolInfoState: MutableState<PoolInfo>) : (String) -> Unit {
    override fun invoke(v: String) {
        poolInfoState.value = poolInfoState.value.copy(width = v)
    }
}
