/*
 * Sets personCount base persons with zero extras through onPersonChange, then passes !enabled to
 * onToggle.
 */
package app.picker

class SelectionToggleLambda(
    private val onPersonChange: (Int, Int) -> Unit,
    private val personCount: Int,
    private val onToggle: (Boolean) -> Unit,
    private val enabled: Boolean
) : () -> Unit {
    override fun invoke() {
        onPersonChange(personCount, 0)
        onToggle(!enabled)
    }
}
