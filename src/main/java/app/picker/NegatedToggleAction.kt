/*
 * When invoked, passes the inverse of the captured enabled flag to onToggle.
 */
package app.picker

class NegatedToggleAction(
    private val onToggle: (Boolean) -> Unit,
    private val enabled: Boolean
) : () -> Unit {
    override fun invoke() {
        onToggle(!enabled)
    }
}
