/*
 * Reports currentValue plus one unless maxValue is set and already reached; with maxValue 5 and
 * currentValue 5 it reports nothing.
 */
package app.booking.ui

class IncrementAction(
    private val maxValue: Int?,
    private val currentValue: Int,
    private val onValueChange: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (maxValue == null) {
            onValueChange(currentValue + 1)
        } else if (currentValue < maxValue) {
            onValueChange(currentValue + 1)
        }
    }
}
