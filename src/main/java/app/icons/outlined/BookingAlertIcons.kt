/*
 * Four functions hand out icons from the Material outlined set. Each call reads the icon from the
 * Material icons library, and nothing is stored in this file.
 */
package app.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Message
import androidx.compose.material.icons.outlined.EditCalendar
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.PriceChange
import androidx.compose.ui.graphics.vector.ImageVector

/** The booking alerts' icons, from the outlined material set. */
fun infoIcon(): ImageVector = Icons.Outlined.Info

/**
 * The auto-mirrored variant flips horizontally in right-to-left layouts, unlike the other three
 * icons.
 */
fun messageIcon(): ImageVector = Icons.AutoMirrored.Outlined.Message

fun priceChangeIcon(): ImageVector = Icons.Outlined.PriceChange

fun changedIcon(): ImageVector = Icons.Outlined.EditCalendar
