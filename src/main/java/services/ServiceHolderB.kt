/*
 * A single shared, reassignable ImageVector slot that stays null until something sets it.
 */
package services

import androidx.compose.ui.graphics.vector.ImageVector

object ServiceHolderB {
    var service: ImageVector? = null
}
