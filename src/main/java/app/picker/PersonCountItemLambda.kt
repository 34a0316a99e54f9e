/*
 * Reports start base persons plus extraCount extras to onPersonChange, then passes the inverse of
 * the captured enabled flag to onToggle.
 */
package app.picker

class PersonCountItemLambda(
    private val start: Int,
    private val extraCount: Int,
    private val onToggle: (Boolean) -> Unit,
    private val onPersonChange: (Int, Int) -> Unit,
    private val enabled: Boolean
) : () -> Unit {
    override fun invoke() {
        onPersonChange(start, extraCount)
        onToggle(!enabled)
    }
}
