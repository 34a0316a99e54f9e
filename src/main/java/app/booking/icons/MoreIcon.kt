package app.booking.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The quick-access row's "more" icon, built on first use (MoreItemContent) and kept. */
var moreIconCache: ImageVector? = null
