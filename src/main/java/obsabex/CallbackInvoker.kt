/*
 * Adapts a callback into a class implementing () -> Unit whose invoke forwards each call.
 */
package obsabex

class CallbackInvoker(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
