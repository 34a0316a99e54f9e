package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Written for app/checkout/GuestFormKt's add-guest button, which names it: the user-plus icon, null
 * until the button first builds it.
 */
var cachedUserPlus: ImageVector? = null
