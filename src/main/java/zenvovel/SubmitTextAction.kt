/*
 * Calls onCancel with an empty string, then passes onClose with surrounding whitespace trimmed to
 * onDone, so " hi " becomes "hi".
 */
package zenvovel

@Suppress("UNUSED")
class SubmitTextAction(
    val onCancel: (String) -> Unit,
    val onDone: (String) -> Unit,
    val onClose: String
) : Function0<Unit> {
    override fun invoke() {
        onCancel("")
        val text: CharSequence = onClose.trim()
        onDone(text.toString())
    }
}
