/*
 * Wraps a no-argument callback as a function object that forwards each invoke to it.
 */
package obsabex

internal class InvokeCallbackAction(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
