/*
 * Replaces the shared PoolInfo with a copy whose maxDepth is the newly edited text, once per edit.
 */
package app.profile.name

import androidx.compose.runtime.MutableState
import app.venue.PoolInfo

class FirstValueChangeHandler(val poolInfoState: MutableState<PoolInfo>) : (String) -> Unit {
    override fun invoke(v: String) {
        poolInfoState.value = poolInfoState.value.copy(maxDepth = v)
    }
}
