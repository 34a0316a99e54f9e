/*
 * A click callback that reports the opposite of the captured value, so true sends false.
 */
package app.cityselect

internal class ToggleAction(
    private val onToggle: (Boolean) -> Unit,
    private val value: Boolean
) : () -> Unit {
    override fun invoke() {
        onToggle(!value)
    }
}
