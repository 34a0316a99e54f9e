/*
 * When invoked, calls the stored callback once with an empty string.
 */
package zenvovel

class ReplyCallbackEffect(
    val sheetState: (String) -> Unit
) {
    operator fun invoke() {
        sheetState.invoke("")
    }
}
