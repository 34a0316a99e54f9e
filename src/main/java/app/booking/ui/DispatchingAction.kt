/*
 * Wraps a target as a no-argument action: kind 0 calls it, kind 1 passes it a string, and any
 * other kind calls ActionTarget.perform.
 */
package app.booking.ui

import app.common.ActionTarget

class DispatchingAction(
    private val kind: Int,
    private val target: Any,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            1 -> (target as (String) -> Unit).invoke("")
            else -> (target as ActionTarget).perform()
        }
    }
}
