/*
 * Wraps either a lambda or a focus target node in a function object whose each call is forwarded
 * to it.
 */
package app.booking.ui

import androidx.compose.ui.focus.FocusTargetNode

private class ActionRunner(private val task: () -> Unit) : () -> Unit {
    override fun invoke() {
        task.invoke()
    }
}

private class FocusNodeAction(private val node: FocusTargetNode) : () -> Unit {
    override fun invoke() {
        node.u1()
    }
}
