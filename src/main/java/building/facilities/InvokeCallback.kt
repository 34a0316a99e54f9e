/*
 * Wraps a no-argument action as a function object, and invoking it runs the action.
 */
package building.facilities

class InvokeCallback(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
