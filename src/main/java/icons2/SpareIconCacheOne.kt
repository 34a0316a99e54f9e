/*
 * A nullable ImageVector slot with no builder; it is null until something assigns it.
 */
package icons2

import androidx.compose.ui.graphics.vector.ImageVector

public object SpareIconCacheOne {
    @JvmField
    public var icon: ImageVector? = null
}
