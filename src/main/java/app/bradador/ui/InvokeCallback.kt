/*
 * Wraps a callback as a function object that forwards each invocation unchanged.
 */
package app.bradador.ui

class InvokeCallback(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
