/*
 * Holds one public, nullable ImageVector field, null until something assigns it.
 */
package icons2

import androidx.compose.ui.graphics.vector.ImageVector

public object IconCacheOne {

	@JvmField
	public var icon: ImageVector? = null
}
