/*
 * Turns a target into a no-argument callback; kind picks the path: 0 calls the target as a
 * function, 1 runs the state check below, and any other kind calls its e method.
 */
package app.booking.ui

import Q.F3_2

class DispatchLambda(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            1 -> {
                val latestDiffingExpressionsState = target as H0.p0_2
                val state = latestDiffingExpressionsState.a()
                if (state.z != (state.a.w() as a0.b_2.a_2).a.c) {
                    // Every entry's d flag is set before the early return below, so it changes
                    // even when the call is skipped.
                    val iterator = state.f.entries.iterator()
                    while (iterator.hasNext()) {
                        iterator.next().value.d = true
                    }
                    if (state.a.L.d) return
                    J0.D_2.a0(state.a, false, 7)
                }
            }
            else -> (target as F3_2).e()
        }
    }
}
