/*
 * Keeps a title text and a close callback, and renders DialogContent with them on each invocation.
 */
package app.ui.otg

import androidx.compose.runtime.Composable

internal class DialogContentLambda(
    private val onCloseClick: Function0<Unit>,
    private val text: String,
    private val changed: Int,
) {
    @Composable
    operator fun invoke() {
        DialogContent(
            text = text,
            onCloseClick = onCloseClick,
        )
    }
}
