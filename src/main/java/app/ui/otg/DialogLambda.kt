/*
 * Renders DialogContent with its default title and a close callback that does nothing.
 */
package app.ui.otg

import androidx.compose.runtime.Composable

internal object DialogLambda {
    @Composable
    operator fun invoke() {
        DialogContent(
            onCloseClick = EmptyLambda,
        )
    }
}
