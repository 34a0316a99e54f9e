/*
 * Keeps one optional ImageVector in a module-internal singleton for reuse.
 */
package icons2

import androidx.compose.ui.graphics.vector.ImageVector

internal object IconCache {
    internal var cachedIcon: ImageVector? = null
}
