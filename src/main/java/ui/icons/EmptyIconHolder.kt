/*
 * Declares a singleton with one private, nullable ImageVector field, _SammichIcon, starting as
 * null.
 */
package ui.icons

import androidx.compose.ui.graphics.vector.ImageVector

object EmptyIconHolder {
    private var _SammichIcon: ImageVector? = null
}
