/*
 * One process-wide, mutable ImageVector slot, null until something assigns it.
 */
package app.shared

import androidx.compose.ui.graphics.vector.ImageVector

object AppHolder {
    var store: ImageVector? = null
}
