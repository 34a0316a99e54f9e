/*
 * Forwards each call to receiver, cast to a no-argument function.
 */
package app.booking

private class FunctionReferenceInvoker(
    private val receiver: Any
) : (() -> Unit) {
    override fun invoke() {
        (receiver as () -> Unit).invoke()
    }
}
