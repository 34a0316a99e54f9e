/*
 * Exposes a single mutable ImageVector slot, initially null, with no logic.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object ReserveVectorHolder {
    var icon: ImageVector? = null
}
