/*
 * Holds one public, nullable ImageVector that stays null unless assigned.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object ReserveIconHolder {
    var icon: ImageVector? = null
}
