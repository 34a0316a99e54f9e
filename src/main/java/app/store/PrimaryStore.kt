/*
 * Holds one nullable ImageVector in a process-wide singleton that any code can read or replace; it
 * starts null.
 */
package app.store

import androidx.compose.ui.graphics.vector.ImageVector

object PrimaryStore {
    var store: ImageVector? = null
}
