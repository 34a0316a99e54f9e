/*
 * Wraps a no-argument callback in a function object that forwards each call.
 */
package location.information

class ClickHandlerAdapter(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onClick()
}
