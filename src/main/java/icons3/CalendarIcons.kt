/*
 * A singleton holds one mutable ImageVector, which stays null until some code assigns it.
 */
package icons3

import androidx.compose.ui.graphics.vector.ImageVector

object CalendarIcons {

    var icon: ImageVector? = null
}
