/*
 * Exposes the given callback as a function-typed object and forwards each invocation to it.
 */
package location.information

class ClickHandlerWrapper(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onClick()
}
