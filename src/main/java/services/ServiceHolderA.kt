/*
 * A process-wide mutable slot for one optional ImageVector, null until assigned.
 */
package services

import androidx.compose.ui.graphics.vector.ImageVector

object ServiceHolderA {
    var service: ImageVector? = null
}
