/*
 * A no-argument callback that reports count minus one, but only while count is positive.
 */
package app.booking.ui

class CountdownStep(
    private val count: Int,
    private val onCount: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (count > 0) onCount(count - 1)
    }
}
