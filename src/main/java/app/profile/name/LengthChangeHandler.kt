package app.profile.name

import androidx.compose.runtime.MutableState
import app.venue.PoolInfo

/** Stores the typed text as the pool's length, as [ThirdValueChangeHandler] does the width. */
class LengthChangeHandler(private val poolInfoState: MutableState<PoolInfo>) : (String) -> Unit {
    override fun invoke(v: String) {
        poolInfoState.value = poolInfoState.value.copy(length = v)
    }
}
