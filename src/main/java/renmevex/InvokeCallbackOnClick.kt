/*
 * Wraps a callback as a click handler that calls it on every click.
 */
package renmevex

class InvokeCallbackOnClick(private val callback: () -> Unit) : () -> Unit {

    override fun invoke() {
        callback()
    }

}
