/*
 * Function object that forwards each invocation to the wrapped callback.
 */
package app.seldedex

class InvokeCallback(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
