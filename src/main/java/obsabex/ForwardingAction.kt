/*
 * Same forwarding wrapper as CallbackInvoker: invoking it calls the stored callback.
 */
package obsabex

class ForwardingAction(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
