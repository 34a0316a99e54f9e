/*
 * Wraps a click callback in a function object that forwards each call to it.
 */
package bankaccount.newaccount.ui

class ActionWrapper(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onClick()
}
