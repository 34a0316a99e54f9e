/*
 * Holds one vector icon in a shared mutable field, null until assigned.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object BadgeIconCache {
    var icon: ImageVector? = null
}
