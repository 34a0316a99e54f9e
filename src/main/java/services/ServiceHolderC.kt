/*
 * A global nullable ImageVector holder, and each caller sees the last assignment.
 */
package services

import androidx.compose.ui.graphics.vector.ImageVector

object ServiceHolderC {
    var service: ImageVector? = null
}
