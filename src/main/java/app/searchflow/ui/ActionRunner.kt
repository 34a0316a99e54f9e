package app.searchflow.ui

import v2.p_2

/**
 * Adapts target to a plain () -> Unit callback, calling target.u() on each invoke.
 */
class ActionRunner(
    private val target: p_2
) : () -> Unit {
    override fun invoke() {
        target.u()
    }
}
