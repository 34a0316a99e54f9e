/*
 * Wraps an ImageVector so that invoking the object inside a composable draws it as an Icon with no
 * content description.
 */
package app.ui2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

class IconPainterContent(val painter: ImageVector) {
    @Composable
    operator fun invoke() {
        Icon(painter, contentDescription = null)
    }
}
