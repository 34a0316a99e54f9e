/*
 * Wraps an action so invoking it runs the action only while enabled is true.
 */
package app.map

private class ClickIfEnabled(
    val enabled: Boolean,
    val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        return if (enabled) action() else {}
    }
}
