/*
 * Holds one public, mutable, nullable ImageVector slot in a singleton object.
 */
package app.datepicker

import androidx.compose.ui.graphics.vector.ImageVector

object InstantIconStore {
    var _instantIcon: ImageVector? = null
}
