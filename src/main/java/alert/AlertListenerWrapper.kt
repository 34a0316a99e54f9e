/*
 * Forwards each call unchanged to the wrapped lambda, giving it a named class.
 */
package alert

class AlertListenerWrapper(
    private val delegate: (AlertDismissable) -> Unit
) : (AlertDismissable) -> Unit {

    override fun invoke(p: AlertDismissable) {
        delegate(p)
    }
}
