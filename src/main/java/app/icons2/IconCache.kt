/*
 * Holds one mutable, initially null ImageVector slot shared process-wide.
 */
package app.icons2

import androidx.compose.ui.graphics.vector.ImageVector

object IconCache {
    var icon: ImageVector? = null
}
