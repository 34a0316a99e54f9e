/*
 * Wraps a lambda as a function object whose invoke just forwards to it.
 */
package app.roomtype.select

class ActionWrapper(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() = action.invoke()
}
