package app.cityselect

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

/**
 * Composable icon button that forwards clicks to the provided handler.
 *
 * @param onClick Click callback invoked when the button is pressed.
 */
class ButtonLambda(
    private val onClick: () -> Unit,
) {

    /**
     * Renders the icon button.
     */
    @Composable
    operator fun invoke() {
        // The icon content is the shared IconButtonLambdas.icon value, so every instance shows the
        // same icon.
        IconButton(onClick = onClick, content = IconButtonLambdas.icon)
    }
}
