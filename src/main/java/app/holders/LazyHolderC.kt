package app.holders

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Process-wide mutable holder for a single ImageVector, null until assigned.
 */
object LazyHolderC {
	var lazyValue: ImageVector? = null
}
