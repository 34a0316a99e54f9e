/*
 * Turns a text, a description and a vector icon into a composable that shows them as a
 * GuaranteeItem, with text becoming the title.
 */
package app.guarantee

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

class OtgButtonWrapper(
    private val text: String,
    private val contentDescription: String,
    private val painter: ImageVector
) : @Composable() () -> Unit{
    @Composable
    override fun invoke() = GuaranteeItem(
        title = text,
        description = contentDescription,
        icon = painter
    )
}
