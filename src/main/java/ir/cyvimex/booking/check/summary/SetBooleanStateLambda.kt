/*
 * A one-argument callback that writes each Boolean it receives into the held Compose MutableState.
 */
package ir.cyvimex.booking.check.summary

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SetBooleanStateLambda(
    @JvmField val state: MutableState<Boolean>
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
