package app.searchflow.ui

import androidx.navigation.NavController

/**
 * Adapts target to a plain () -> Unit callback, calling target.popBackStack() on each invoke.
 */
class ActionRunner(
    private val target: NavController
) : () -> Unit {
    override fun invoke() {
        target.popBackStack()
    }
}
