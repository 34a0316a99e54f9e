/*
 * Plain holder object: one public ImageVector reference, starting out null.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object SpareVectorHolder {
    var icon: ImageVector? = null
}
