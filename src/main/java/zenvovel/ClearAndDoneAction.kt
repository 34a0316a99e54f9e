/*
 * When invoked, passes an empty string to onCancel, then calls onConfirm.
 */
package zenvovel

class ClearAndDoneAction(
    val onConfirm: () -> Unit,
    val onCancel: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onCancel("")
        onConfirm()
    }
}
