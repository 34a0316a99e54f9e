/*
 * When invoked, onToggle receives !enabled, so a captured true yields false.
 */
package app.picker

class NegatedToggleCallback(
    private val onToggle: (Boolean) -> Unit,
    private val enabled: Boolean
) : () -> Unit {
    override fun invoke() {
        onToggle(!enabled)
    }
}
