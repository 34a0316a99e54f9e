package app.booking.ui

/**
 * Forwards each call to an optional lambda and does nothing when it is null.
 */
private class NullableInvokeAction(private val action: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        action?.invoke()
    }
}
