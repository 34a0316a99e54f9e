/*
 * Draws an icon button that shows the shared close icon and runs the given callback when pressed.
 */
package location.information

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class CloseButtonContent(
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Keyed on onClick, the wrapper is reused until a different callback is passed in.
        IconButton(
            onClick = remember(onClick) { ClickHandlerWrapper(onClick) },
            content = LocationInformationComposables.titleBarLambda,
        )
    }
}
