/*
 * Declares a singleton holding one private, nullable ImageVector slot that starts as null.
 */
package ui.icons

import androidx.compose.ui.graphics.vector.ImageVector

object EmptyIconCache {
    private var _cachedIcon: ImageVector? = null
}
