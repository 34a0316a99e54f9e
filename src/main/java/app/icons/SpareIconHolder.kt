/*
 * Provides one global nullable ImageVector field, null by default, nothing else.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object SpareIconHolder {
    var icon: ImageVector? = null
}
