/*
 * Curries a two-argument callback: invoking with p1 calls onPageChange(page, p1).
 */
package app.booking

class PageChangeCallback(
    private val onPageChange: (Int, Int) -> Unit,
    private val page: Int
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        onPageChange(page, p1)
    }
}
