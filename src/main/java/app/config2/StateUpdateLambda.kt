/*
 * A one-argument callback whose effect is chosen by kind. Kind 0 writes the argument into a
 * MutableState<String>. Any other kind stores it as a Long in target's y.
 */
package app.config2

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import x.d0_2

class StateUpdateLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Lambda<Unit>(1),
    Function1<
        Any,
        Unit,
    > {
    /**
     * The casts are not checked against kind, so a mismatched target or value throws
     * ClassCastException. toLong truncates, so 2.7 becomes 2.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<String>).value = value as String
            }
            else ->
                (
                    target as d0_2
                    ).y =
                    (value as Number).toLong()
        }
    }
}
