/*
 * Turns a click callback into a composable icon button that shows the close icon.
 */
package app.cityselect

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

internal class ClickableContent(
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onClick, content = OtgIconLambda)
    }
}
