/*
 * Wraps a callback as a no-argument function that reports the inverted checked state.
 */
package app.checkout

class CheckedToggle(
    val onCheckedChange: (Boolean) -> Unit,
    val checked: Boolean
) : () -> Unit {
    override fun invoke() {
        onCheckedChange(!checked)
    }
}
