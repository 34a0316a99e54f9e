/*
 * Wraps a close callback as a function object that forwards each call.
 */
package obsabex

class BottomSheetCloseAction(
    private val onClose: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onClose()
    }
}
