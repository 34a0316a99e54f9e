package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.ui.graphics.vector.ImageVector

/** The filled favourite (heart) icon. */
val favoriteIcon: ImageVector get() = Icons.Filled.Favorite

/** The outlined favourite icon, built on first use by DebugIconContent and kept here. */
var favoriteOutlineIcon: ImageVector? = null
