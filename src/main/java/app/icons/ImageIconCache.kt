/*
 * Holds one vector icon in a shared mutable field that starts out null.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object ImageIconCache {
    var icon: ImageVector? = null
}
