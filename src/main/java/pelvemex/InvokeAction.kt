/*
 * Wraps a lambda in a named function object that forwards each call to it unchanged.
 */
package pelvemex

class InvokeAction(
    val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
