/*
 * Runs the stored callback with the stored string when invoked.
 */
package app.booking.ui

class StringCallbackInvoker(
    private val item: (String) -> Unit,
    private val value: String,
) : () -> Unit {
    override fun invoke() {
        item.invoke(value)
    }
}
